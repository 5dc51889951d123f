/*
 * Holds three theme colours fixed at construction and two mutable button colour slots.
 */
package unnamed;

/** The colours of a theme, one per ColorRole, plus the button colour sets derived from them. */
public final class ColorPalette {
   public final long primary;
   public final long onPrimary;
   public final long onSurface;
   /**
    * Both cached sets stay null until something assigns them.
    */
   public ButtonColorSet cachedButtonColors;
   public ButtonColorSet cachedTextButtonColors;

   public ColorPalette(long primary, long onPrimary, long onSurface) {
      this.primary = primary;
      this.onPrimary = onPrimary;
      this.onSurface = onSurface;
   }
}
