/*
 * Holds a colour sentinel, a zero colour and an alpha replacer.
 */
package unnamed;

/** Colours packed as ARGB in the low 32 bits of a long. */
public final class ColorValues {
   /** Marks a colour left unset; no ARGB value has bit 32. */
   public static final long UNSPECIFIED = 1L << 32;
   public static final long TRANSPARENT = 0L;

   /** The colour with its alpha replaced by alpha (0..1). */
   public static long withAlpha(float alpha, long color) {
      // An alpha of 0.5 rounds 127.5 to 128, giving a top byte of 0x80; the mask drops the old
      // alpha, and alpha must stay within 0..1 to fit in 8 bits.
      return (long) Math.round(alpha * 255.0F) << 24 | color & 0xFFFFFFL;
   }
}
