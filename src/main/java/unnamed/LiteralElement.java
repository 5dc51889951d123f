/*
 * Holds the literal text in a final public field of a format element.
 */
package unnamed;

/** Text written as it is and expected as it is when parsing. */
public final class LiteralElement implements FormatElement {
   public final String text;

   public LiteralElement(String text) {
      this.text = text;
   }
}
