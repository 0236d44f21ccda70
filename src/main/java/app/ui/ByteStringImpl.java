/*
 * A ByteSource whose computeBytes ignores the constructor's array and encodes an empty string
 * instead.
 */
package app.ui;

final class ByteStringImpl extends ByteRequestBase.ByteSource {

   ByteStringImpl(byte[] byt) {
      super(byt);
   }

   @Override
   protected final byte[] computeBytes() {
      return ByteRequestBase.ByteEncoder.toBytes("");
   }
}
