/*
 * Wraps a byte array as a ByteRequestBase.ByteSource whose getBytes result comes from
 * ByteRequestBase.ByteEncoder.encode.
 */
package app.ui;

final class BytesBody extends ByteRequestBase.ByteSource {
    BytesBody(byte[] bytes) {
        super(bytes);
    }

    @Override protected final byte[] getBytes() {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
