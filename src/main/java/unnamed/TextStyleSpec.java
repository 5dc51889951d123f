/*
 * Holds four fixed text metrics; weight is an integer on the 100 to 900 font weight scale, such as
 * 400 or 500.
 */
package unnamed;

/** A text style: size and line height in sp, weight, letter spacing in sp. */
public final class TextStyleSpec {
   public final float fontSize;
   public final float lineHeight;
   public final int fontWeight;
   public final float letterSpacing;

   public TextStyleSpec(float fontSize, float lineHeight, int fontWeight, float letterSpacing) {
      this.fontSize = fontSize;
      this.lineHeight = lineHeight;
      this.fontWeight = fontWeight;
      this.letterSpacing = letterSpacing;
   }
}
