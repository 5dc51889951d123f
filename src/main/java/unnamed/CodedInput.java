/*
 * Walks a byte array forward once, reading tags, varints and strings, and skipping the fields it
 * does not read. Every read passes through readByte or skip, which throw MessageParseException at
 * the end, so position never runs past the array. skipField copies from a start offset that the
 * caller took from position() before readTag.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Reads the protobuf wire format (varints, length-delimited and fixed fields) from a byte array. */
public final class CodedInput {
   private final byte[] buffer;
   private int position;

   public CodedInput(byte[] buffer) {
      this.buffer = buffer;
   }

   /** Returns the next field tag, or 0 at the end of the input. */
   public int readTag() throws MessageParseException {
      if (position == buffer.length) {
         return 0;
      }
      // The cast keeps the low 32 bits; tags 0 to 7 have field number zero and are rejected.
      int tag = (int) readVarint();
      if (tag >>> 3 == 0) {
         throw new MessageParseException("Protocol message contained an invalid tag (zero).");
      }
      return tag;
   }

   public long readVarint() throws MessageParseException {
      long result = 0;
      for (int shift = 0; shift < 64; shift += 7) {
         byte b = readByte();
         result |= (long) (b & 0x7F) << shift;
         // A non-negative signed byte has its high bit clear and ends the varint: 0x96 0x01 gives
         // 0x16 plus 1 << 7, which is 150.
         if (b >= 0) {
            return result;
         }
      }
      // Reached when ten bytes in a row all have the high bit set.
      throw new MessageParseException("CodedInput encountered a malformed varint.");
   }

   public String readString() throws MessageParseException {
      return new String(readBytes(), StandardCharsets.UTF_8);
   }

   /** Skips the field of the given tag and returns its raw bytes, tag included. */
   public UnknownFields skipField(int tag, int tagStart) throws MessageParseException {
      // Wire types 0, 1, 2 and 5 are varint, 64-bit, length-delimited and 32-bit; group types 3
      // and 4 are rejected along with the rest.
      switch (tag & 7) {
         case 0: readVarint(); break;
         case 1: skip(8); break;
         case 2: readBytes(); break;
         case 5: skip(4); break;
         default: throw new MessageParseException("Protocol message tag had invalid wire type.");
      }
      return new UnknownFields(Arrays.copyOfRange(buffer, tagStart, position));
   }

   public int position() {
      return position;
   }

   private byte[] readBytes() throws MessageParseException {
      long length = readVarint();
      // Comparing against the bytes left, instead of adding to position, cannot overflow; a varint
      // above the long range reads as negative and is rejected.
      if (length < 0 || length > buffer.length - position) {
         throw truncated();
      }
      skip((int) length);
      return Arrays.copyOfRange(buffer, position - (int) length, position);
   }

   private byte readByte() throws MessageParseException {
      if (position == buffer.length) {
         throw truncated();
      }
      return buffer[position++];
   }

   private void skip(int count) throws MessageParseException {
      if (count > buffer.length - position) {
         throw truncated();
      }
      position += count;
   }

   private static MessageParseException truncated() {
      return new MessageParseException("While parsing a protocol message, the input ended unexpectedly.");
   }
}
