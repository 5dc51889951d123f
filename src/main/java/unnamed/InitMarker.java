/*
 * A static int with a private constructor, so the class is never instantiated.
 */
package unnamed;

/** Reading value makes sure this class is initialised before the store is made. */
public final class InitMarker {
   public static int value;

   private InitMarker() {
   }
}
