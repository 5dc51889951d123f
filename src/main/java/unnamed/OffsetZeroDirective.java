/*
 * Keeps the zero offset value that the letter Z stands for.
 */
package unnamed;

/** "Z", standing for the offset zero. */
public final class OffsetZeroDirective implements FormatDirective {
   public final OffsetValue zero;

   public OffsetZeroDirective(OffsetValue zero) {
      this.zero = zero;
   }
}
