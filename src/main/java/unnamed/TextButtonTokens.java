/*
 * A disabled text button's label uses the on-surface color at 38% opacity.
 */
package unnamed;

public final class TextButtonTokens {
   public static final ColorRole disabledLabelTextColor = ColorRole.OnSurface;
   public static final float disabledLabelTextOpacity = 0.38F;
}
