/*
 * Exercises TypedHolder under Robolectric. Each test builds holders through the TH alias, either
 * from an integer tag alone or from a wrapped object plus a tag, and checks what the holder's
 * methods do to that object. Results flow into the per-test list got, either from lambdas or
 * through the cb ResultCallback, so most assertions compare the order of recorded events. Work the
 * holder posts to the main looper lands only after idle(). The CancelOnRecycle shadow and the
 * SessionRegistry singleton keep static state that tests must set before use.
 */
package unnamed

import android.app.*
import android.graphics.Bitmap
import android.net.Uri
import android.os.*
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.*
import androidx.appcompat.widget.Toolbar
import com.explorestack.protobuf.g5
import com.google.android.gms.ads.AdError
import com.kakiradios.italie.MyApplication
import kotlinx.coroutines.*
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowLegacyBitmap
import org.robolectric.fakes.RoboMenuItem
import org.xmlpull.v1.XmlPullParserFactory
import java.io.*
import java.lang.ref.WeakReference
import java.lang.reflect.*
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicReference

private typealias TH = TypedHolder

// Cancels the screenshot job when a bitmap is recycled (as the original is, once scaled), noting whether it was still live
@Implements(Bitmap::class)
class CancelOnRecycle : ShadowLegacyBitmap() {
    /**
     * isRecycled is read before super.recycle(), so each entry records whether that bitmap was
     * still live. The job is flagged cancelled only afterwards, so any check that follows this
     * recycle sees cancellation.
     */
    @Implementation override fun recycle() { wasLive += !isRecycled(); super.recycle(); job.cancelled.set(true) }
    /**
     * This state is static: job must be assigned before any bitmap is recycled under this shadow,
     * or lateinit throws, and wasLive is never cleared.
     */
    companion object { lateinit var job: ScreenshotJob; val wasLive = ArrayList<Boolean>() }
}

