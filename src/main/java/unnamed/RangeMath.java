package unnamed;

public final class RangeMath {
   private RangeMath() {
   }

   /** The value clamped to min..max. */
   public static long coerceIn(long value, long min, long max) {
      return Math.max(min, Math.min(max, value));
   }
}
