/*
 * getPayload returns ByteEncoder's encoding of an empty string, not the constructor content.
 */
package app.ui;

final class ByteArrayPayload extends ByteCodec.ByteSource {

    ByteArrayPayload(byte[] content) {
        super(content);
    }

    @Override protected final byte[] getPayload() {
        return ByteCodec.ByteEncoder.encode("");
    }
}
