/*
 * Wraps a byte array as a ByteRequestBase.ByteSource and supplies its fallback bytes from
 * ByteRequestBase.ByteEncoder.
 */
package app.ui;

final class DefaultBytesSource extends ByteRequestBase.ByteSource
{
    DefaultBytesSource(byte[] paramArrayOfByte)
    {
        super(paramArrayOfByte);
    }

    @Override
    protected final byte[] fallbackBytes()
    {
        return ByteRequestBase.ByteEncoder.encode("");
    }
}
