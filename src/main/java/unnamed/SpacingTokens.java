/*
 * Fixed 24 dp start and end paddings, equal on both sides.
 */
package unnamed;

/** Horizontal button paddings in dp. */
public final class SpacingTokens {
   public static final float startPadding = 24.0F;
   public static final float endPadding = 24.0F;
}
