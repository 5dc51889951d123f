/*
 * A fixed URL from which one media segment is fetched.
 */
package unnamed;

/** Where a media segment is fetched from. */
public final class SegmentLocation {
  public final String url;

  public SegmentLocation(String url) {
    this.url = url;
  }
}
