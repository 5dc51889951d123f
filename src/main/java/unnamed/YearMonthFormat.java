/*
 * An immutable holder that exposes its FormatStructure as a public final field set once in the
 * constructor.
 */
package unnamed;

/** A year-month format, held as the structure its builder built. */
public final class YearMonthFormat {
   public final FormatStructure structure;

   /** The tag byte is not used. */
   public YearMonthFormat(FormatStructure structure, byte tag) {
      this.structure = structure;
   }
}
