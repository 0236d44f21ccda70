/*
 * A byte source whose constructor passes its bytes to the base ByteSource, while its payload comes
 * from ByteEncoder.encode on a fixed string.
 */
package app.ui;

final class ByteArrayPayload3 extends ByteRequestBase.ByteSource {
    ByteArrayPayload3(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] createPayload() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
