/*
 * A byte-array payload whose default bytes are the encoded form of an empty string.
 */
package app.ui;

final class EmptyPayload extends BytePayloads.ByteArrayPayload {
    EmptyPayload(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] defaultBytes() {
        return BytePayloads.DefaultBytes.encode("");
    }
}
