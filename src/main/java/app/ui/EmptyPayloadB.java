/*
 * Passes its bytes to ByteSource, but getPayload re-encodes one fixed literal through ByteEncoder
 * on every call.
 */
package app.ui;

final class EmptyPayloadB extends ByteRequestBase.ByteSource {
    EmptyPayloadB(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] getPayload() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
