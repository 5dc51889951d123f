/*
 * Holds four packed colours for a button's enabled and disabled states. copy replaces only the
 * colours actually given, so copy(UNSPECIFIED, c, UNSPECIFIED, UNSPECIFIED) changes just
 * contentColor to c.
 */
package unnamed;

/** A button's colours, enabled and disabled. */
public final class ButtonColorSet {
   public final long containerColor;
   public final long contentColor;
   public final long disabledContainerColor;
   public final long disabledContentColor;

   public ButtonColorSet(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.disabledContainerColor = disabledContainerColor;
      this.disabledContentColor = disabledContentColor;
   }

   /** A copy where each colour given as ColorValues.UNSPECIFIED keeps this set's colour. */
   public ButtonColorSet copy(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
      return new ButtonColorSet(
         pick(containerColor, this.containerColor),
         pick(contentColor, this.contentColor),
         pick(disabledContainerColor, this.disabledContainerColor),
         pick(disabledContentColor, this.disabledContentColor));
   }

   private static long pick(long color, long current) {
      // TRANSPARENT is 0, not UNSPECIFIED, so passing it sets a clear colour rather than keeping
      // the old one.
      return color == ColorValues.UNSPECIFIED ? current : color;
   }
}
