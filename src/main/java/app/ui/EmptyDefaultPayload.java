/*
 * A byte-array payload whose fallback bytes are the encoding of an empty string.
 */
package app.ui;

final class EmptyDefaultPayload extends Payloads.ByteArrayPayload {
    EmptyDefaultPayload(byte[] data) {
        super(data);
    }
    
    @Override
    protected final byte[] getDefaultBytes() {
        return Payloads.DefaultBytes.encode("");
    }
}
