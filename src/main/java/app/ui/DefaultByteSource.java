/*
 * A byte-array payload whose fallback bytes come from CipherHelper.DefaultBytes.encode.
 */
package app.ui;

final class DefaultByteSource extends CipherHelper.ByteArrayPayload {

    DefaultByteSource(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] defaultBytes() {
        return CipherHelper.DefaultBytes.encode("");
    }

}
