/*
 * Byte source whose getBytes returns an encoded empty string instead of the constructor's bytes.
 */
package app.ui;

final class EmptyBytesHolder extends ByteRequestBase.ByteSource {
    EmptyBytesHolder(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] getBytes() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
