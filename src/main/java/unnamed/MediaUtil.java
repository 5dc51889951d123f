/*
 * Groups media helpers: the build tags string, the unset-time sentinel, and exact long scaling
 * through BigDecimal.
 */
package unnamed;

import android.os.Build;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MediaUtil {
  public static final String BUILD_TAG = Build.TAGS;
  /** A time that is not set. */
  public static final long TIME_UNSET = -9223372036854775807L;

  /** Returns value * multiplier / divisor, rounded by mode, without overflow on the way. */
  public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode mode) {
    // Example: 3 * 5 / 2 with HALF_UP gives 8, since 7.5 rounds up; a zero divisor throws
    // ArithmeticException.
    return new BigDecimal(value).multiply(new BigDecimal(multiplier)).divide(new BigDecimal(divisor), 0, mode).longValue();
  }
}
