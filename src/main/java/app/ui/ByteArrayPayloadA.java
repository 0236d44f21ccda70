/*
 * Wraps a byte array as a Payloads.ByteArrayPayload whose default bytes come from
 * Payloads.DefaultBytes.encode.
 */
package app.ui;

final class ByteArrayPayloadA extends Payloads.ByteArrayPayload {
  ByteArrayPayloadA(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected final byte[] defaultBytes() {
    return Payloads.DefaultBytes.encode("");
  }
}
