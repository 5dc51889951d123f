/*
 * Parses in two passes. A recursive walk over the pull parser records each Period's start and
 * duration. For each Representation with a media template, the walk also records a factory that
 * closes over the id, bandwidth, base URL and template in force. read then settles every Period's
 * start and end, which can depend on its neighbours or on the MPD duration, and calls the
 * factories in document order.
 */
package unnamed

import java.math.RoundingMode
import java.time.Duration
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Reads a DASH manifest (MPD). Each Representation of a Period's AdaptationSets, with the
 * SegmentTemplate (and SegmentTimeline) it has or inherits, becomes a [MediaRepresentation] holding
 * a [TemplateSegmentIndex]. Relative URLs resolve against the BaseURL elements, then [baseUri].
 */
class XmlManifestReader(private val baseUri: String) {
    /**
     * The MPD's total duration in µs, used as the end of a Period that has no duration and no
     * following start.
     */
    private var durationUs = MediaUtil.TIME_UNSET
    /**
     * Passed unchanged into every TemplateSegmentIndex.
     */
    private var timeShiftBufferDepthUs = MediaUtil.TIME_UNSET
    /**
     * Periods in document order. element appends one at each Period start tag, and each
     * Representation factory attaches to the last one.
     */
    private val periods = ArrayList<Period>()

    /** The timeline holds the S elements as read (t, d, r); they are expanded once the Period's end is known. */
    private class Template(
        val timescale: Long, val offset: Long, val startNumber: Long, val duration: Long,
        val media: String?, val initialization: String?, val timeline: List<LongArray>?
    )

    /** A Period's own start and duration (MediaUtil.TIME_UNSET when absent), and its representations made from its start and duration. */
    private class Period(val startUs: Long, val durationUs: Long) {
        // Each factory takes the resolved start and duration in µs, which are known only after
        // every Period has been read.
        val representations = ArrayList<(Long, Long) -> MediaRepresentation>()
    }

    fun read(parser: XmlPullParser): Any {
        // Skips the prolog, comments and text until the first element.
        while (parser.next() != XmlPullParser.START_TAG) {
            // A document with no element at all fails here.
            if (parser.eventType == XmlPullParser.END_DOCUMENT) throw XmlPullParserException("No MPD element")
        }
        // Any other root element fails, and the exception carries the parser position.
        if (parser.name != "MPD") throw XmlPullParserException("Expected MPD, found ${parser.name}", parser, null)
        durationUs = parser.durationUs("mediaPresentationDuration")
        timeShiftBufferDepthUs = parser.durationUs("timeShiftBufferDepth")
        // The MPD itself is the outer element, so its BaseURL and SegmentTemplate children apply
        // to the Periods that follow them.
        element(parser, baseUri, null)
        // A Period without start begins where the previous one ends; one without duration ends where the
        // next one starts, and the last one at the MPD's end.
        val representations = ArrayList<MediaRepresentation>()
        var previousEndUs = 0L
        for ((i, period) in periods.withIndex()) {
            // Example: two Periods with no start, lasting 10 s and 20 s, resolve to 0 to 10 s and
            // 10 to 30 s. If the previous end is unset, the start drops to 0.
            val startUs = period.startUs.takeIf { it != MediaUtil.TIME_UNSET } ?: previousEndUs.takeIf { it != MediaUtil.TIME_UNSET } ?: 0
            val endUs = if (period.durationUs != MediaUtil.TIME_UNSET) startUs + period.durationUs
                else periods.getOrNull(i + 1)?.startUs?.takeIf { it != MediaUtil.TIME_UNSET } ?: durationUs
            // An unset end keeps the duration unset, so the factory gets TIME_UNSET rather than a
            // difference taken against it.
            val periodDurationUs = if (endUs == MediaUtil.TIME_UNSET) endUs else endUs - startUs
            // Output order is Period order, then Representation order within each Period.
            period.representations.mapTo(representations) { it(startUs, periodDurationUs) }
            previousEndUs = endUs
        }
        return ManifestDocument(durationUs, representations)
    }

