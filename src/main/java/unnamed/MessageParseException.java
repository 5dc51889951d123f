/*
 * unfinishedMessage is public and starts null, so code can attach the partial message after
 * construction.
 */
package unnamed;

import java.io.IOException;

/** Malformed wire input; carries what was parsed before the fault. */
public final class MessageParseException extends IOException {
   public ParsedMessage unfinishedMessage;

   public MessageParseException(String message) {
      super(message);
   }
}
