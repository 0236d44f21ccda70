/*
 * Keeps the given bytes in ByteSource, yet getBody always encodes an empty string.
 */
package app.ui;

final class EmptyBodyResponse extends ByteRequestBase.ByteSource {
    EmptyBodyResponse(byte[] paramArrayOfByte) {
        super(paramArrayOfByte);
    }

    @Override
    protected final byte[] getBody() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
