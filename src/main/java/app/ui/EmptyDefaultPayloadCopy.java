/*
 * Wraps reply bytes; its fallback bytes are the encoded empty string, as in EmptyDefaultPayload.
 */
package app.ui;

final class EmptyDefaultPayloadCopy extends Payloads.ByteArrayPayload {
    EmptyDefaultPayloadCopy(byte[] reply) {
        super(reply);
    }
    
    @Override
    protected final byte[] getDefaultBytes() {
        return Payloads.DefaultBytes.encode("");
    }
}
