/*
 * Hands its bytes to ByteSource but builds its body from an empty string.
 */
package app.ui;

final class EmptyBodyRequest extends ByteRequestBase.ByteSource {
    EmptyBodyRequest(byte[] paramArrayOfByte) {
        super(paramArrayOfByte);
    }

    @Override
    protected final byte[] getBody() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
