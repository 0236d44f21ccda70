/*
 * Passes its fragment to Payloads.ByteSource and overrides loadDefault to encode an empty string
 * through Payloads.Codec.
 */
package app.ui;

final class FallbackPayloadCompact extends Payloads.ByteSource {

  FallbackPayloadCompact(byte[] fragment) {
    super(fragment);
  }

  @Override
  protected final byte[] loadDefault() {
    return Payloads.Codec.encode("");
  }
}
