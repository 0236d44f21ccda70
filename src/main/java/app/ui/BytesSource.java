/*
 * Supplies a byte source whose createBytes ignores the given data and encodes an empty string.
 */
package app.ui;

final class BytesSource extends ByteRequestBase.ByteSource {
    BytesSource(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] createBytes() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
