/*
 * Fallback value holder used as a map key; it does not override equals, so lookups match the very
 * same key object.
 */
package unnamed;

/** A key of values a ComposeContext provides, with the value used when none is provided. */
public final class ContextKey {
   public final Object defaultValue;

   public ContextKey(Object defaultValue) {
      this.defaultValue = defaultValue;
   }
}
