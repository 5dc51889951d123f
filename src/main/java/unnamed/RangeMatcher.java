/*
 * Single-method check of a RangeRegion against a start column and row.
 */
package unnamed;

public interface RangeMatcher {
  boolean matchesRange(RangeRegion actualRange, int startCol, int startRow);
}
