/*
 * Singleton created at class load; the private constructor prevents other instances.
 */
package unnamed;

/** The shared default instance. */
public final class DefaultValue {
   public static final DefaultValue INSTANCE = new DefaultValue();

   private DefaultValue() {
   }
}
