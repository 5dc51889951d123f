/*
 * Wraps one format structure in a final public field and adds no behaviour.
 */
package unnamed;

/** A UTC offset format, held as the structure its builder built. */
public final class OffsetFormat {
   public final FormatStructure structure;

   public OffsetFormat(FormatStructure structure) {
      this.structure = structure;
   }
}
