/*
 * Holds the values every segment index of a representation shares: where the initialization
 * segment lives, how many time units make a second, and the period's starting media time.
 */
package unnamed;

/** Segment information of a representation: its initialization segment and time base. */
public abstract class SegmentBase {
  public final SegmentLocation initialization;
  /** Units per second of the segment times. */
  public final long timescale;
  /** The media time, in timescale units, at which the period starts. */
  public final long presentationTimeOffset;

  public SegmentBase(SegmentLocation initialization, long timescale, long presentationTimeOffset) {
    this.initialization = initialization;
    this.timescale = timescale;
    this.presentationTimeOffset = presentationTimeOffset;
  }
}
