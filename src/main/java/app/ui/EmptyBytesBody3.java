/*
 * Byte source that ignores the bytes given to its constructor and always returns ByteEncoder's
 * encoding of an empty string.
 */
package app.ui;

final class EmptyBytesBody3 extends ByteRequestBase.ByteSource {
    EmptyBytesBody3(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] getBytes() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
