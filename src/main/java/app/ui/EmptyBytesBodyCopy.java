/*
 * ByteSource over the given bytes; its default bytes encode an empty string.
 */
package app.ui;

final class EmptyBytesBodyCopy extends ByteCodec.ByteSource {
    EmptyBytesBodyCopy(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] defaultBytes() {
        return ByteCodec.ByteEncoder.encode("");
    }
}
