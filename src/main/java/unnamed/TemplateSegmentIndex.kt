/*
 * Counts a template's segments and builds their URLs, timing them by the timeline when present,
 * else by the fixed duration.
 */
package unnamed

import java.math.RoundingMode
import java.net.URI
import java.util.Locale

/**
 * The segments of a SegmentTemplate, numbered from startNumber and timed by a segment timeline or by
 * a fixed duration; their URLs come from the media template.
 */
class TemplateSegmentIndex(
    initialization: SegmentLocation?,
    timescale: Long,
    presentationTimeOffset: Long,
    startNumber: Long,
    segmentDuration: Long,
    timeline: ArrayList<TimelineEntry>?,
    timeShiftBufferDepth: Long,
    periodStartUs: Long,
    private val mediaTemplate: String
) : SegmentIndex(
    initialization, timescale, presentationTimeOffset, startNumber, segmentDuration, timeline, 0,
    timeShiftBufferDepth, periodStartUs
) {
    /** The timeline's length; else the segments that cover the period, or -1 if its duration is unknown. */
    override fun getSegmentCount(periodDurationUs: Long): Long = when {
        segments != null -> segments.size.toLong()
        // Without a timeline the period's duration converts to timescale units and divides by
        // segmentDuration, rounded up: 11 s at timescale 90000 with 180000-unit segments gives
        // 5.5, so 6.
        periodDurationUs == MediaUtil.TIME_UNSET -> -1
        else -> MediaUtil.scaleLargeValue(periodDurationUs, timescale, segmentDuration * 1_000_000, RoundingMode.CEILING)
    }

    override fun getSegmentUrl(representation: MediaRepresentation, segmentIndex: Long): SegmentLocation {
        // With startNumber 1, segment 3 has offset 2: the third timeline entry, or time 2 ×
        // segmentDuration.
        val offset = segmentIndex - startNumber
        val time = if (segments != null) (segments[offset.toInt()] as TimelineEntry).startTime else offset * segmentDuration
        // The template gets the segment number itself, not the offset.
        val url = fill(mediaTemplate, representation.id, representation.bandwidth, segmentIndex, time)
        return SegmentLocation(resolve(representation.baseUrl, url))
    }

    companion object {
        /**
         * $$ matches with an empty name and becomes a single $.
         */
        private val identifier = Regex("\\$(\\w*)(%0\\d+d)?\\$")

        /** Fills \$RepresentationID\$, \$Number\$, \$Bandwidth\$ and \$Time\$ (with an optional %0Nd width) and \$\$ in a template. */
        fun fill(template: String, id: String?, bandwidth: Int, number: Long, time: Long): String =
            identifier.replace(template) { match ->
                val value: Any = when (match.groupValues[1]) {
                    "" -> return@replace "$"
                    "RepresentationID" -> return@replace id.orEmpty()
                    "Number" -> number
                    "Bandwidth" -> bandwidth
                    "Time" -> time
                    else -> return@replace match.value
                }
                // The width becomes the format, so $Number%05d$ with number 42 gives 00042;
                // without one, %d; Locale.US keeps digits ASCII.
                String.format(Locale.US, match.groupValues[2].ifEmpty { "%d" }, value)
            }

        /**
         * Base /a/b/manifest and url seg.m4s give /a/b/seg.m4s; an absolute url replaces the base.
         */
        fun resolve(base: String, url: String): String = URI(base).resolve(url).toString()
    }
}
