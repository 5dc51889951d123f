/*
 * Singleton created at class load; the private constructor prevents other instances.
 */
package unnamed;

/** The shared default instance. */
public final class DefaultRecord {
   public static final DefaultRecord INSTANCE = new DefaultRecord();

   private DefaultRecord() {
   }
}
