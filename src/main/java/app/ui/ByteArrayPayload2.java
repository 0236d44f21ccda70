/*
 * ByteArrayPayload whose buildBody ignores the constructor bytes and returns
 * CipherHelper.DefaultBytes.encode of an empty string.
 */
package app.ui;

final class ByteArrayPayload2 extends CipherHelper.ByteArrayPayload {

    ByteArrayPayload2(byte[] bys) {
        super(bys);
    }

    @Override
    protected final byte[] buildBody() {
        return CipherHelper.DefaultBytes.encode("");
    }

}
