/*
 * Immutable description of one date field by name and minimum digit count, used as a format
 * directive.
 */
package unnamed;

/** A numeric date field, zero-padded to its minimum digits. */
public final class DateFieldDirective implements FormatDirective {
   public final String field;
   public final int minDigits;

   public DateFieldDirective(String field, int minDigits) {
      this.field = field;
      this.minDigits = minDigits;
   }
}
