/*
 * Parses repeated strings and an integer index, keeping unknown fields as raw bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Wire fields: 1 = repeated string entries, 2 = required int32 index (-1 while unset). */
public final class TableMessage implements ParsedMessage {
   public static final TableMessage DEFAULT_INSTANCE = new TableMessage(new ProtoBuilder((byte) 1));

   public int bitField;
   public int index = -1;
   public List entries = Collections.EMPTY_LIST;
   public UnknownFields unknownFields;

   public TableMessage(ProtoBuilder builder) {
      unknownFields = builder.unknownFields;
   }

   public TableMessage(CodedInput input, ExtensionRegistryRef extensionRegistry) throws MessageParseException {
      List<String> list = new ArrayList<>();
      UnknownFields unknown = UnknownFields.EMPTY;
      try {
         // start marks where each field begins, which skipField receives; a tag of 0 ends the
         // loop.
         for (int start = input.position(), tag; (tag = input.readTag()) != 0; start = input.position()) {
            // Tag 10 is field 1, length-delimited; 16 is field 2, varint (field number shifted
            // left 3, plus wire type).
            if (tag == 10) {
               list.add(input.readString());
            } else if (tag == 16) {
               index = (int) input.readVarint();
               bitField |= 1;
            } else {
               unknown = unknown.concat(input.skipField(tag, start));
            }
         }
      } catch (MessageParseException e) {
         e.unfinishedMessage = this;
         throw e;
      } finally {
         entries = Collections.unmodifiableList(list);
         unknownFields = unknown;
      }
   }

   public boolean isInitialized() {
      return (bitField & 1) == 1;
   }
}
