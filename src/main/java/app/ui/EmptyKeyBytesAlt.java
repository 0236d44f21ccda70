/*
 * Byte payload whose default bytes come from BytePayloads.DefaultBytes.encode of an empty string.
 */
package app.ui;

final class EmptyKeyBytesAlt extends BytePayloads.ByteArrayPayload {
    EmptyKeyBytesAlt(byte[] bs) {
        super(bs);
    }

    @Override
    protected final byte[] getDefaultBytes() {
        return BytePayloads.DefaultBytes.encode("");
    }
}
