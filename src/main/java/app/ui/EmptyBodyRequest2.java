/*
 * Byte source whose getBytes returns the encoder's output for an empty string instead of the bytes
 * given to the constructor, which only go to the superclass.
 */
package app.ui;

final class EmptyBodyRequest2 extends ByteRequestBase.ByteSource
{

    @Override
    protected final byte[] getBytes()
    {
        return ByteRequestBase.ByteEncoder.encode("");
    }

    EmptyBodyRequest2(byte abyte0[])
    {
        super(abyte0);
    }
}
