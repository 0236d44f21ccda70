/*
 * ByteSource whose default bytes are ByteCodec.ByteEncoder's encoding of an empty string; bytes
 * given to the constructor go to the superclass.
 */
package app.ui;

final class EmptyByteBody extends ByteCodec.ByteSource {
    @Override
    protected final byte[] defaultBytes() {
        return ByteCodec.ByteEncoder.encode("");
    }

    EmptyByteBody(byte[] bytes) {
        super(bytes);
    }
}
