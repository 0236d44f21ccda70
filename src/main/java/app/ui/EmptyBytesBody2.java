/*
 * ByteSource over the given bytes whose default bytes encode an empty string.
 */
package app.ui;

final class EmptyBytesBody2 extends ByteCodec.ByteSource {
    EmptyBytesBody2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] defaultBytes() {
        return ByteCodec.ByteEncoder.encode("");
    }
}
