/*
 * One timeline segment's start and length in timescale units; at timescale 90000, a duration of
 * 180000 is 2 s.
 */
package unnamed;

/** One segment of a segment timeline, in timescale units. */
public final class TimelineEntry {
  public final long startTime;
  public final long duration;

  public TimelineEntry(long startTime, long duration) {
    this.startTime = startTime;
    this.duration = duration;
  }
}
