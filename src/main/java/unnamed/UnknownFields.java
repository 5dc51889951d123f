/*
 * Holds raw field bytes; concat returns a new instance with the other's bytes appended, or this
 * one when they are empty.
 */
package unnamed;

import java.util.Arrays;

/** The raw bytes of fields a message does not know, kept in wire order. */
public final class UnknownFields {
   public static final UnknownFields EMPTY = new UnknownFields(new byte[0]);

   public final byte[] bytes;

   public UnknownFields(byte[] bytes) {
      this.bytes = bytes;
   }

   public UnknownFields concat(UnknownFields other) {
      if (other.bytes.length == 0) {
         return this;
      }
      // Joining 3 bytes with 2 makes a 5-byte array, this one's first.
      byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
      System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
      return new UnknownFields(joined);
   }
}
