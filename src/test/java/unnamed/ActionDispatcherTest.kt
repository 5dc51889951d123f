package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.view.View
import androidx.work.impl.WorkDatabase_Impl
import com.appodeal.ads.AdObject
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.mediation.facebook.FacebookMediationAdapter
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.kakiradios.italie.MyApplication
import java.nio.file.Files
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLinux
import java.io.File
import java.io.FileDescriptor

/** Robolectric's Linux shadow cannot open a directory, which ops 1 and 2 do to sync it. */
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
class DirectoryOpeningLinux : ShadowLinux() {
    override fun open(path: String, flags: Int, mode: Int): FileDescriptor =
        if (File(path).isDirectory) FileDescriptor() else super.open(path, flags, mode)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DirectoryOpeningLinux::class])
class ActionDispatcherTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private fun run(a: Any?, b: Any?, c: Any?, op: Int) = ActionDispatcher(a, b, c, op.toByte()).invoke()
    private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    private fun store() = AttributionStore(Files.createTempDirectory("st").toFile(), "inst-1")

    @Test
    fun trivialJobs() {
        val tracker = RequestTracker(); val r1 = TrackedRequest(); val r2 = TrackedRequest(); val ok = RequestOutcome(); val boom = IllegalStateException()
        run(tracker, r1, boom, 3); run(tracker, r1, ok, 4); run(tracker, r2, ok, 4)
        assertEquals(boom, (tracker.outcomes[r1] as RequestFailure).error); assertEquals(ok, tracker.outcomes[r2])
        val host = ModuleHost(ModuleRegistry()); val req = ModuleRequest(ModuleScope("k"))
        assertEquals(listOf("a", "b"), run(host, ModuleSpec("a", "b"), req, 11)); assertEquals(listOf("a", "b"), run(host, ModuleSpec("c"), req, 11))
        val runner = TaskRunner(); val task = RunnerTask { 7 }; var done = 0
        runner.activeTask = task
        assertEquals(7, run(runner, task, { done++ }, 15)); assertNull(run(runner, task, { done++ }, 15)); assertEquals(1, done)
        val spec = LayoutSpec(); val bounds = LayoutBounds(); val owner = LayoutOwner(LayoutState(bounds)); val input = LayoutInput()
        assertEquals(LayoutRequest(owner, spec, input, SpecPair(bounds, spec)), run(LazyHolder { spec }, owner, input, 16))
        val ads = AdsInitializer(); var inits = 0
        run(ads, ctx, InitCallback { inits++ }, 20); assertEquals(1, inits); assertEquals(ctx.applicationContext, ads.context)
        assertEquals("Attempting to assign conflicting values '1' and '2' to field 'f'", ActionDispatcher(1, "2", ValueHolder(FieldInfo("f"))).invoke())
        val calls = ArrayList<Any?>()
        ActionDispatcher("c", { calls.add("h") } as kotlin.jvm.functions.Function0<*>, { x: Any? -> calls.add(x) } as kotlin.jvm.functions.Function1<*, *>).invoke(); run({ calls.add("no") }, { x: Any? -> calls.add(x) }, null, 24)
        assertEquals(listOf("h", "c"), calls)
        val topic = Topic(); val expanded = MutableValue(false); var seen: Any? = null
        run({ t: Any? -> seen = t to expanded.value }, topic, expanded, 25); assertEquals(topic to true, seen)
        val view = HostView(ctx); val attach = AttachListener(); val release = ReleaseListener {}
        view.addOnAttachStateChangeListener(attach); ViewRegistry.entryFor(view).listeners.add(release)
        run(view, attach, release, 26); assertTrue(ViewRegistry.entryFor(view).listeners.isEmpty())
        val banner = com.appodeal.ads.u().apply { c.d = 1.5; c.f = "ssp" }
        val event = run(com.appodeal.ads.l3("banner", null), banner, com.appodeal.ads.segments.c(42), 28) as AdImpressionEvent.AdViewRender
        with(event.params) { assertEquals(listOf("banner", "00000000-0000-0000-0000-000000000000", "42", 1.5, "", "", "ssp"), listOf(adType, lineItemId, adId, ecpm, placement, demandSource, monetizationSsp)) }
        banner.i_2 = AdObject.AdSource("dsp"); banner.c.k = "main"
        with((run(com.appodeal.ads.l3("banner", "li"), banner, com.appodeal.ads.segments.c(1), 28) as AdImpressionEvent.AdViewRender).params) { assertEquals(listOf("li", "main", "dsp"), listOf(lineItemId, placement, demandSource)) }
        val native = com.appodeal.ads.y0.NativeAdObject("p"); val nativeView = com.appodeal.ads.nativead.a(); val ild = ImpressionLevelData()
        run(com.appodeal.ads.y0(native), nativeView, ild, 99)
        assertEquals(listOf(nativeView, ild, native), listOf(native.r, native.impressionLevelData, com.appodeal.ads.c0.c().lastShowError))
    }

    @Test
    fun appOpenLoadSkipsOrFailsOnce() {
        val events = ArrayList<String>()
        val cb = object : AppOpenCallbacks {
            override fun onSkipped() { events.add("skip") }
            override fun onLoaded(ad: AppOpenAd) { events.add("loaded") }
            override fun onFailed(code: Int, source: String, message: String) { events.add("$code $source $message") }
        }
        run(AppOpenAdLoader(ctx, false), cb, "unit", 0)
        val loader = AppOpenAdLoader(ctx, true)
        run(loader, cb, "unit", 0); run(loader, cb, "unit", 0)
        assertEquals(listOf("skip", "3 app_open_load No ad available for unit"), events); assertTrue(loader.finished)
    }

    @Test
    fun subscriptionsCompareAndSet() {
        val st = store(); val empty = SubscriptionState(emptyList())
        val one = SubscriptionState(listOf(SubscriptionPurchase("k1", "monthly", 5L, true)))
        assertEquals(true, run(st, empty, one, 1)); assertEquals(one, st.readSubscriptions())
        assertEquals(false, run(st, empty, empty, 1)); assertEquals(one, st.readSubscriptions())
        assertThrows(IllegalArgumentException::class.java) { run(st, one, SubscriptionState(one.subscriptions + one.subscriptions), 1) }
        assertNull(run(st, one, SubscriptionState(listOf(SubscriptionPurchase("k2", "x".repeat(131072), 1L, false))), 1))
        assertEquals(one, st.readSubscriptions())
    }

    @Test
    fun attributionCompareAndSet() {
        val st = store(); val next = AttributionState(true, AcquisitionChannel.ADS, 2, 9L, false, "camp")
        assertEquals(true, run(st, AttributionState(), next, 2)); assertEquals(next, st.readAttribution())
        assertEquals(false, run(st, AttributionState(), AttributionState(), 2))
        assertEquals(true, run(st, next, next.copy(adsCampaignId = null), 2)); assertNull(st.readAttribution().adsCampaignId)
    }

    @Test
    fun permitsDecrementOnlyInTheirEpoch() {
        val gate = PermitGate(); val counter = PermitCounter((3 shl 27) or 5); val holder = PermitHolder(counter)
        run(gate, holder, PermitTicket(3), 5); assertEquals((3 shl 27) or 4, counter.get())
        run(gate, holder, PermitTicket(2), 5); assertEquals((3 shl 27) or 4, counter.get())
        gate.closed = true
        assertThrows(IllegalStateException::class.java) { run(gate, holder, PermitTicket(3), 5) }
    }

    @Test
    fun inputTeardownAndTopicSelection() {
        val app = MyApplication.instance; val session = DefaultInputSession(); val focus = FocusTarget().apply { focused = true }; val text = MutableValue("abc")
        app.loading.value = true
        run(session, focus, text, 6)
        assertEquals(listOf(false, false, "", false, true), listOf(session.active, focus.focused, text.value, app.loading.value, app.syncManager.isCancelled))
        val topic = Topic(); app.loading.value = true
        run(topic, null, FocusTarget(), 8)
        assertEquals(listOf(topic, FeedSource("POPULAR"), 1, false), app.feedModel().run { listOf(selectedTopic.value, source.value, reloads.value) } + app.loading.value)
        run(null, DefaultInputSession(), FocusTarget(), 8)
        assertEquals(listOf(null, FeedSource("LOCAL"), 2), app.feedModel().run { listOf(selectedTopic.value, source.value, reloads.value) })
        MyApplication.instance = null
        try { app.loading.value = true; assertNull(run(null, FocusTarget(), text, 6)); assertEquals(true, app.loading.value) } finally { MyApplication.instance = app }
    }

    @Test
    fun dialogSheetAndLocalNetworkPrompt() = runBlocking {
        val flag = MutableValue(true); val dialog = DialogController(true)
        val kept = MutableValue(true)
        run(dialog, this, flag, 7); run(DialogController(false), this, kept, 7)
        val sheet = SheetState { it == SheetPosition.Expanded }; val locked = SheetState { false }
        assertEquals(true, run(sheet, this, sheet, 18)); assertEquals(true, run(locked, this, locked, 18))
        kotlinx.coroutines.yield()
        assertEquals(listOf(false, false, true, SheetPosition.Expanded, SheetPosition.Collapsed), listOf(dialog.visible.value, flag.value, kept.value, sheet.position.value, locked.position.value))
        var granted: Boolean? = null; val prompt = PromptState(); val empty = PromptState()
        run(ctx, prompt, MutableValue(LocalNetworkListener { granted = it }), 10); run(ctx, empty, MutableValue(null), 10)
        assertEquals(listOf(true, false, false), listOf(granted, prompt.visible.value, empty.visible.value))
    }

    @Test
    fun bringIntoViewAndResumeRequests() {
        val node = ScrollContainerNode(); val req = ViewRequestNode(node); val layer = LayerNode(View(ctx))
        assertThrows(IllegalStateException::class.java) { run(req, layer, BoundsSource(Bounds(0f, 0f, 1f, 1f)), 9) }
        node.placedSize = (100L shl 32) or 100L
        assertEquals(Bounds(0f, 90f, 10f, 100f), run(req, layer, BoundsSource(Bounds(0f, 150f, 10f, 160f)), 9))
        req.attached = false; assertNull(run(req, layer, BoundsSource(null), 9))
        val resumed = ArrayList<String>()
        fun request(name: String, b: Bounds?) = BringRequest({ b }, Continuation(EmptyCoroutineContext) { resumed.add(name) })
        val vector = node.pendingRequests.value as ObjectVector<*>
        listOf(request("far", Bounds(0f, 200f, 10f, 210f)), request("near", Bounds(0f, 0f, 10f, 10f)), request("gone", null)).forEach { vector.content[vector.size++] = it }
        node.pendingFocus = true; node.focused = Bounds(0f, 0f, 5f, 5f)
        val target = AnimationTarget()
        run(node, target, ScrollSpec(true), 12)
        assertEquals(listOf("gone", "near"), resumed); assertEquals(1, vector.size); assertFalse(node.pendingFocus); assertEquals(110f, target.target)
    }

    @Test
    fun composerRecordRestoresFields() {
        val state = ComposerState(); val outer = ContextEntry(); val entry = ContextEntry(); val data = DataSet(); val outerData = DataSet()
        state.context.current = outer; state.context.inserting = true; state.currentData = outerData; state.offsets = 1; state.pendingChanges = 2
        ActionDispatcher(state, entry, data, CompositionToken()).invoke()
        assertEquals(listOf(entry, false, data, null, null, null, null), state.records.single())
        assertEquals(listOf(outer, true, outerData, 1, 2), listOf(state.context.current, state.context.inserting, state.currentData, state.offsets, state.pendingChanges))
    }

    @Test
    fun networkCallbackUnregisteredOnlyWhenRegistered() {
        val cm = ctx.getSystemService(ConnectivityManager::class.java)!!; val cb = ConstraintNetworkCallback()
        cm.registerNetworkCallback(NetworkRequest.Builder().build(), cb)
        run(BooleanRef(), cm, cb, 14); assertEquals(setOf(cb), shadowOf(cm).networkCallbacks)
        run(BooleanRef().apply { element = true }, cm, cb, 14); assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
    }

    @Test
    fun cachedStatePerKey() {
        val cache = NodeCache(); val seen = ArrayList<Any?>(); val cb = { s: Any?, k: Any? -> seen.add(s); seen.add(k) }
        val first = run(cb, ObjectRef<Any?>().apply { element = cache }, CacheKey(1), 17).let { seen[0] as CachedState }
        first.valid = true
        run(cb, ObjectRef<Any?>().apply { element = cache }, CacheKey(1), 17)
        assertEquals(listOf(first, CacheKey(1), first, CacheKey(1)), seen); assertFalse(first.valid); assertEquals(cache, first.cache)
    }

    @Test
    fun bannerLoadsWithConsentExtras() {
        val view = AdView(ctx)
        run(view, AdConsent(true), ConsentStatus.REQUIRED, 19); assertNull(view.loadedRequest)
        run(view, AdConsent(true), ConsentStatus.OBTAINED, 19)
        val request = view.loadedRequest
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter::class.java).getString("npa"))
        assertTrue(request.getNetworkExtrasBundle(FacebookMediationAdapter::class.java).isEmpty)
        run(view, AdConsent(false), ConsentStatus.NOT_REQUIRED, 19); assertTrue(view.loadedRequest.getNetworkExtrasBundle(AdMobAdapter::class.java).isEmpty)
    }

    @Test
    fun layerOutlineRefreshAndInvalidate() {
        val owner = View(ctx); val layer = LayerNode(owner); val changed = BooleanRef()
        fun pass(shape: LayerShape, clip: Boolean) = run({ s: Any? -> (s as LayerScope).also { it.shape = shape; it.clip = clip; it.size = packed(10.5f, 20f) } }, layer, changed, 21)
        pass(LayerShape.Rectangle, true)
        assertEquals(listOf(Bounds(0f, 0f, 10.5f, 20f), Bounds(0f, 0f, 11f, 20f), true, false), listOf(layer.lastBounds, layer.lastOutsetBounds, changed.element, shadowOf(owner).wasInvalidated()))
        pass(LayerShape.Rectangle, true); assertFalse(changed.element); assertFalse(shadowOf(owner).wasInvalidated())
        pass({ _, _, _ -> ShapeOutline(null) }, true)
        assertEquals(listOf(Bounds.empty, Bounds.empty, true, true), listOf(layer.lastBounds, layer.lastOutsetBounds, changed.element, shadowOf(owner).wasInvalidated()))
    }

    @Test
    fun anchoredTrace() {
        val reader = GroupReader(listOf("root", "a", "b"), intArrayOf(-1, 0, 1))
        val x = TraceFrame("x", null, 0); val sink = TraceSink(listOf(x, TraceFrame("y", null, 0), TraceFrame("z", null, 5)), 2)
        val result = run(GroupAnchor(2), reader, sink, 22) as TraceResult
        assertEquals(TraceResult(listOf(x, TraceFrame("y", null, 1), TraceFrame("b", null, null), TraceFrame("a", null, 1), TraceFrame("root", null, 1)), true), result)
        assertEquals(TraceResult(listOf(TraceFrame("root", null, null)), false), run(null, GroupReader(listOf("root"), intArrayOf(-1)), TraceSink(emptyList(), 1), 22))
    }

    @Test
    fun workerProgressInTransaction() {
        val db = WorkDatabase_Impl(); val updater = ProgressUpdater(db); val running = UUID.randomUUID(); val queued = UUID.randomUUID()
        db.db.execSQL("INSERT INTO WorkSpec VALUES(?, ?), (?, ?)", arrayOf<Any>(running.toString(), WorkState.RUNNING.ordinal, queued.toString(), WorkState.ENQUEUED.ordinal))
        assertNull(run(updater, running, ProgressData(40), 27)); assertNull(run(updater, queued, ProgressData(10), 27))
        assertThrows(IllegalStateException::class.java) { run(updater, UUID.randomUUID(), ProgressData(1), 27) }
        db.db.rawQuery("SELECT work_spec_id, progress FROM WorkProgress", null).use {
            assertEquals(1, it.count); it.moveToFirst(); assertEquals(running.toString() to 40, it.getString(0) to it.getInt(1))
        }
        assertFalse(db.db.inTransaction())
    }
}
