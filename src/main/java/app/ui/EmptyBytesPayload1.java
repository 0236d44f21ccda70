/*
 * Passes its bytes to the ByteArrayPayload base and supplies payload bytes by encoding a constant
 * string through DefaultBytes.
 */
package app.ui;

final class EmptyBytesPayload1 extends CipherHelper.ByteArrayPayload {

    EmptyBytesPayload1(byte[] originBytes) {
        super(originBytes);
    }

    @Override
    protected final byte[] getPayloadBytes() {
        return CipherHelper.DefaultBytes.encode("");
    }

}
