/*
 * Byte source whose getBytes returns an encoded empty string, not the bytes it was built with.
 */
package app.ui;

final class EmptyBytesProvider extends ByteRequestBase.ByteSource {
    EmptyBytesProvider(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] getBytes() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
