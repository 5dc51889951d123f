/*
 * Looks up composition values by key, falling back to the key's own default value when the key is
 * absent.
 */
package unnamed;

import java.util.Map;

/** The values provided to a composition, by key. */
public final class ComposeContext {
   private final Map<ContextKey, Object> provided;

   public ComposeContext(Map<ContextKey, Object> provided) {
      this.provided = provided;
   }

   public Object consume(ContextKey key) {
      // containsKey is used rather than a null check, so a key provided with a null value yields
      // null and not the default.
      return provided.containsKey(key) ? provided.get(key) : key.defaultValue;
   }
}
