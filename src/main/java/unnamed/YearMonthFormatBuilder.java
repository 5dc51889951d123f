/*
 * A FormatBuilder subclass whose fresh method returns a new year-month builder over a new,
 * separate element buffer.
 */
package unnamed;

/** Builds the structure of a year-month format. */
public final class YearMonthFormatBuilder extends FormatBuilder {
   public YearMonthFormatBuilder(FormatElementBuffer buffer) {
      super(buffer);
   }

   @Override
   FormatBuilder fresh() {
      return new YearMonthFormatBuilder(new FormatElementBuffer((byte) 0));
   }
}
