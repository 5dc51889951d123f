/*
 * Base for lite messages: it sends operations through dynamicMethod by number and registers each
 * type's default instance in a shared map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages. dynamicMethod answers by method number: 4 a new instance, 5 a builder
 * seeded from the default instance.
 */
public abstract class GeneratedLiteMessage {
  /**
   * A concurrent map, so types can register from different threads; a second registration for the
   * same class replaces the first, and a null instance throws.
   */
  private static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

  public abstract Object dynamicMethod(int method, GeneratedLiteMessage arg);

  public final Object createBuilder() {
    return dynamicMethod(5, null);
  }

  public static <T> void registerDefaultInstance(Class<T> type, T instance) {
    defaultInstances.put(type, instance);
  }
}
