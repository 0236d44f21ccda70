/*
 * A ByteSource whose computeBytes returns the encoding of an empty string, not anything derived
 * from the constructor's bytes.
 */
package app.ui;

final class EmptyStringBytes extends ByteRequestBase.ByteSource {
    EmptyStringBytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] computeBytes() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
