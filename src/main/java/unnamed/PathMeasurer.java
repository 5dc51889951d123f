/*
 * Holds one Android PathMeasure in a final public field.
 */
package unnamed;

import android.graphics.PathMeasure;

/** Measures paths with its PathMeasure. */
public final class PathMeasurer {
   public final PathMeasure measure;

   public PathMeasurer(PathMeasure measure) {
      this.measure = measure;
   }
}
