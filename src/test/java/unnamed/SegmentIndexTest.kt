/*
 * Parses small DASH manifests with XmlManifestReader and checks the segment index each
 * representation gets. The cases are a fixed-duration template, an explicit SegmentTimeline,
 * period bounds inferred from neighbouring periods, and malformed attribute values. Every manifest
 * is read against one manifest URL, so BaseURL and template paths resolve against its directory.
 */
package unnamed

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

@RunWith(RobolectricTestRunner::class)
class SegmentIndexTest {
    /**
     * Template identifiers are written with '#' and swapped for '$' afterwards, because a raw
     * Kotlin string would otherwise read $Number and the like as string templates.
     */
    private val mpd = """<MPD mediaPresentationDuration="PT10S" timeShiftBufferDepth="PT4S"><BaseURL>media/</BaseURL><Period><AdaptationSet>
        <SegmentTemplate timescale="1000" duration="4000" media="#RepresentationID#/s#Number%03d#.m4s" initialization="#RepresentationID#/init.mp4"/>
        <Representation id="a" bandwidth="64000"/>
        <Representation id="b"><SegmentTemplate timescale="90000" presentationTimeOffset="90000" startNumber="5" media="b/#Time#.ts">
          <SegmentTimeline><S t="90000" d="180000" r="2"/><S d="90000" r="-1"/></SegmentTimeline></SegmentTemplate></Representation>
        </AdaptationSet></Period></MPD>""".replace('#', '$')
    private fun read(xml: String) = XmlPullParserFactory.newInstance().newPullParser().run {
        setInput(xml.reader())
        XmlManifestReader("https://host.example/live/manifest.mpd").read(this) as ManifestDocument
    }
    private val doc = read(mpd)
    private val a = doc.representations[0]; private val ia = a.segmentIndex
    private val b = doc.representations[1]; private val ib = b.segmentIndex
    private val unset = MediaUtil.TIME_UNSET

    /**
     * Representation a has 4000/1000 = 4 s segments numbered from 1 in a 10 s period, so segment 3
     * starts at 8 s and is cut to 2 s, and negative times clamp to segment 1. Only when the first
     * argument is unset does the 4 s timeShiftBufferDepth narrow the range: 9 s − 4 s = 5 s falls
     * in segment 2.
     */
    @Test fun fixedDurationTemplate() {
        listOf(
            doc.durationUs to 10_000_000L, ia.hasSegmentTimeline() to false, ia.initialization.url to "https://host.example/live/media/a/init.mp4",
            ia.getSegmentCount(unset) to -1L, ia.getSegmentNumber(10_000_000, 0) to 3L,
            ia.getSegmentTimeUs(2) to 4_000_000L, ia.getSegmentDurationUs(1, 10_000_000) to 4_000_000L,
            ia.getSegmentDurationUs(3, 10_000_000) to 2_000_000L, ia.getSegmentIndexAt(5_000_000, 10_000_000) to 2L,
            ia.getSegmentIndexAt(9_999_999, 10_000_000) to 3L, ia.getSegmentIndexAt(-1, 10_000_000) to 1L,
            ia.getMinSegmentNumber(unset, 9_000_000) to 2L, ia.getSegmentNumber(unset, 9_000_000) to 1L,
            ia.getMinSegmentNumber(10_000_000, 9_000_000) to 1L, ia.getSegmentUrl(a, 2).url to "https://host.example/live/media/a/s002.m4s"
        ).forEachIndexed { i, (actual, expected) -> assertEquals("row $i", expected, actual) }
    }

    /**
     * The first timeline entry gives three 2 s segments from t = 90000, one second, which
     * presentationTimeOffset shifts to 0 s. The r = −1 entry then repeats 1 s segments to the 10 s
     * period end, so there are 7 segments numbered 5 to 11, and $Time$ uses the raw value 90000 +
     * 180000 = 270000 for segment 6.
     */
    @Test fun timelineTemplate() {
        listOf(
            ib.hasSegmentTimeline() to true, ib.getSegmentCount(unset) to 7L,
            ib.getSegmentTimeUs(11) to 9_000_000L, ib.getSegmentDurationUs(6, unset) to 2_000_000L,
            ib.getSegmentIndexAt(3_000_000, 10_000_000) to 6L,
            ib.getSegmentIndexAt(4_000_000, 10_000_000) to 7L, ib.getSegmentIndexAt(0, 10_000_000) to 5L,
            ib.getSegmentUrl(b, 6).url to "https://host.example/live/media/b/270000.ts"
        ).forEachIndexed { i, (actual, expected) -> assertEquals("row $i", expected, actual) }
    }

    /**
     * A period without a duration ends where the next one starts, or at the presentation end, so
     * 10 s and 20 s of 5 s segments give 2 and 4. An explicit 12 s duration places the start-less
     * second period, which then runs to 25 s, and an open timeline of 2 s segments is cut at the
     * next period's 10 s start, giving 5.
     */
    @Test fun periodsEndWhereTheNextBegins() {
        fun periods(vararg attrs: String) = read("""<MPD mediaPresentationDuration="PT30S">""" + attrs.joinToString("") {
            """<Period $it><SegmentTemplate timescale="1" duration="5" media="s"/><Representation/></Period>"""
        } + "</MPD>").representations.map { listOf(it.segmentIndex.periodStartUs, it.periodDurationUs, it.segmentIndex.getSegmentCount(it.periodDurationUs)) }
        assertEquals(listOf(listOf(0L, 10_000_000L, 2L), listOf(10_000_000L, 20_000_000L, 4L)), periods("start=\"PT0S\"", "start=\"PT10S\""))
        assertEquals(listOf(listOf(0L, 12_000_000L), listOf(12_000_000L, 13_000_000L), listOf(25_000_000L, 5_000_000L)),
            periods("duration=\"PT12S\"", "", "start=\"PT25S\"").map { it.take(2) })
        val open = read("""<MPD mediaPresentationDuration="PT30S"><Period><SegmentTemplate media="s"><SegmentTimeline><S d="2" r="-1"/>
            </SegmentTimeline></SegmentTemplate><Representation/></Period><Period start="PT10S"/></MPD>""").representations.single()
        assertEquals(5L, open.segmentIndex.getSegmentCount(unset))
    }

    /**
     * A bad duration, and a non-numeric bandwidth or timescale, each surface as
     * XmlPullParserException.
     */
    @Test fun malformedAttributesAreMalformedInput() {
        for (mpd in listOf("""<MPD mediaPresentationDuration="P1Y"/>""", """<MPD><Period><Representation bandwidth="fast"/></Period></MPD>""",
            """<MPD><Period><SegmentTemplate timescale="x"/></Period></MPD>""")) assertThrows(XmlPullParserException::class.java) { read(mpd) }
    }
}