@RunWith(RobolectricTestRunner::class)
class TypedHolderTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new test instance for every test method, so got starts empty in each.
     */
    private val got = ArrayList<Any?>()
    /**
     * Successes are recorded as the bare value and failures as "fail " plus the error, so one list
     * shows which branch ran.
     */
    private val cb = object : ResultCallback {
        override fun onSuccess(r: Any?) { got += r }
        override fun onFailure(e: Any?) { got += "fail $e" }
    }
    /**
     * Tasks posted to the main looper wait until idle() drains them, which postedToMain relies on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Activities built here get window focus; keyboard also builds one without it for contrast.
     */
    private fun act() = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()

    @Test fun valuesByTagAndSmallMethods() {
        val s = object : SignalSink {
            // The sink records and then throws, so the test only continues if the holder survives
            // a RemoteException from it.
            override fun reportSignals(s: String) { got += s; throw RemoteException() }
            override fun reportError(e: String) = reportSignals(e)
        }
        val ref = AtomicReference<ResultValue>(); val r = ResultValue()
        val h = TH(0); val app = MyApplication.instance; val d = CastDialog(); TH(ref, 0).setResult(r)
        h.onIdle(); h.onEvent(EventSource(), SourceEvent()); h.onConfigChanged(ConfigChange()); h.runIfNotCancelled()
        h.invokeCallback(cb) { got += 1 }; h.invokeAction(cb) { got += 2 }
        TH(TimestampOwner(CoroutineScope(Dispatchers.Unconfined)), 0).notifyTimestamp(7) { got += it }
        // onFailure turns AdError(3, "no fill") into "3: no fill" and passes it to reportError,
        // which here reuses reportSignals.
        TH(SignalCollector(), s).apply { onSuccess("sig"); onFailure(AdError(3, "no fill")) }
        val jh = TH(JsEngineManager(), JsEngineHolder(TaskQueue { it.run() }))
        // A null engine must throw NullPointerException. A real engine gets openSession called,
        // which adds "js".
        assertThrows(NullPointerException::class.java) { jh.startJsSession(null) }
        jh.startJsSession(object : JsEngine { override fun openSession() { got += "js" } })
        val f = TH(ctx.resources, 0).loadFonts(FontRequest()) as ResourceFontLoader
        // n is read before onSuccess, so the check below sees exactly one increment for this
        // feature.
        val cf = CastFeature.CAST_DEFAULT_MEDIA_ROUTER_DIALOG; val n = CastMetrics.counts[cf] ?: 0; TH(d, 0).onSuccess(null as Void?)
        // Each tag-only holder starts with a value chosen by its tag: 7 gives a HolderState, 26 an
        // ArrayDeque, 6 an XmlPullParserFactory, 19 a zeroed IntArray of two and 0 an ArrayList. A
        // (3, true) holder keeps a null value, and onItemSelected answers false.
        assertEquals(List(14) { true }, listOf(TH(7).value is HolderState, TH(26).value is ArrayDeque<*>,
            TH(6).value is XmlPullParserFactory, (TH(19).value as IntArray).contentEquals(IntArray(2)),
            h.value is ArrayList<*>, TH("v", 3).value == "v", TH(3, true).value == null,
            ref.get() === r,
            (TH(app, "s", null).createInstance() as AdsContext).baseContext === app,
            f.resources === ctx.resources && f.fallback == FontFallback.DEFAULT, !h.onItemSelected(MenuModel(), RoboMenuItem()),
            DialogTracker.dialogs.last().get() === d, CastMetrics.counts[cf] == n + 1,
            got == listOf(1, 2, 7L, "sig", "3: no fill", "js")))
    }

    @Test fun springsAndStack() {
        // get(1) pairs the shared 0.5f and 200f with the vector's second component, 2f.
        assertEquals(FloatSpring(0.5f, 200f, 2f), TH(0.5f, 200f, AnimVector(1f, 2f)).get(1))
        // Peeking an empty stack throws MissingEntry. After two pushes, the last triple pushed is
        // on top.
        val h = TH(26); assertThrows(MissingEntry::class.java) { h.peekEntry() }
        h.pushEntry(1, 2, 3); h.pushEntry(4, 5, 6)
        assertEquals(StackEntry(4, 5, 6), h.peekEntry())
    }

    @Test fun webViewBridge() {
        val ih = InvocationHandler { _, _, _ -> null }; val ok = CallbackHandler::class.java.getMethod("onSuccess", Any::class.java)
        // The proxy stands in for the boundary interface. startUpWebView answers each callback
        // handler after the first argument with onSuccess("r" + index), getSupportedFeatures
        // returns ["A"], and every other method returns ih.
        val h = TH(SupportUtils.castTo(WebViewProviderFactoryBoundaryInterface::class.java, InvocationHandler { _, m, a ->
            when (m.name) {
                "getSupportedFeatures" -> arrayOf("A")
                "startUpWebView" -> a!!.drop(1).forEachIndexed { i, x -> (x as InvocationHandler).invoke(null, ok, arrayOf("r$i")) }
                else -> ih
            }
        }), 0)
        // The executor runs tasks inline, so callbacks land before the assertion without any
        // looper idle.
        val sc = StartupConfig { it.run() }
        h.startUpWebView(sc, object : StartupCallback(null, 0) { override fun onSuccess(r: Any?) { got += r } })
        // With two callbacks, the first reports r0 to cb as a success, and the second's
        // onSuccess(r1) reaches cb as a failure, giving "fail r1".
        h.startUpWebViewWithCallbacks(sc, cb)
        assertEquals(listOf("r0", "r0", "fail r1"), got)
        // Each factory method must wrap the boundary object it received, ih, in a proxy whose
        // handler is that same object.
        for (p in listOf(h.createWebView(WebView(ctx)), h.getStatics(), h.getProfileStore())) assertSame(ih, Proxy.getInvocationHandler(p))
        assertArrayEquals(arrayOf("A"), h.getSupportedFeatures())
    }

    @Test fun adViewsOrDialogReleased() {
        val ah = AdViewHolder(ctx); val w = listOf(WebView(ctx), WebView(ctx)); val h = TH(AdController(ah, "ad") { }, 20)
        FrameLayout(ctx).addView(ah); ah.primaryView = w[0]; ah.secondaryView = w[1]
        // Stopping playback pauses both the primary and secondary web views. Releasing then
        // detaches the holder from its parent and destroys both views.
        h.stopPlayback(); assertTrue(w.all { shadowOf(it).wasOnPauseCalled() })
        h.releaseResources(); assertTrue(ah.parent == null && w.all { shadowOf(it).wasDestroyCalled() })
        val d = Dialog(act()).apply { show() }
        // For a dialog owner, releasing dismisses a dialog that is showing.
        TH(DialogOwner(d), 0).releaseResources(); assertFalse(d.isShowing)
    }

    @Test fun childrenByZ() {
        val g = FrameLayout(ctx); val v = List(3) { View(ctx) }; v[0].z = 2f; v.forEach(g::addView)
        // With the flag true, children come in ascending z and keep child order among equal z
        // (v[1], v[2], then v[0] at z 2). With the flag false, they come in plain child order.
        for (b in listOf(true, false)) TH(0).traverseViews(g, JSONObject(), { x, _, _ -> got += x }, b)
        assertEquals(listOf(v[1], v[2], v[0]) + v, got)
    }

    @Test fun sessionRootsByZ() {
        val a = act(); val box = FrameLayout(a); val v = List(2) { View(a) }; v.forEach(box::addView)
        // While box is fully transparent, only the dialog's root is expected, so the activity's
        // root is skipped.
        box.alpha = 0f; a.setContentView(box)
        // The dialog's decor view gets z -1, below the activity's decor view, and idle() lets the
        // show finish attaching it.
        val dc = View(a); val d = Dialog(a).apply { setContentView(dc); show() }; val dv = d.window!!.decorView; dv.z = -1f; idle()
        // The registry is a static singleton and is reset to null at the end, so later tests don't
        // see these sessions.
        val reg = SessionRegistry(); SessionRegistry.instance = reg
        (v + dc).forEach { reg.sessions += TrackedSession(it) }
        // With a null root, the holder walks the roots of the registered sessions and passes its
        // wrapped holder t to the callback. The two sessions inside one activity yield that
        // activity's root only once.
        val t = TH(0); TH(t, 18).traverseViews(null, JSONObject(), { x, th, _ -> assertSame(t, th); got += x }, false)
        box.alpha = 1f; TH(t, 18).traverseViews(null, JSONObject(), { x, _, _ -> got += x }, false); SessionRegistry.instance = null
        // Expected: dv alone from the transparent pass, then dv and the activity's root in
        // ascending z.
        assertEquals(listOf(dv, dv, a.window.decorView), got)
    }

    @Test fun protoLists() {
        // b, c and d share one empty list, which checks that merging aliased fields does not leak
        // elements between them.
        val src = g5().apply { a = mutableListOf(1); b = mutableListOf(); c = b; d = b; e = mutableListOf(2) }
        val h = TH(g5(), 0); h.mergeProto(src); h.mergeProto(src); val r = h.finishProtoBuilder()
        // Merging the same source twice appends, so a becomes [1, 1] and e becomes [2, 2].
        assertEquals(listOf(listOf(1, 1), listOf(), listOf(), listOf(), listOf(2, 2)), listOf(r.a, r.b, r.c, r.d, r.e))
        // The built lists are read-only. A second finishProtoBuilder on the same holder throws, so
        // each holder is finished once.
        assertThrows(UnsupportedOperationException::class.java) { r.a.add(3) }
        assertThrows(NullPointerException::class.java) { h.finishProtoBuilder() }
    }

    @Test fun backgroundLoad() = runBlocking<Unit> {
        // getOrThrow rethrows any failure, and the supplier must have run on a thread other than
        // the test's.
        assertNotSame(Thread.currentThread(), TH({ Thread.currentThread() }, 0).loadInBackground().getOrThrow())
    }

    @Test fun cueTimeline() {
        // no is Long.MIN_VALUE + 1 and is used as an unset time, both as a start and as an end.
        val a = object : CueList {}; val no = -9223372036854775807L; val h = TH(0)
        assertEquals(listOf(false, true), listOf(h.insertSample(TimedCues(10, 15, a), 3), h.insertSample(TimedCues(0, 5, a), 3)))
        assertFalse(TH(0).apply { insertSample(TimedCues(0, 9, a), 0) }.insertSample(TimedCues(-5, 9, a), 3))
        // An unset start is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { h.insertSample(TimedCues(no, 1, a), 0) }
        // The sync points are every start and end, here 0, 5, 10 and 15. findPreviousSync gives
        // the largest point not above the time (12 gives 10, and 10 gives 10) and gives no before
        // the first point.
        assertEquals(listOf(no, 5L, 10, 10, 15), listOf(-1L, 7, 10, 12, 20).map(h::findPreviousSync))
        // findNextSync gives the smallest point strictly after the time, so 15 has none and yields
        // Long.MIN_VALUE, while -1 yields 0.
        assertEquals(listOf(0L, 5, 10, 15, Long.MIN_VALUE), listOf(-1L, 3, 7, 12, 15).map(h::findNextSync))
        // 3 falls inside [0, 5], while 7 lies in the gap before 10 and -1 precedes everything, so
        // both give the empty list.
        assertEquals(listOf(a, EmptyCueList.INSTANCE, EmptyCueList.INSTANCE), listOf(3L, 7, -1).map(h::getSampleAt))
        // Unlike an unset start, an unset end is accepted.
        h.insertSample(TimedCues(20, no, a), 0)
        val starts = { got.add((h.value as List<*>).map { (it as TimedCues).startTimeUs }) }
        // discardBefore(12) drops [0, 5] but keeps [10, 15], which still covers 12. At 17, only
        // the cue starting at 20 remains.
        h.discardBefore(12); starts(); h.discardBefore(17); starts(); h.clear(); starts()
        assertEquals(listOf(listOf(10L, 20), listOf(20L), listOf()), got)
    }

    /**
     * loaded and destroyed are mutable, so a test can load a phase late and later check that it
     * was destroyed.
     */
    private class Phase(var loaded: Boolean, var destroyed: Boolean = false) : PhaseController {
        override fun isLoaded() = loaded
        override fun destroy() { destroyed = true }
    }

    private val ad = object : Ad("ad") {
        override fun onShowFailed(e: PhaseError) { got += "show $e" }
        override fun onExpired() { got += "expired" }
    }

    /**
     * Each coordinator reports into got, and its weak ad reference points at ad, which logs show
     * failures and expiry.
     */
    private fun coordinator() = AdPhaseCoordinator("c", object : CoordinatorListener {
        override val adRef = WeakReference<Ad>(ad)
        override fun onFailed(c: AdPhaseCoordinator, e: PhaseError) { got += "failed $e" }
        override fun onLoaded(c: AdPhaseCoordinator) { got += "loaded" }
    }, CacheConfig("auto"))

    @Test fun phasesLoadOrFail() {
        val c = coordinator(); val p = Phase(false); val q = AdPhase(p); val h = TH(c, 0); val e = PhaseError("e")
        c.phases += listOf(AdPhase(Phase(true)), q); c.setActivePhase(q)
        // A null phase is ignored.
        h.onAdPhaseLoaded(null); assertTrue(got.isEmpty())
        // Only the active phase, once loaded, is reported, and only once. The later failure adds
        // nothing, and the coordinator ends with no current phase.
        p.loaded = true; h.onAdPhaseLoaded(q); h.onAdPhaseLoaded(q); h.onAdPhaseFailToLoad(null, e)
        assertEquals(listOf("loaded"), got); assertNull(c.current)
        val c2 = coordinator(); c2.phases += q; val h2 = TH(c2, 0)
        // These two failure calls yield a single "failed e", and the phase list ends empty with p
        // destroyed.
        h2.onAdPhaseFailToLoad(q, e); h2.onAdPhaseFailToLoad(null, e)
        assertEquals(listOf("loaded", "failed e"), got); assertTrue(c2.phases.isEmpty() && p.destroyed)
    }

    @Test fun failsWhileShowing() {
        val c = coordinator(); val h = TH(c, 0); val p = Phase(true); val q = AdPhase(p); val e = PhaseError("e")
        c.state.showing.set(true); repeat(2) { h.onAdPhaseFailToLoad(null, e) }
        idle(); c.phases += q
        h.onAdPhaseCommitVisible(q); h.onAdPhaseFailToLoad(null, e)
        repeat(2) { h.onAdPhaseCommitVisibleFailed(q, PhaseError("s")) }
        // Across all these steps only three events are expected: one expiry, one load failure
        // whose message is wrapped with the cache type auto, and one show failure. The repeated
        // calls must add nothing.
        assertEquals(listOf("expired", "failed Fail to load after show (CacheType - auto) - e", "show s"), got)
        assertTrue(p.destroyed && c.phases.isEmpty())
    }

    @Test fun screenshot() {
        val sent = ArrayList<UploadRequest>(); fun bmp(w: Int, h: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The uploader refuses target c by returning false, so only a and b are sent and left
        // pending.
        val job = ScreenshotJob(listOf("a", "b", "c"), 2.0, Uploader { it.target != "c" && sent.add(it) }, "R") { got += it }
        val b = bmp(1080, 1920); val h = TH(job, 16); h.onBitmapReady(b)
        // The scale 2.0 divides each side, so 1080 x 1920 becomes 540 x 960 in every upload.
        assertEquals(listOf(true, 2, List(2) { 540 to 960 }), listOf(b.isRecycled, job.pending.size, sent.map { it.bitmap.width to it.bitmap.height }))
        // Completing one of the two uploads reports nothing yet.
        sent[0].complete(); assertTrue(got.isEmpty())
        sent[1].complete(); h.runIfNotCancelled()
        job.cancelled.set(true); h.runIfNotCancelled()
        val b2 = bmp(4, 4); h.onBitmapReady(b2)
        // A bitmap that arrives after cancellation is still recycled. The two R entries are all
        // that the final completion and the runs add.
        assertTrue(b2.isRecycled); assertEquals(listOf("R", "R"), got)
    }

    @Test @Config(shadows = [CancelOnRecycle::class]) fun screenshotCancelledWhileScaling() {
        val job = ScreenshotJob(listOf("a"), 2.0, Uploader { got.add(it) }, "R") { got += it }
        // Recycling the original cancels the job while it scales. Both recycled bitmaps were live,
        // and nothing is uploaded or reported.
        CancelOnRecycle.job = job; TH(job, 16).onBitmapReady(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        assertEquals(listOf(true, true), CancelOnRecycle.wasLive); assertTrue(got.isEmpty())
    }

    @Test fun skipCountdown() {
        val c = SkipController("skip", object : SkipListener {
            override fun onSkipProgress(p: Int, s: Int) { got += "$p/$s" }
            override fun onSkipReady() { got += "ready" }
        })
        val at = { ms: Int -> TH(c, 0).updateSkipProgress(0f, 0, ms) }
        // Before a duration is set, nothing is reported. With a duration of 5 s and 2000 ms
        // elapsed, 2000 of 5000 is 40% with 3 s left, which gives "40/3".
        at(2000); c.skipState.duration = 5f; c.playback.mode = 2; c.playback.pendingCount = 1; at(2000)
        // Back in mode 0, a second 2000 adds nothing. 1999 gives 39% (floored from 39.98) and 4 s
        // (3.001 rounded up). 5000 reaches ready, and 6000 adds nothing further.
        c.playback.mode = 0; listOf(2000, 1999, 5000, 6000).forEach(at)
        assertEquals(listOf("40/3", "39/4", "ready"), got)
    }

    @Test fun xmlResponse() {
        val h = TH(6); val u = Uri.parse("https://h/m.mpd"); val io = IOException()
        val mpd = "<MPD><Period><SegmentTemplate media=\"s.ts\"/><Representation id=\"r\"/></Period></MPD>"
        assertEquals("r", (h.parseXmlResponse(u, SourceStream(mpd.byteInputStream())) as ManifestDocument).representations.single().id)
        // A broken XML declaration must surface as ParseFailure.
        assertThrows(ParseFailure::class.java) { h.parseXmlResponse(u, SourceStream("<?xml encoding>".byteInputStream())) }
        // An I/O error is rethrown as the same instance, not wrapped.
        assertSame(io, assertThrows(IOException::class.java) {
            h.parseXmlResponse(u, SourceStream(object : InputStream() { override fun read(): Int = throw io }))
        })
    }

    @Test fun menu() {
        val tb = Toolbar(ctx); val m = MenuModel(); val h = TH(tb, 0); repeat(2) { tb.H.b += HostMenuEntry { x -> got += x } }
        // Two entries and two calls yield only two invocations, so exactly one call passes m to
        // both entries: either the first, with no presenter, or the second, with the overflow
        // open.
        h.populateMenu(m); tb.b.u = object : Toolbar.ActionMenuPresenter() { override fun isOverflowShowing() = true }
        h.populateMenu(m)
        assertEquals(listOf(m, m), got)
    }

    @Test fun keyboard() {
        val a = act(); val e = EditText(a); a.setContentView(e)
        val imm = shadowOf(a.getSystemService(InputMethodManager::class.java))
        val b = Robolectric.buildActivity(Activity::class.java).setup().get(); val f = EditText(b); b.setContentView(f)
        // f's activity never received window focus, so focus moves but the soft keyboard stays
        // hidden, unlike e below.
        TH(f, 0).requestFocusSafely(); idle(); assertTrue(f.isFocused && !imm.isSoftInputVisible)
        TH(e, 0).requestFocusSafely(); idle(); assertTrue(e.isFocused && imm.isSoftInputVisible)
        TH(e, 0).hideKeyboard(); assertFalse(imm.isSoftInputVisible)
    }

    @Test fun parameters() {
        val h = TH(DatabaseOpenHelper(ctx, null, RefHolder(19), DatabaseCallback(1), false).writableDatabase, 0)
        // Saving key 1 twice keeps the later value, and a key never saved reads as null.
        h.saveParameter(1, "a"); h.saveParameter(2, "b"); h.saveParameter(1, "c")
        assertEquals(listOf("c", null), listOf(h.readParameter(1), h.readParameter(3)))
        assertEquals(mapOf(1 to "c", 2 to "b"), h.readAllParameters())
    }

    @Test fun pager() {
        val p = PagerView(ctx); val h = TH(PagerControls(p), 0)
        // p must be on item 2 after these two calls and must stay there once scrolling is
        // disabled.
        h.onPageSelected(PagerView(ctx)); h.onPageSelected(p); got += p.currentItem
        p.canScroll = false; h.onPageSelected(p); got += p.currentItem
        assertEquals(listOf(2, 2), got)
    }

    @Test fun postedToMain() {
        val e = CreativeError(); val h = TH(AdController(AdViewHolder(ctx), "ad") { got += it }, 20)
        // All three are posted to the main looper, so nothing lands before idle(), and then they
        // run in call order.
        h.onPlaceholderClosed(cb) { got += 1 }; h.notifyPlaceholderClosed(cb) { got += 2 }; h.notifyBrokenCreative(e)
        assertTrue(got.isEmpty()); idle(); assertEquals(listOf(1, 2, e), got)
    }

    @Test fun viewLocation() {
        // A null view and an unattached view both report x and y as 0, with width and height taken
        // from the layout.
        val h = TH(19); val v = View(ctx).apply { layout(0, 0, 30, 40) }; val j = listOf(null, v).map { h.getViewLocation(it).toString() }
        assertEquals(listOf("""{"x":0,"y":0,"width":0,"height":0}""", """{"x":0,"y":0,"width":30,"height":40}"""), j)
        act().setContentView(v); v.translationX = 5f; v.translationY = 7f; idle()
        // Once attached, translationX shows up directly in x.
        assertEquals(listOf(5, 63), h.getViewLocation(v).run { listOf(getInt("x"), getInt("y")) })
    }
}