    /** Reads MPD, Period, AdaptationSet or Representation from its start tag to its end tag. */
    private fun element(parser: XmlPullParser, parentBase: String, parentTemplate: Template?) {
        val name = parser.name
        val id = parser.getAttributeValue(null, "id")
        // An absent bandwidth becomes 0; a non-integer one throws XmlPullParserException through
        // attribute.
        val bandwidth = parser.attribute("bandwidth") { it.toInt() } ?: 0
        // Starts from the inherited values. A BaseURL or SegmentTemplate child replaces them only
        // for the siblings after it, because nested elements are read as soon as they are met. A
        // second BaseURL resolves against the first one's result.
        var base = parentBase
        var template = parentTemplate
        // Registered at the start tag, so Representations read inside it find it through
        // periods.lastOrNull.
        if (name == "Period") periods += Period(parser.durationUs("start"), parser.durationUs("duration"))
        // Every branch leaves the parser on its child's end tag, so the first END_TAG seen here
        // belongs to this element.
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text between children, including whitespace, is passed over.
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "BaseURL" -> base = TemplateSegmentIndex.resolve(base, parser.nextText().trim())
                "SegmentTemplate" -> template = template(parser, template)
                "Period", "AdaptationSet", "Representation" -> element(parser, base, template)
                else -> skip(parser)
            }
        }
        val media = template?.media
        // Only a Representation whose own or inherited template has media yields output; any other
        // is dropped without error.
        if (name == "Representation" && media != null) {
            // Fixed copies for the deferred factory, holding the base and template in force at
            // this end tag.
            val baseUrl = base
            val segmentTemplate: Template = template
            // Filled once with the id, the bandwidth and zeros for the other two arguments, then
            // resolved against the base. An absent initialization attribute gives null.
            val initialization = segmentTemplate.initialization?.let {
                SegmentLocation(TemplateSegmentIndex.resolve(baseUrl, TemplateSegmentIndex.fill(it, id, bandwidth, 0, 0)))
            }
            // A Representation outside any Period gets an implicit Period with unset start and
            // duration, which read then times like any other.
            val period = periods.lastOrNull() ?: Period(MediaUtil.TIME_UNSET, MediaUtil.TIME_UNSET).also { periods += it }
            // Deferred because the Period's duration can come from the next Period or from the
            // MPD. endTime converts that duration to timescale units, rounding down, and adds the
            // offset: a 10 s Period with timescale 90000 and offset 0 gives 900000. An unset
            // duration passes through as is, so an open-ended repeat expands to one segment.
            period.representations += { startUs, periodDurationUs ->
                val endTime = if (periodDurationUs == MediaUtil.TIME_UNSET) periodDurationUs
                    else segmentTemplate.offset + MediaUtil.scaleLargeValue(periodDurationUs, segmentTemplate.timescale, 1_000_000, RoundingMode.DOWN)
                val index = TemplateSegmentIndex(
                    initialization, segmentTemplate.timescale, segmentTemplate.offset, segmentTemplate.startNumber, segmentTemplate.duration,
                    segmentTemplate.timeline?.let { timeline(it, endTime) }, timeShiftBufferDepthUs, startUs, media
                )
                MediaRepresentation(id, bandwidth, baseUrl, periodDurationUs, index)
            }
        }
    }

    /** Reads a SegmentTemplate; attributes it leaves out come from the parent's template. */
    private fun template(parser: XmlPullParser, parent: Template?): Template {
        // Each attribute falls back to the parent template, then to a default: timescale 1, offset
        // 0, startNumber 1, duration 0.
        val timescale = parser.long("timescale") ?: parent?.timescale ?: 1
        val offset = parser.long("presentationTimeOffset") ?: parent?.offset ?: 0
        val startNumber = parser.long("startNumber") ?: parent?.startNumber ?: 1
        val duration = parser.long("duration") ?: parent?.duration ?: 0
        val media = parser.getAttributeValue(null, "media") ?: parent?.media
        val initialization = parser.getAttributeValue(null, "initialization") ?: parent?.initialization
        // A SegmentTimeline of this template's own replaces the inherited one entirely; S elements
        // are never merged.
        var timeline = parent?.timeline
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // Other children are skipped whole.
            if (parser.name == "SegmentTimeline") timeline = timeline(parser) else skip(parser)
        }
        return Template(timescale, offset, startNumber, duration, media, initialization, timeline)
    }

    /** Reads the S elements: t start, d duration, r repeats. */
    private fun timeline(parser: XmlPullParser): List<LongArray> {
        val items = ArrayList<LongArray>()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // A missing t is stored as -1, which the expansion reads as continuing from the
            // previous segment's end. A missing d or r becomes 0.
            if (parser.name == "S") items += longArrayOf(parser.long("t") ?: -1, parser.long("d") ?: 0, parser.long("r") ?: 0)
            // Also runs for S, consuming its end tag, so the loop stops only on the
            // SegmentTimeline end tag.
            skip(parser)
        }
        return items
    }

    /**
     * Expands the S elements into one entry per segment. A negative r repeats up to the next S's t, or
     * to [endTime] (timescale units, the Period's end) when there is none.
     */
    private fun timeline(items: List<LongArray>, endTime: Long): ArrayList<TimelineEntry> {
        val entries = ArrayList<TimelineEntry>()
        // Starts at 0 when the first S has no t.
        var time = 0L
        for ((i, item) in items.withIndex()) {
            if (item[0] >= 0) time = item[0]
            // A following S with a t bounds this S's repeats; otherwise endTime does.
            val end = items.getOrNull(i + 1)?.get(0)?.takeIf { it >= 0 } ?: endTime
            // Example: t=0, d=2, r=-1 with endTime 9 gives (9 - 0 + 2 - 1) / 2 = 5 segments, at 0,
            // 2, 4, 6 and 8. This is a ceiling division, so the last segment ends at 10. r=3 gives
            // 4 segments, and a negative r with no known end gives one.
            val count = when {
                item[2] >= 0 -> item[2] + 1
                end == MediaUtil.TIME_UNSET -> 1
                else -> (end - time + item[1] - 1) / item[1]
            }
            repeat(count.toInt()) {
                entries += TimelineEntry(time, item[1])
                // time carries over, so a following S without a t starts where this one's last
                // segment ends.
                time += item[1]
            }
        }
        return entries
    }

    /**
     * Expects the parser on a start tag and returns on its matching end tag, counting nested
     * elements on the way. A document that ends first throws.
     */
    private fun skip(parser: XmlPullParser) {
        var depth = 1
        while (depth > 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.END_DOCUMENT -> throw XmlPullParserException("Unexpected end of document")
            }
        }
    }

    /**
     * Reads a whole-number attribute; a value that is not a number fails as malformed.
     */
    private fun XmlPullParser.long(name: String): Long? = attribute(name) { it.toLong() }

    /** An ISO 8601 duration attribute in µs, or MediaUtil.TIME_UNSET when absent. */
    private fun XmlPullParser.durationUs(name: String): Long =
        attribute(name) { Duration.parse(it).toNanos() / 1000 } ?: MediaUtil.TIME_UNSET

    /** An attribute read by [read], or null when absent; a value it cannot read is malformed input. */
    private fun <T> XmlPullParser.attribute(name: String, read: (String) -> T): T? {
        // An absent attribute returns null before read runs, so only present values can be
        // malformed.
        val value = getAttributeValue(null, name) ?: return null
        return try {
            // For durations, java.time.Duration.parse takes days down to fractional seconds, so
            // PT1M30S gives 90000000 µs. A year or month part makes it throw, and that ends up
            // below as malformed.
            read(value)
        } catch (e: RuntimeException) {
            // Any RuntimeException from read, such as NumberFormatException or
            // DateTimeParseException, is rethrown carrying the attribute name, the value and the
            // parser position.
            throw XmlPullParserException("Malformed $name \"$value\"", this, e)
        }
    }
}
