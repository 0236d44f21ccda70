/*
 * Subclass of ByteSource that passes its key up unchanged and supplies ByteEncoder's encoding of
 * an empty string as its empty bytes.
 */
package app.ui;

final class EmptyBytesHolderA extends ByteSource
{
    EmptyBytesHolderA(final byte[] key)
    {
        super(key);
    }

    @Override
    protected final byte[] createEmptyBytes()
    {
        return ByteEncoder.toBytes("");
    }
}
