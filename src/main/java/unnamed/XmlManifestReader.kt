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
    private var durationUs = MediaUtil.TIME_UNSET
    private var timeShiftBufferDepthUs = MediaUtil.TIME_UNSET
    private val representations = ArrayList<MediaRepresentation>()

    private class Template(
        val timescale: Long, val offset: Long, val startNumber: Long, val duration: Long,
        val media: String?, val initialization: String?, val timeline: ArrayList<TimelineEntry>?
    )

    fun read(parser: XmlPullParser): Any {
        while (parser.next() != XmlPullParser.START_TAG) {
            if (parser.eventType == XmlPullParser.END_DOCUMENT) throw XmlPullParserException("No MPD element")
        }
        if (parser.name != "MPD") throw XmlPullParserException("Expected MPD, found ${parser.name}", parser, null)
        durationUs = parser.durationUs("mediaPresentationDuration")
        timeShiftBufferDepthUs = parser.durationUs("timeShiftBufferDepth")
        element(parser, baseUri, null, 0, durationUs)
        return ManifestDocument(durationUs, representations)
    }

    /** Reads MPD, Period, AdaptationSet or Representation from its start tag to its end tag. */
    private fun element(p: XmlPullParser, parentBase: String, parentTemplate: Template?, parentStartUs: Long, parentDurationUs: Long) {
        val name = p.name
        val id = p.getAttributeValue(null, "id")
        val bandwidth = p.getAttributeValue(null, "bandwidth")?.toInt() ?: 0
        var base = parentBase
        var template = parentTemplate
        var startUs = parentStartUs
        var periodDurationUs = parentDurationUs
        if (name == "Period") {
            startUs = p.durationUs("start").takeIf { it != MediaUtil.TIME_UNSET } ?: 0
            periodDurationUs = p.durationUs("duration").takeIf { it != MediaUtil.TIME_UNSET }
                ?: if (durationUs == MediaUtil.TIME_UNSET) durationUs else durationUs - startUs
        }
        while (p.next() != XmlPullParser.END_TAG) {
            if (p.eventType != XmlPullParser.START_TAG) continue
            when (p.name) {
                "BaseURL" -> base = TemplateSegmentIndex.resolve(base, p.nextText().trim())
                "SegmentTemplate" -> template = template(p, template, periodDurationUs)
                "Period", "AdaptationSet", "Representation" -> element(p, base, template, startUs, periodDurationUs)
                else -> skip(p)
            }
        }
        val media = template?.media
        if (name == "Representation" && media != null) {
            val initialization = template.initialization?.let {
                SegmentLocation(TemplateSegmentIndex.resolve(base, TemplateSegmentIndex.fill(it, id, bandwidth, 0, 0)))
            }
            val index = TemplateSegmentIndex(
                initialization, template.timescale, template.offset, template.startNumber, template.duration,
                template.timeline, timeShiftBufferDepthUs, startUs, media
            )
            representations += MediaRepresentation(id, bandwidth, base, periodDurationUs, index)
        }
    }

    /** Reads a SegmentTemplate; attributes it leaves out come from the parent's template. */
    private fun template(p: XmlPullParser, parent: Template?, periodDurationUs: Long): Template {
        val timescale = p.long("timescale") ?: parent?.timescale ?: 1
        val offset = p.long("presentationTimeOffset") ?: parent?.offset ?: 0
        val startNumber = p.long("startNumber") ?: parent?.startNumber ?: 1
        val duration = p.long("duration") ?: parent?.duration ?: 0
        val media = p.getAttributeValue(null, "media") ?: parent?.media
        val initialization = p.getAttributeValue(null, "initialization") ?: parent?.initialization
        var timeline = parent?.timeline
        val endTime = if (periodDurationUs == MediaUtil.TIME_UNSET) periodDurationUs
            else offset + MediaUtil.scaleLargeValue(periodDurationUs, timescale, 1_000_000, RoundingMode.DOWN)
        while (p.next() != XmlPullParser.END_TAG) {
            if (p.eventType != XmlPullParser.START_TAG) continue
            if (p.name == "SegmentTimeline") timeline = timeline(p, endTime) else skip(p)
        }
        return Template(timescale, offset, startNumber, duration, media, initialization, timeline)
    }

    /**
     * Reads the S elements (t start, d duration, r repeats) into one entry per segment. A negative r
     * repeats up to the next S's t, or to [endTime] (timescale units) when there is none.
     */
    private fun timeline(p: XmlPullParser, endTime: Long): ArrayList<TimelineEntry> {
        val items = ArrayList<LongArray>()
        while (p.next() != XmlPullParser.END_TAG) {
            if (p.eventType != XmlPullParser.START_TAG) continue
            if (p.name == "S") items += longArrayOf(p.long("t") ?: -1, p.long("d") ?: 0, p.long("r") ?: 0)
            skip(p)
        }
        val entries = ArrayList<TimelineEntry>()
        var time = 0L
        for ((i, item) in items.withIndex()) {
            if (item[0] >= 0) time = item[0]
            val end = items.getOrNull(i + 1)?.get(0)?.takeIf { it >= 0 } ?: endTime
            val count = when {
                item[2] >= 0 -> item[2] + 1
                end == MediaUtil.TIME_UNSET -> 1
                else -> (end - time + item[1] - 1) / item[1]
            }
            repeat(count.toInt()) {
                entries += TimelineEntry(time, item[1])
                time += item[1]
            }
        }
        return entries
    }

    private fun skip(p: XmlPullParser) {
        var depth = 1
        while (depth > 0) {
            when (p.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.END_DOCUMENT -> throw XmlPullParserException("Unexpected end of document")
            }
        }
    }

    private fun XmlPullParser.long(name: String): Long? = getAttributeValue(null, name)?.toLong()

    /** An ISO 8601 duration attribute in µs, or MediaUtil.TIME_UNSET when absent. */
    private fun XmlPullParser.durationUs(name: String): Long =
        getAttributeValue(null, name)?.let { Duration.parse(it).toNanos() / 1000 } ?: MediaUtil.TIME_UNSET
}
