/*
 * Constant colour roles and opacities for a filled button; the disabled container and label both
 * use OnSurface, at opacities 0.12 and 0.38.
 */
package unnamed;

public final class FilledButtonTokens {
   public static final ColorRole containerColor = ColorRole.Primary;
   public static final ColorRole labelTextColor = ColorRole.OnPrimary;
   public static final ColorRole disabledContainerColor = ColorRole.OnSurface;
   public static final float disabledContainerOpacity = 0.12F;
   public static final ColorRole disabledLabelTextColor = ColorRole.OnSurface;
   public static final float disabledLabelTextOpacity = 0.38F;
}
