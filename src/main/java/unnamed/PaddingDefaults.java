/*
 * Supplies shared padding specs, two fixed heights and button colour sets. The static block builds
 * the paddings once, when the class loads. The colour methods read token colours from a
 * ColorPalette and store the resulting set on that palette, so the token lookups happen once per
 * palette. resolveButtonColors also takes caller colours plus a mask; bits in the mask replace
 * defaulted arguments with ColorValues.UNSPECIFIED before the colours go to the cached set's copy.
 */
package unnamed;

public abstract class PaddingDefaults {
   public static final PaddingSpec ContentPadding;

   public static final PaddingSpec ButtonPadding;

   public static final float LargeHeight;

   public static final float SmallHeight;

   static {
      // The first and third PaddingSpec arguments come from the spacing tokens; the second and
      // fourth are a fixed 8.
      float startPadding = SpacingTokens.startPadding;
      float endPadding = SpacingTokens.endPadding;
      ContentPadding = new PaddingSpec(startPadding, 8.0F, endPadding, 8.0F);
      // Written as !(x >= 0) so that a NaN end padding also fails the check, because any
      // comparison with NaN is false.
      if (!(endPadding >= 0.0F)) {
         ArgumentChecks.throwIllegalArgument("Padding must be non-negative");
      }
      ButtonPadding = new PaddingSpec(12.0F, 8.0F, 12.0F, 8.0F);
      if (!(8.0F >= 0.0F & 8.0F >= 0.0F)) {
         ArgumentChecks.throwIllegalArgument("Padding must be non-negative");
      }
      LargeHeight = 58.0F;
      SmallHeight = 40.0F;
   }

   public static ButtonColorSet resolveButtonColors(
      long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, ComposeContext composer, int defaultMask
   ) {
      // Bits 2, 4 and 8 of the mask mark arguments left at their default.
      if ((defaultMask & 2) != 0) {
         // Example: with defaultMask 6, contentColor and disabledContainerColor become
         // UNSPECIFIED, while containerColor and disabledContentColor keep the caller's values.
         contentColor = ColorValues.UNSPECIFIED;
      }

      if ((defaultMask & 4) != 0) {
         disabledContainerColor = ColorValues.UNSPECIFIED;
      }

      if ((defaultMask & 8) != 0) {
         disabledContentColor = ColorValues.UNSPECIFIED;
      }

      // The palette comes from the composition through the LocalColorPalette local, so the result
      // depends on the palette in scope at the call site.
      ColorPalette palette = (ColorPalette) composer.consume(ColorPalettes.LocalColorPalette);
      ButtonColorSet resolved = palette.cachedButtonColors;
      // Token colours are resolved only on the first call for a palette; later calls reuse the set
      // stored on it.
      if (resolved == null) {
         long container = ColorPalettes.fromToken(palette, FilledButtonTokens.containerColor);
         long content = ColorPalettes.fromToken(palette, FilledButtonTokens.labelTextColor);
         long disabledContainer = ColorPalettes.fromToken(palette, FilledButtonTokens.disabledContainerColor);
         // Disabled colours are the token colour with the token's opacity applied through
         // withAlpha.
         disabledContainer = ColorValues.withAlpha(FilledButtonTokens.disabledContainerOpacity, disabledContainer);
         long disabledContent = ColorPalettes.fromToken(palette, FilledButtonTokens.disabledLabelTextColor);
         disabledContent = ColorValues.withAlpha(FilledButtonTokens.disabledLabelTextOpacity, disabledContent);
         resolved = new ButtonColorSet(container, content, disabledContainer, disabledContent);
         palette.cachedButtonColors = resolved;
      }

      // The caller's four colours are passed to copy on the cached set; this method never assigns
      // to the cached instance.
      return resolved.copy(containerColor, contentColor, disabledContainerColor, disabledContentColor);
   }

   public static ButtonColorSet resolveTextButtonColors(ColorPalette palette) {
      ButtonColorSet resolved = palette.cachedTextButtonColors;
      if (resolved == null) {
         // Text buttons have no fill: both container colours are transparent and content uses the
         // Primary role. Only the disabled label gets a token opacity.
         long transparent = ColorValues.TRANSPARENT;
         long content = ColorPalettes.fromToken(palette, ColorRole.Primary);
         long disabledContent = ColorPalettes.fromToken(palette, TextButtonTokens.disabledLabelTextColor);
         disabledContent = ColorValues.withAlpha(TextButtonTokens.disabledLabelTextOpacity, disabledContent);
         resolved = new ButtonColorSet(transparent, content, transparent, disabledContent);
         palette.cachedTextButtonColors = resolved;
      }

      // Unlike resolveButtonColors, the cached set is returned as is, with no caller overrides.
      return resolved;
   }
}
