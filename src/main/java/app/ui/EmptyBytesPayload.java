/*
 * Wraps a byte array; its default bytes encode an empty string.
 */
package app.ui;

final class EmptyBytesPayload extends ByteRequestBase.ByteSource {

	EmptyBytesPayload(byte[] data)
	{
		super(data);
	}

	@Override
	protected final byte[] defaultBytes()
	{
		return ByteRequestBase.ByteEncoder.toBytes("");
	}
}
