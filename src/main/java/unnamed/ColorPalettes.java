/*
 * Holds the default palette key and maps a role to a palette colour.
 */
package unnamed;

public final class ColorPalettes {
   /** Provides the current palette; the light palette by default. */
   public static final ContextKey LocalColorPalette = new ContextKey(new ColorPalette(0xFF6750A4L, 0xFFFFFFFFL, 0xFF1C1B1FL));

   public static long fromToken(ColorPalette palette, ColorRole role) {
      switch (role) {
         case Primary:
            return palette.primary;
         case OnPrimary:
            return palette.onPrimary;
         // OnSurface lands here; a null role throws NullPointerException at the switch.
         default:
            return palette.onSurface;
      }
   }
}
