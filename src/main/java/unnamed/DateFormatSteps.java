/*
 * Static steps that each append one directive element for a date field to the builder's buffer;
 * calling year and then monthNumber yields the year followed by the month.
 */
package unnamed;

/** Steps that append date fields to a year-month builder. */
public final class DateFormatSteps {
   private DateFormatSteps() {
   }

   /** The year, at least four digits. */
   public static void year(YearMonthFormatBuilder builder) {
      builder.buffer.add(new DirectiveElement(new DateFieldDirective("year", 4)));
   }

   /** The month number, two digits. */
   public static void monthNumber(YearMonthFormatBuilder builder) {
      builder.buffer.add(new DirectiveElement(new DateFieldDirective("monthNumber", 2)));
   }
}
