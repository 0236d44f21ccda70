/*
 * Wraps a byte array as a CipherHelper payload, supplying its empty-case bytes from
 * CipherHelper.DefaultBytes.encode.
 */
package app.ui;

final class DefaultBytesPayload extends CipherHelper.ByteArrayPayload {
    DefaultBytesPayload(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] getEmptyBytes() {
        return CipherHelper.DefaultBytes.encode("");
    }
}
