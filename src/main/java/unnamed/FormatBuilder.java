/*
 * Base of the format builders: subclasses append elements to one shared buffer, and build wraps
 * them in a structure.
 */
package unnamed;

/** Appends format elements into its buffer; build gives the structure built so far. */
public abstract class FormatBuilder {
   final FormatElementBuffer buffer;

   FormatBuilder(FormatElementBuffer buffer) {
      this.buffer = buffer;
   }

   /** An empty builder of the same kind. */
   abstract FormatBuilder fresh();

   /**
    * Can be called more than once; each call snapshots the elements appended so far.
    */
   public FormatStructure build() {
      return new FormatStructure(buffer.elements);
   }
}
