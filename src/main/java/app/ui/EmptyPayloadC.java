/*
 * Hands its bytes to ByteSource; the payload comes from ByteEncoder encoding a constant literal
 * instead.
 */
package app.ui;

final class EmptyPayloadC extends ByteRequestBase.ByteSource {
    EmptyPayloadC(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] getPayload() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
