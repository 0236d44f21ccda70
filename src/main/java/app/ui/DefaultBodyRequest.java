package app.ui;

/**
 * Byte source whose body is the encoded empty string.
 */
final class DefaultBodyRequest extends ByteSource {
    DefaultBodyRequest(byte[] body) {
        super(body);
    }

    @Override
    protected final byte[] buildBody() {
        return ByteEncoder.encode("");
    }
}
