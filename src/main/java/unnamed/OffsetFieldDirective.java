/*
 * Holds the OffsetValue that stands for zero, fixed at construction.
 */
package unnamed;

/** The signed offset field (+hh:mm); an offset of zero is written as a number here. */
public final class OffsetFieldDirective implements FormatDirective {
   public final OffsetValue zero;

   public OffsetFieldDirective(OffsetValue zero) {
      this.zero = zero;
   }
}
