/*
 * A ByteSource whose payload is encoded from an empty string, whatever data it was built with.
 */
package app.ui;

final class BytesPayload extends ByteCodec.ByteSource
{
	BytesPayload(byte[] data)
	{
		super(data);
	}

	@Override
	protected final byte[] getPayload()
	{
		return ByteCodec.ByteEncoder.encode("");
	}
}
