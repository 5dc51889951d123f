/*
 * Holds only the byte index that picks which supplier is meant.
 */
package unnamed;

/** A supplier chosen by its index; the work database's provider makes the one of index 0. */
public final class IndexedSupplier {
   public final byte index;

   public IndexedSupplier(byte index) {
      this.index = index;
   }
}
