/*
 * Fifteen text styles from display down to label, each given as size, line height, weight and
 * letter spacing.
 */
package unnamed;

/** The default type scale. */
public final class TextStyleTokens {
   /**
    * Sizes fall from 57 to 11 sp; every line height is a multiple of 4 sp, such as 64 for 57 sp
    * text; negative letter spacing tightens the largest style.
    */
   public static final TextStyleSpec displayLarge = new TextStyleSpec(57f, 64f, 400, -0.25f);
   public static final TextStyleSpec displayMedium = new TextStyleSpec(45f, 52f, 400, 0f);
   public static final TextStyleSpec displaySmall = new TextStyleSpec(36f, 44f, 400, 0f);
   public static final TextStyleSpec headlineLarge = new TextStyleSpec(32f, 40f, 400, 0f);
   public static final TextStyleSpec headlineMedium = new TextStyleSpec(28f, 36f, 400, 0f);
   public static final TextStyleSpec headlineSmall = new TextStyleSpec(24f, 32f, 400, 0f);
   public static final TextStyleSpec titleLarge = new TextStyleSpec(22f, 28f, 400, 0f);
   /**
    * titleMedium, titleSmall and the three label styles use weight 500; all others use 400.
    */
   public static final TextStyleSpec titleMedium = new TextStyleSpec(16f, 24f, 500, 0.15f);
   public static final TextStyleSpec titleSmall = new TextStyleSpec(14f, 20f, 500, 0.1f);
   public static final TextStyleSpec bodyLarge = new TextStyleSpec(16f, 24f, 400, 0.5f);
   public static final TextStyleSpec bodyMedium = new TextStyleSpec(14f, 20f, 400, 0.25f);
   public static final TextStyleSpec bodySmall = new TextStyleSpec(12f, 16f, 400, 0.4f);
   public static final TextStyleSpec labelLarge = new TextStyleSpec(14f, 20f, 500, 0.1f);
   public static final TextStyleSpec labelMedium = new TextStyleSpec(12f, 16f, 500, 0.5f);
   public static final TextStyleSpec labelSmall = new TextStyleSpec(11f, 16f, 500, 0.5f);

   private TextStyleTokens() {
   }
}
