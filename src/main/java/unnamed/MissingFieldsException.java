/*
 * Unchecked, with a fixed message; no constructor takes a cause or a field list.
 */
package unnamed;

/** Thrown when a message is built without its required fields. */
public final class MissingFieldsException extends RuntimeException {
   public MissingFieldsException() {
      super("Message was missing required fields.");
   }
}
