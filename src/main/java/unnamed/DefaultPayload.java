/*
 * Singleton created at class load; the private constructor prevents other instances.
 */
package unnamed;

/** The shared default instance. */
public final class DefaultPayload {
   public static final DefaultPayload INSTANCE = new DefaultPayload();

   private DefaultPayload() {
   }
}
