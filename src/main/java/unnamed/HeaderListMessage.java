/*
 * Lite protobuf message parsed field by field from a coded input: it records the required number
 * with a presence bit, collects the repeated strings, and keeps any other fields as unknown
 * fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Wire fields: 1 = required int32 number, 2 = repeated string entries. */
public final class HeaderListMessage implements ParsedMessage {
   /**
    * Built from a builder with tag 0, so its number is 0, its entries are empty and isInitialized
    * is false.
    */
   public static final HeaderListMessage DEFAULT_INSTANCE = new HeaderListMessage(new ProtoBuilder((byte) 0));

   public int bitField;
   public int number;
   public List entries = Collections.EMPTY_LIST;
   public UnknownFields unknownFields;

   public HeaderListMessage(ProtoBuilder builder) {
      unknownFields = builder.unknownFields;
   }

   public HeaderListMessage(CodedInput input, ExtensionRegistryRef extensionRegistry) throws MessageParseException {
      List<String> list = new ArrayList<>();
      UnknownFields unknown = UnknownFields.EMPTY;
      try {
         // A tag of 0 ends the loop; start is the position before each tag and goes to skipField
         // together with that tag.
         for (int start = input.position(), tag; (tag = input.readTag()) != 0; start = input.position()) {
            // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 18 is field 2, length-delimited (2 <<
            // 3 | 2).
            if (tag == 8) {
               // The varint is narrowed to int as for an int32 field, and bit 1 records that the
               // required field was seen.
               number = (int) input.readVarint();
               bitField |= 1;
            } else if (tag == 18) {
               list.add(input.readString());
            } else {
               // concat returns the combined fields, so its result must replace unknown.
               unknown = unknown.concat(input.skipField(tag, start));
            }
         }
      } catch (MessageParseException e) {
         // The finally block still runs after this, so the attached message already has its
         // entries and unknown fields set.
         e.unfinishedMessage = this;
         throw e;
      } finally {
         // This runs on success and on failure alike, so entries is left holding the read-only
         // view, never the mutable list.
         entries = Collections.unmodifiableList(list);
         unknownFields = unknown;
      }
   }

   public boolean isInitialized() {
      // Only the required number counts, so a message with no entries is still initialised.
      return (bitField & 1) == 1;
   }
}
