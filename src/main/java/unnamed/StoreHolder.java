/*
 * Holds one state store, fixed at construction.
 */
package unnamed;

/** Holds a state store. */
public final class StoreHolder {
   public final StateStore store;

   public StoreHolder(StateStore store) {
      this.store = store;
   }
}
