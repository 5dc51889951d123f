/*
 * Non-instantiable holder of one shared ContextElement created when the class loads.
 */
package unnamed;

/** The default context element. */
public final class ContextDefaults {
   public static final ContextElement element = new ContextElement();

   private ContextDefaults() {
   }
}
