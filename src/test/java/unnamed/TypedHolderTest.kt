package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.RemoteException
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.explorestack.protobuf.g5
import com.google.android.gms.ads.AdError
import com.kakiradios.italie.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.xmlpull.v1.XmlPullParserFactory
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class TypedHolderTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val got = ArrayList<Any?>()
    private val cb = object : ResultCallback {
        override fun onSuccess(result: Any?) { got += result }
        override fun onFailure(error: Any?) { got += "fail $error" }
    }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()

    @Test fun valuesByTagAndTrivialJobs() {
        val sink = object : SignalSink {
            override fun reportSignals(signals: String) {}
            override fun reportError(error: String) {}
        }
        val js = JsEngineHolder(TaskQueue { })
        val ref = AtomicReference<ResultValue>(); val r = ResultValue()
        TypedHolder(ref, 0).setResult(r)
        val h = TypedHolder(0)
        h.onIdle(); h.onEvent(EventSource(), SourceEvent()); h.onConfigChanged(ConfigChange()); h.runIfNotCancelled()
        h.invokeCallback(cb) { got += 1 }; h.invokeAction(cb) { got += 2 }
        var t = 0L
        TypedHolder(TimestampOwner(CoroutineScope(Dispatchers.Unconfined)), 0).notifyTimestamp(7) { t = it }
        val fonts = TypedHolder(ctx.resources, 0).loadFonts(FontRequest()) as ResourceFontLoader
        assertEquals(List(16) { true }, listOf(TypedHolder(7).value is HolderState, TypedHolder(26).value is ArrayDeque<*>,
            TypedHolder(6).value is XmlPullParserFactory, (TypedHolder(19).value as IntArray).contentEquals(IntArray(2)),
            TypedHolder(3).value is ArrayList<*>, TypedHolder("v", 3).value == "v", TypedHolder(3, true).value == null,
            TypedHolder(SignalCollector(), sink).value === sink, TypedHolder(JsEngineManager(), js).value === js,
            (TypedHolder(MyApplication.instance, "s", null).createInstance() as AdsContext).baseContext === MyApplication.instance,
            fonts.resources === ctx.resources && fonts.fallback == FontFallback.DEFAULT,
            !h.onItemSelected(MenuModel(), RoboMenuItem()), ref.get() === r, got == listOf(1, 2), t == 7L, h.value == ArrayList<Any>()))
    }

    @Test fun springPerEntry() {
        assertEquals(FloatSpring(0.5f, 200f, 2f), TypedHolder(0.5f, 200f, AnimVector(1f, 2f)).get(1))
        assertEquals(0, (TypedHolder(1f, 1f, AnimVector()).value as Array<*>).size)
    }

    @Test fun entryStack() {
        val h = TypedHolder(26)
        assertThrows(MissingEntry::class.java) { h.getSupportedFeaturesPeek() }
        h.pushEntry(1, 2, 3); h.pushEntry(4, 5, 6)
        assertEquals(StackEntry(4, 5, 6), h.getSupportedFeaturesPeek())
    }

    @Test fun webViewProviderBridge() {
        val ih = InvocationHandler { _, _, _ -> null }
        val run = Runnable::class.java.getMethod("run")
        val f = object : WebViewProviderFactoryBoundaryInterface {
            override fun createWebView(webView: WebView) = ih
            override fun getStatics() = ih
            override fun getProfileStore() = ih
            override fun getSupportedFeatures() = arrayOf("A")
            override fun startUpWebView(config: InvocationHandler, callback: InvocationHandler) {
                got += config.invoke(null, ConfigHandler::class.java.getMethod("getBackgroundExecutor"), null)
                callback.invoke(null, CallbackHandler::class.java.getMethod("onSuccess", Any::class.java), arrayOf("up"))
            }
            override fun startUpWebView(config: InvocationHandler, onSuccess: InvocationHandler, onFailure: InvocationHandler) {
                onSuccess.invoke(null, run, arrayOf("ok")); onFailure.invoke(null, run, arrayOf("bad"))
            }
        }
        val ex = Executor { it.run() }
        val h = TypedHolder(f, 0)
        h.startUpWebView2(StartupConfig(ex), object : StartupCallback(null, 0) {
            override fun onSuccess(result: Any?) { got += result }
        })
        h.startUpWebViewWithCallbacks(StartupConfig(ex), cb)
        assertEquals(listOf(ex, "up", "ok", "fail bad"), got)
        for (p in listOf(h.createWebView(WebView(ctx)), h.getStatics(), h.getProfileStore())) assertSame(ih, Proxy.getInvocationHandler(p))
        assertArrayEquals(arrayOf("A"), h.getSupportedFeatures2())
    }

    @Test fun adViewsPausedThenReleased_elseDialogDismissed() {
        val holder = AdViewHolder(ctx); FrameLayout(ctx).addView(holder)
        val w = listOf(WebView(ctx), WebView(ctx)); holder.primaryView = w[0]; holder.secondaryView = w[1]
        val h = TypedHolder(AdController(holder, "ad") { }, 20)
        h.stopPlayback()
        assertTrue(shadowOf(w[0]).wasOnPauseCalled() && shadowOf(w[1]).wasOnPauseCalled())
        h.releaseResources()
        assertNull(holder.parent)
        assertTrue(shadowOf(w[0]).wasDestroyCalled() && shadowOf(w[1]).wasDestroyCalled())
        val d = Dialog(activity()).apply { show() }
        TypedHolder(DialogOwner(d), 0).releaseResources(); TypedHolder(DialogOwner(null), 0).releaseResources()
        assertFalse(d.isShowing)
    }

    @Test fun childrenByZ() {
        val g = FrameLayout(ctx); val v = List(3) { View(ctx) }; v[0].z = 2f; v.forEach(g::addView)
        val h = TypedHolder(0)
        h.traverseViews(g, JSONObject(), { x, th, _ -> assertSame(h, th); got += x }, true)
        h.traverseViews(g, JSONObject(), { x, _, _ -> got += x }, false)
        h.traverseViews(View(ctx), JSONObject(), { x, _, _ -> got += x }, false)
        assertEquals(listOf(v[1], v[2], v[0]) + v, got)
    }

    @Test fun sessionRootsByZOnce() {
        val act = activity(); val box = FrameLayout(act); val v = List(3) { View(act) }
        v[2].alpha = 0f; v.forEach(box::addView); act.setContentView(box)
        val other = View(act); val d = Dialog(act).apply { setContentView(other); show() }
        d.window!!.decorView.z = -1f; idle()
        val reg = SessionRegistry(); SessionRegistry.instance = reg
        val target = TypedHolder(0); val h = TypedHolder(target, 18)
        val visit = ViewVisitor { x, th, _ -> assertSame(target, th); got += x }
        reg.sessions += TrackedSession(v[2]); h.traverseViews(null, JSONObject(), visit, false)
        assertEquals(emptyList<Any>(), got)
        (v + other).forEach { reg.sessions += TrackedSession(it) }; h.traverseViews(null, JSONObject(), visit, false)
        SessionRegistry.instance = null
        assertEquals(listOf(d.window!!.decorView, act.window.decorView), got)
    }

    @Test fun protoListsMergedThenSealed() {
        val src = g5().apply { a = mutableListOf(1); b = mutableListOf(); c = mutableListOf(); d = mutableListOf(); e = mutableListOf(2) }
        val h = TypedHolder(g5(), 0); h.mergeProto(src); h.mergeProto(src)
        val r = h.finishProtoBuilder()
        assertEquals(listOf(listOf(1, 1), listOf(), listOf(), listOf(), listOf(2, 2)), listOf(r.a, r.b, r.c, r.d, r.e))
        assertThrows(UnsupportedOperationException::class.java) { r.a.add(3) }
        assertThrows(NullPointerException::class.java) { h.finishProtoBuilder() }
    }

    @Test fun backgroundLoad() {
        runBlocking {
            val here = Thread.currentThread()
            assertNotSame(here, TypedHolder({ Thread.currentThread() }, 0).loadInBackground().getOrThrow())
            assertEquals("x", TypedHolder({ error("x") }, 0).loadInBackground().exceptionOrNull()?.message)
        }
    }

    @Test fun cueTimeline() {
        val a = object : CueList {}; val none = -9223372036854775807L
        val h = TypedHolder(0)
        assertEquals(none, h.findPreviousSync(1)); assertEquals(Long.MIN_VALUE, h.findNextSync(1))
        assertFalse(h.insertSample(TimedCues(10, 15, a), 3))
        assertTrue(h.insertSample(TimedCues(0, 5, a), 3))
        assertFalse(TypedHolder(0).apply { insertSample(TimedCues(0, 9, a), 0) }.insertSample(TimedCues(-5, 9, a), 3))
        assertThrows(IllegalArgumentException::class.java) { h.insertSample(TimedCues(none, 1, a), 0) }
        assertEquals(listOf(none, 5L, 10, 10, 15), listOf(-1L, 7, 10, 12, 20).map(h::findPreviousSync))
        assertEquals(listOf(0L, 5, 10, 15, Long.MIN_VALUE), listOf(-1L, 3, 7, 12, 15).map(h::findNextSync))
        assertEquals(listOf(0, 2, 2), listOf(-5L, 10, 25).map(h::findIndexAt))
        assertSame(a, h.getSampleAt(3))
        assertSame(EmptyCueList.INSTANCE, h.getSampleAt(7)); assertSame(EmptyCueList.INSTANCE, h.getSampleAt(-1))
        h.insertSample(TimedCues(20, none, a), 0)
        val starts = { (h.value as List<*>).map { (it as TimedCues).startTimeUs } }
        h.discardBefore(12); assertEquals(listOf(10L, 20), starts())
        h.discardBefore(17); assertEquals(listOf(20L), starts())
        h.clear(); assertEquals(listOf<Long>(), starts())
    }

    private class Phase(var loaded: Boolean) : PhaseController {
        var destroyed = false
        override fun isLoaded() = loaded
        override fun destroy() { destroyed = true }
    }

    private inner class RecAd : Ad("ad") {
        override fun onShowFailed(error: PhaseError) { got += "show $error" }
        override fun onExpired() { got += "expired" }
    }

    private fun coordinator(ad: Ad) = AdPhaseCoordinator("c", object : CoordinatorListener {
        override val adRef = WeakReference(ad)
        override fun onFailed(coordinator: AdPhaseCoordinator, error: PhaseError) { got += "failed $error" }
        override fun onLoaded(coordinator: AdPhaseCoordinator) { got += "loaded" }
    }, CacheConfig("auto"))

    @Test fun phasesLoadOrFailOnce() {
        val ad = RecAd(); val c = coordinator(ad); val p = Phase(false); val q = AdPhase(p)
        c.phases += listOf(AdPhase(Phase(true)), q); c.setActivePhase(q)
        val h = TypedHolder(c, 0)
        h.onAdPhaseLoaded(null); assertEquals(listOf<Any>(), got)
        p.loaded = true; h.onAdPhaseLoaded(q); h.onAdPhaseLoaded(q); h.onAdPhaseFailToLoad(null, PhaseError("e"))
        assertEquals(listOf("loaded"), got); assertNull(c.current)
        val c2 = coordinator(ad); c2.phases += q; val h2 = TypedHolder(c2, 0)
        h2.onAdPhaseFailToLoad(q, PhaseError("e")); h2.onAdPhaseFailToLoad(null, PhaseError("e2"))
        assertEquals(listOf("loaded", "failed e"), got); assertTrue(c2.phases.isEmpty() && p.destroyed)
    }

    @Test fun showingFailures() {
        val ad = RecAd(); val c = coordinator(ad); val h = TypedHolder(c, 0); val p = Phase(true)
        c.state.showing.set(true)
        h.onAdPhaseFailToLoad(null, PhaseError("e")); h.onAdPhaseFailToLoad(null, PhaseError("e"))
        assertEquals(listOf(13, 13), listOf(c.state.status.get(), ad.state.status.get()))
        idle(); assertEquals(listOf("expired"), got)
        val q = AdPhase(p); c.phases += q
        h.onAdPhaseCommitVisible(q); h.onAdPhaseFailToLoad(null, PhaseError("e"))
        assertSame(q, c.visiblePhase)
        h.onAdPhaseCommitVisibleFailed(q, PhaseError("s")); h.onAdPhaseCommitVisibleFailed(q, PhaseError("s"))
        assertEquals(listOf("expired", "failed Fail to load after show (CacheType - auto) - e", "show s"), got)
        assertTrue(p.destroyed && c.phases.isEmpty())
    }

    @Test fun screenshotUploads() {
        val sent = ArrayList<UploadRequest>()
        val job = ScreenshotJob(listOf("a", "b", "c"), 2.0, Uploader { it.target != "c" && sent.add(it) }, "R") { got += it }
        val bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        val h = TypedHolder(job, 16); h.onBitmapReady(bmp)
        assertTrue(bmp.isRecycled)
        assertEquals(listOf(540 to 960, 540 to 960), sent.map { it.bitmap.width to it.bitmap.height })
        assertEquals(2, job.pending.size)
        sent[0].complete(); assertEquals(listOf<Any>(), got)
        sent[1].complete(); h.runIfNotCancelled(); assertEquals(listOf("R", "R"), got)
        TypedHolder(ScreenshotJob(listOf(1), 1.0, Uploader { false }, "S") { got += it }, 16).onBitmapReady(bmp)
        job.cancelled.set(true); h.runIfNotCancelled()
        val b2 = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888); h.onBitmapReady(b2)
        assertTrue(b2.isRecycled); assertEquals(listOf("R", "R", "S"), got)
    }

    @Test fun skipCountdown() {
        val c = SkipController("skip", object : SkipListener {
            override fun onSkipProgress(percent: Int, secondsLeft: Int) { got += "$percent/$secondsLeft" }
            override fun onSkipReady() { got += "ready" }
        })
        val h = TypedHolder(c, 0)
        h.updateSkipProgress(0f, 0, 2000)
        c.skipState.duration = 5f; c.playback.mode = 2; c.playback.pendingCount = 1
        h.updateSkipProgress(0f, 0, 2000)
        c.playback.mode = 0
        for (ms in listOf(2000, 1999, 5000, 6000)) h.updateSkipProgress(0f, 0, ms)
        assertEquals(listOf("40/3", "39/4", "ready"), got)
    }

    @Test fun xmlErrorPaths() {
        val h = TypedHolder(6); val u = Uri.parse("https://example.com/m.mpd")
        assertThrows(ParseFailure::class.java) { h.parseXmlResponse(u, SourceStream("<?xml encoding>".byteInputStream())) }
        val io = IOException("down")
        val thrown = assertThrows(IOException::class.java) {
            h.parseXmlResponse(u, SourceStream(object : InputStream() { override fun read(): Int = throw io }))
        }
        assertSame(io, thrown)
    }

    @Test fun menuPreparedUnlessOverflowShows() {
        val tb = Toolbar(ctx); val m = MenuModel()
        repeat(2) { tb.H.b += HostMenuEntry { x -> got += x } }
        val h = TypedHolder(tb, 0); h.populateMenu(m)
        tb.b.u = object : Toolbar.ActionMenuPresenter() { override fun isOverflowShowing() = true }
        h.populateMenu(m)
        assertEquals(listOf(m, m), got)
    }

    @Test fun keyboardShownOnFocusAndHidden() {
        val act = activity(); val edit = EditText(act); act.setContentView(edit)
        val imm = shadowOf(act.getSystemService(InputMethodManager::class.java))
        TypedHolder(null, 0).requestFocusSafely(); TypedHolder(null, 0).hideKeyboard()
        TypedHolder(edit, 0).requestFocusSafely(); idle()
        assertTrue(edit.isFocused && imm.isSoftInputVisible)
        TypedHolder(edit, 0).hideKeyboard()
        assertFalse(imm.isSoftInputVisible)
    }

    @Test fun parametersTable() {
        val h = TypedHolder(DatabaseOpenHelper(ctx, null, RefHolder(19), DatabaseCallback(1), false).writableDatabase, 0)
        h.saveParameter(1, "a"); h.saveParameter(2, "b"); h.saveParameter(1, "c")
        assertEquals(listOf("c", null), listOf(h.readParameter(1), h.readParameter(3)))
        assertEquals(mapOf(1 to "c", 2 to "b"), h.readAllParameters())
    }

    @Test fun pagerNextPage() {
        val p = PagerView(ctx, 3); val h = TypedHolder(PagerControls(p), 0)
        h.onPageSelected(p); h.onPageSelected(p); h.onPageSelected(p); got += p.currentItem
        h.onPageSelected(PagerView(ctx, 3)); got += p.currentItem
        p.canScroll = false; h.onPageSelected(PagerView(ctx, 3)); h.onPageSelected(p); got += p.currentItem
        assertEquals(listOf(2, 1, 1), got)
    }

    @Test fun placeholderAndBrokenCreativePostedToMain() {
        val e = CreativeError()
        val h = TypedHolder(AdController(AdViewHolder(ctx), "ad") { got += it }, 20)
        h.onPlaceholderClosed(cb) { got += 1 }; h.notifyPlaceholderClosed(cb) { got += 2 }; h.notifyBrokenCreative(e)
        assertEquals(listOf<Any>(), got)
        idle(); assertEquals(listOf(1, 2, e), got)
    }

    @Test fun viewLocation() {
        val h = TypedHolder(19); val v = View(ctx).apply { layout(0, 0, 30, 40) }
        assertEquals("""{"x":0,"y":0,"width":0,"height":0}""", h.getViewLocation(null).toString())
        assertEquals("""{"x":0,"y":0,"width":30,"height":40}""", h.getViewLocation(v).toString())
    }

    @Test fun signalsToSinkRemoteErrorLogged() {
        val h = TypedHolder(SignalCollector(), object : SignalSink {
            override fun reportSignals(signals: String) { got += signals; throw RemoteException() }
            override fun reportError(error: String) { got += error; throw RemoteException() }
        })
        h.onSuccess("sig"); h.onFailure(AdError(3, "no fill"))
        assertEquals(listOf("sig", "3: no fill"), got)
    }

    @Test fun castDialogTrackedWeakly() {
        val d = CastDialog(); val f = CastFeature.CAST_DEFAULT_MEDIA_ROUTER_DIALOG; val n = CastMetrics.counts[f] ?: 0
        TypedHolder(d, 0).onSuccess(null as Void?)
        assertSame(d, DialogTracker.dialogs.last().get()); assertEquals(n + 1, CastMetrics.counts[f])
    }

    @Test fun jsSessionQueued() {
        val queued = ArrayList<Runnable>(); var opened = 0
        val h = TypedHolder(JsEngineManager(), JsEngineHolder(TaskQueue { queued += it }))
        h.startJsSession(object : JsEngine { override fun openSession() { opened++ } })
        assertThrows(NullPointerException::class.java) { h.startJsSession(null) }
        assertEquals(0, opened); queued.single().run(); assertEquals(1, opened)
    }
}
