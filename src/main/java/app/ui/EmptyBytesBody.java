/*
 * Wraps a byte array; its default bytes encode an empty string.
 */
package app.ui;

final class EmptyBytesBody extends ByteRequestBase.ByteSource {

	EmptyBytesBody(byte[] resource)
	{
		super(resource);
	}

	@Override
	protected final byte[] defaultBytes()
	{
		return ByteRequestBase.ByteEncoder.toBytes("");
	}
}
