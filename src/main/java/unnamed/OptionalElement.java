/*
 * Wraps exactly one inner element, fixed at construction, and marks it as optional.
 */
package unnamed;

/** An element that may be absent when parsing. */
public final class OptionalElement implements FormatElement {
   public final FormatElement element;

   public OptionalElement(FormatElement element) {
      this.element = element;
   }
}
