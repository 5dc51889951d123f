package unnamed;

import java.math.RoundingMode;
import java.util.ArrayList;

public abstract class SegmentIndex extends SegmentBase {

  public final long segmentDuration;
  public final ArrayList segments;
  public final long startNumber;
  public final long timeOffset;
  public final long timeShiftBufferDepth;
  public final long periodStartUs;

  public SegmentIndex(
      SegmentLocation initialization,
      long timescale,
      long presentationTimeOffset,
      long startNumber,
      long segmentDuration,
      ArrayList segments,
      long timeOffset,
      long timeShiftBufferDepth,
      long periodStartUs) {
    super(initialization, timescale, presentationTimeOffset);
    this.startNumber = startNumber;
    this.segmentDuration = segmentDuration;
    this.segments = segments;
    this.timeOffset = timeOffset;
    this.timeShiftBufferDepth = timeShiftBufferDepth;
    this.periodStartUs = periodStartUs;
  }

  public abstract SegmentLocation getSegmentUrl(MediaRepresentation representation, long segmentIndex);

  /** Returns whether an explicit segment list is present. */
  public boolean hasSegmentTimeline() {
    return segments != null;
  }

  /**
   * Returns the segment count when it is bounded, otherwise the number of segments available at
   * the given time.
   */
  public final long getSegmentNumber(long periodDurationUs, long timeUs) {
    long segmentCount = getSegmentCount(periodDurationUs);
    if (segmentCount != -1L) {
      return segmentCount;
    }
    return (int) (getSegmentIndexAt(timeUs - periodStartUs + timeOffset, periodDurationUs)
        - getMinSegmentNumber(periodDurationUs, timeUs));
  }

  /**
   * Returns the minimum segment number available. For an unbounded index with a time shift buffer,
   * this is the first segment inside the buffer.
   */
  public final long getMinSegmentNumber(long periodDurationUs, long timeUs) {
    long segmentCount = getSegmentCount(periodDurationUs);
    if (segmentCount == -1L && timeShiftBufferDepth != MediaUtil.TIME_UNSET) {
      long bufferStartUs = timeUs - periodStartUs - timeShiftBufferDepth;
      return Math.max(startNumber, getSegmentIndexAt(bufferStartUs, periodDurationUs));
    }
    return startNumber;
  }

  /** Returns the duration of the given segment. */
  public final long getSegmentDurationUs(long segmentNumber, long periodDurationUs) {
    long scaledDuration;
    if (segments != null) {
      scaledDuration =
          ((TimelineEntry) segments.get((int) (segmentNumber - startNumber))).duration * 1000000L;
    } else {
      long segmentCount = getSegmentCount(periodDurationUs);
      if (segmentCount != -1L && segmentNumber == startNumber + segmentCount - 1) {
        // The last segment runs until the end of the period.
        return periodDurationUs - getSegmentTimeUs(segmentNumber);
      }
      scaledDuration = this.segmentDuration * 1000000L;
    }
    return scaledDuration / timescale;
  }

  /**
   * Returns the index of the segment that contains a time stamp.
   *
   * @param timeUs The time stamp in microseconds.
   * @param periodDurationUs The period duration in microseconds.
   * @return The index of the segment that contains the time stamp.
   */
  public final long getSegmentIndexAt(long timeUs, long periodDurationUs) {
    long segmentCount = getSegmentCount(periodDurationUs);
    if (segmentCount == 0L) {
      return startNumber;
    }

    if (this.segments == null) {
      long scaledDuration = segmentDuration * 1000000L;
      long segmentOffset = timeUs / (scaledDuration / timescale);
      long segmentIndex = startNumber + segmentOffset;
      if (segmentIndex < startNumber) {
        return startNumber;
      } else if (segmentCount == -1L) {
        return segmentIndex;
      } else {
        return Math.min(segmentIndex, startNumber + segmentCount - 1);
      }
    }

    long first = startNumber;
    long last = startNumber + segmentCount - 1;
    while (first <= last) {
      long mid = first + (last - first) / 2;
      long midTimeUs = getSegmentTimeUs(mid);
      if (midTimeUs < timeUs) {
        first = mid + 1;
      } else if (midTimeUs > timeUs) {
        last = mid - 1;
      } else {
        return mid;
      }
    }

    return first == startNumber ? first : last;
  }

  /** Returns the start time of the segment with the given index, in microseconds. */
  public final long getSegmentTimeUs(long segmentNumber) {
    long segmentTime;
    if (segments != null) {
      segmentTime = ((TimelineEntry) segments.get((int) (segmentNumber - startNumber))).startTime - presentationTimeOffset;
    } else {
      segmentTime = (segmentNumber - startNumber) * segmentDuration;
    }
    String buildTag = MediaUtil.BUILD_TAG;
    return MediaUtil.scaleLargeValue(segmentTime, 1000000L, timescale, RoundingMode.DOWN);
  }

  /**
   * Returns the number of segments in the index, or -1 if the index is unbounded.
   *
   * @param periodDurationUs The period duration in microseconds.
   */
  public abstract long getSegmentCount(long periodDurationUs);
}
