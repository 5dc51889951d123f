/*
 * The constructor is private, and ZERO is the only instance created here, at zero seconds.
 */
package unnamed;

/** A UTC offset in seconds. */
public final class OffsetValue {
   public static final OffsetValue ZERO = new OffsetValue(0);

   public final int totalSeconds;

   private OffsetValue(int totalSeconds) {
      this.totalSeconds = totalSeconds;
   }
}
