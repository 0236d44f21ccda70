/*
 * Provides a CipherKeys.ByteSource whose createKey delegates to CipherKeys.ByteEncoder.encode.
 */
package app.ui;

final class CipherKeyImpl extends CipherKeys.ByteSource {

    CipherKeyImpl(byte bytes[]) {
        super(bytes);
    }

    @Override
    protected final byte[] createKey() {
        return CipherKeys.ByteEncoder.encode("");
    }
}
