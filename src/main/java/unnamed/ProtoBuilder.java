/*
 * Builds one of two protobuf-style messages, chosen by the kind byte: kind 0 yields a
 * HeaderListMessage and any other kind a TableMessage. Both message types use the shared entries
 * list, number field and bitField, but the two bits swap roles by kind. For kind 0, bit 1 marks
 * number as set and bit 2 marks entries as a private mutable copy; for other kinds the roles are
 * reversed. Merges copy the list only before the first append, and the buildPartial methods freeze
 * the list and clear the ownership bit, so a built message never sees later appends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoBuilder extends MessageBuilder implements BuilderContract {
   // Presence and ownership bits for the fields below.
   public int bitField;
   public List entries;
   public int number;
   public final byte kind;

   /**
    * Every kind except 0 starts number at -1; kind 0 leaves it at 0.
    */
   public ProtoBuilder(byte kind) {
      super();
      this.kind = kind;
      entries = Collections.EMPTY_LIST;
      if (kind != 0) {
         number = -1;
      }
   }

   @Override
   public final Object clone() {
      // A clone merges a partial build of this builder into a fresh builder, so it shares the
      // frozen entries list instead of copying it. Any nonzero kind is cloned as kind 1.
      switch (kind) {
         case 0: {
            ProtoBuilder copy = new ProtoBuilder((byte) 0);
            copy.entries = Collections.EMPTY_LIST;
            copy.mergeFirst(buildPartialFirst());
            return copy;
         }
         default: {
            ProtoBuilder copy = new ProtoBuilder((byte) 1);
            copy.entries = Collections.EMPTY_LIST;
            copy.number = -1;
            copy.mergeSecond(buildPartialSecond());
            return copy;
         }
      }
   }

   @Override
   public final MessageContract build() {
      switch (kind) {
         case 0: {
            HeaderListMessage message = buildPartialFirst();
            // build differs from buildPartialFirst only in rejecting, with MissingFieldsException,
            // a message whose isInitialized is false.
            if (!message.isInitialized()) {
               throw new MissingFieldsException();
            }
            return message;
         }
         default: {
            TableMessage message = buildPartialSecond();
            if (!message.isInitialized()) {
               throw new MissingFieldsException();
            }
            return message;
         }
      }
   }

   @Override
   public final MessageBuilder mergeFromInput(CodedInput input, ExtensionRegistryRef extensionRegistry) {
      try {
         switch (kind) {
            case 0: {
               HeaderListMessage parsedMessage = null;
               // On a parse failure, the finally block still merges the partly read message
               // carried by the exception before the exception propagates, so fields read before
               // the error stay in this builder.
               try {
                  parsedMessage = new HeaderListMessage(input, extensionRegistry);
               } catch (MessageParseException e) {
                  parsedMessage = (HeaderListMessage) e.unfinishedMessage;
                  throw e;
               } finally {
                  if (parsedMessage != null) {
                     mergeFirst(parsedMessage);
                  }
               }
               return this;
            }
            default: {
               TableMessage parsedMessage = null;
               try {
                  parsedMessage = new TableMessage(input, extensionRegistry);
               } catch (MessageParseException e) {
                  parsedMessage = (TableMessage) e.unfinishedMessage;
                  throw e;
               } finally {
                  if (parsedMessage != null) {
                     mergeSecond(parsedMessage);
                  }
               }
               return this;
            }
         }
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves unchanged through sneakyThrow; the outer throw is
         // never reached because sneakyThrow throws itself.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final MessageBuilder mergeMessage(ParsedMessage message) {
      // The message is cast to the type for this builder's kind, so passing the other type fails
      // with ClassCastException.
      switch (kind) {
         case 0:
            mergeFirst((HeaderListMessage) message);
            return this;
         default:
            mergeSecond((TableMessage) message);
            return this;
      }
   }

   public final HeaderListMessage buildPartialFirst() {
      HeaderListMessage result = new HeaderListMessage(this);
      int fromBits = this.bitField;
      // Only the presence bit is carried over: toBits stays 1 when number was set and drops to 0
      // otherwise.
      int toBits = 1;
      if ((fromBits & 1) != 1) {
         toBits = 0;
      }
      result.number = number;
      // Freezing the list and clearing bit 2 means the next merge that appends first copies into a
      // new ArrayList, rather than changing the list now held by result.
      if ((fromBits & 2) == 2) {
         entries = Collections.unmodifiableList(entries);
         this.bitField &= ~2;
      }
      result.entries = entries;
      result.bitField = toBits;
      return result;
   }

   public final TableMessage buildPartialSecond() {
      TableMessage result = new TableMessage(this);
      int fromBits = this.bitField;
      // In this family bit 1 is the ownership bit, so the list is frozen and that bit is cleared,
      // as in buildPartialFirst.
      if ((fromBits & 1) == 1) {
         entries = Collections.unmodifiableList(entries);
         this.bitField &= ~1;
      }
      result.entries = entries;
      // Bit 2 is the presence bit for number in this family; it becomes bit 1 of the message,
      // whose field for it is index.
      int toBits = (fromBits & 2) != 2 ? 0 : 1;
      result.index = number;
      result.bitField = toBits;
      return result;
   }

   public final void mergeFirst(HeaderListMessage message) {
      // The shared default instance has nothing to merge.
      if (message == HeaderListMessage.DEFAULT_INSTANCE) {
         return;
      }
      // A set number in the message overwrites this builder's number and marks it present; an
      // unset one leaves the builder's value alone.
      if ((message.bitField & 1) == 1) {
         this.bitField |= 1;
         number = message.number;
      }
      if (!message.entries.isEmpty()) {
         // Example: builder entries [a] with bit 2 clear, merged with message entries [b], take
         // the else branch. The list is copied to a new ArrayList [a], bit 2 is set, and the
         // append gives [a, b]. An empty builder list is instead replaced by the message's list,
         // which is then shared, so bit 2 is cleared.
         if (entries.isEmpty()) {
            entries = message.entries;
            this.bitField &= ~2;
         } else {
            if ((this.bitField & 2) != 2) {
               entries = new ArrayList<>(entries);
               this.bitField |= 2;
            }
            entries.addAll(message.entries);
         }
      }
      // Unknown fields from the message are appended after this builder's own.
      unknownFields = unknownFields.concat(message.unknownFields);
   }

   public final void mergeSecond(TableMessage message) {
      if (message == TableMessage.DEFAULT_INSTANCE) {
         return;
      }
      if (!message.entries.isEmpty()) {
         if (this.entries.isEmpty()) {
            this.entries = message.entries;
            bitField &= ~1;
         } else {
            if ((bitField & 1) != 1) {
               this.entries = new ArrayList<>(this.entries);
               bitField |= 1;
            }
            this.entries.addAll(message.entries);
         }
      }
      // Here bit 2 marks number as present, and the value is read from the message's index.
      if ((message.bitField & 1) == 1) {
         bitField |= 2;
         number = message.index;
      }
      unknownFields = unknownFields.concat(message.unknownFields);
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
