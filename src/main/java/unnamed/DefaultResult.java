/*
 * Singleton created at class load; the private constructor prevents other instances.
 */
package unnamed;

/** The shared default instance. */
public final class DefaultResult {
   public static final DefaultResult INSTANCE = new DefaultResult();

   private DefaultResult() {
   }
}
