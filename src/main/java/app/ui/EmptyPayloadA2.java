/*
 * Byte source whose payload comes from ByteData.ByteEncoder applied to a constant string.
 */
package app.ui;

final class EmptyPayloadA2 extends ByteData.ByteSource {

    EmptyPayloadA2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] payloadBytes() {
        return ByteData.ByteEncoder.toBytes("");
    }
}
