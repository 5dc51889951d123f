/*
 * Wraps one directive as a format element so it can sit in a format buffer.
 */
package unnamed;

/** A single field directive. */
public final class DirectiveElement implements FormatElement {
   public final FormatDirective directive;

   public DirectiveElement(FormatDirective directive) {
      this.directive = directive;
   }
}
