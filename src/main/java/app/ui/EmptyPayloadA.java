/*
 * ByteSource whose getPayload skips the constructor bytes, returning ByteEncoder's encoding of a
 * fixed literal.
 */
package app.ui;

final class EmptyPayloadA extends ByteRequestBase.ByteSource {
    EmptyPayloadA(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] getPayload() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
