/*
 * Wraps the given bytes as a Payloads.ByteSource whose loadDefault returns the codec's encoding of
 * an empty string.
 */
package app.ui;

final class FallbackPayload extends Payloads.ByteSource {
  FallbackPayload(byte[] content) {
    super(content);
  }

  @Override
  protected final byte[] loadDefault() {
    return Payloads.Codec.encode("");
  }
}
