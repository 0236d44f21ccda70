/*
 * ByteSource whose default bytes come from ByteEncoder.encode on a fixed string.
 */
package app.ui;

final class DefaultBytesA extends ByteRequestBase.ByteSource {
    DefaultBytesA(byte[] bytes) { super(bytes); }

    @Override
    protected final byte[] getDefaultBytes() { return ByteRequestBase.ByteEncoder.encode(""); }
}
