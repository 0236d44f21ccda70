/*
 * Passes its bytes to the ByteArrayPayload base and supplies payload bytes by encoding a constant
 * string through DefaultBytes.
 */
package app.ui;

final class EmptyBytesPayload2 extends CipherHelper.ByteArrayPayload {

    EmptyBytesPayload2(byte[] targetBytes) {
        super(targetBytes);
    }

    @Override
    protected final byte[] getPayloadBytes() {
        return CipherHelper.DefaultBytes.encode("");
    }

}
