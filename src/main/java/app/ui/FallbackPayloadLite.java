/*
 * Hands its payload bytes to Payloads.ByteSource; loadDefault yields Payloads.Codec's encoding of
 * an empty string.
 */
package app.ui;

final class FallbackPayloadLite extends Payloads.ByteSource {
  FallbackPayloadLite(byte[] payload) {
    super(payload);
  }

  @Override
  protected final byte[] loadDefault() {
    return Payloads.Codec.encode("");
  }
}
