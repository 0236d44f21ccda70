/*
 * Wraps a byte array as a Payloads.ByteArrayPayload whose default bytes come from
 * Payloads.DefaultBytes.encode.
 */
package app.ui;

final class ByteArrayPayloadB extends Payloads.ByteArrayPayload {
  ByteArrayPayloadB(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected final byte[] defaultBytes() {
    return Payloads.DefaultBytes.encode("");
  }
}
