/*
 * Collects class-to-provider bindings in insertion order and freezes a copy of them on build.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Binds classes to their providers; build gives the unmodifiable registry. */
public final class BindingRegistryBuilder {
   private final Map<KClass<?>, Function0<?>> bindings = new LinkedHashMap<>();

   /** The tag byte is not used: every registry is built the same way. */
   public BindingRegistryBuilder(byte tag) {
   }

   public void register(KClass<?> type, Function0<?> provider) {
      // Registering the same class again replaces its provider but keeps its first position.
      bindings.put(type, provider);
   }

   public Map<KClass<?>, Function0<?>> build() {
      // Copying first means later register calls do not change a registry already built.
      return Collections.unmodifiableMap(new LinkedHashMap<>(bindings));
   }
}
