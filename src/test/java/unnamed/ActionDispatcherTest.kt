/*
 * Drives ActionDispatcher under Robolectric. Most calls pass three arguments and an op byte that
 * picks the action, and each test checks the results or side effects left on real objects.
 * Three-argument and four-argument constructors that take no op byte are covered too. The shadow
 * class declared first lets the store ops run against a temp directory.
 */
package unnamed

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.view.View
import androidx.work.impl.WorkDatabase_Impl
import com.appodeal.ads.*
import com.appodeal.ads.nativead.a as NativeView
import com.appodeal.ads.segments.c as Segment
import com.appodeal.ads.analytics.models.AdImpressionEvent.AdViewRender
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.mediation.facebook.FacebookMediationAdapter
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.kakiradios.italie.MyApplication
import java.io.*
import java.nio.file.Files
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLinux

// Robolectric cannot open a directory, as ops 1 and 2 do to sync it
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
class DirOpenLinux : ShadowLinux() {
    /**
     * Returns an empty FileDescriptor for a directory; every other path goes to the usual shadow.
     */
    override fun open(path: String, flags: Int, mode: Int): FileDescriptor =
        if (File(path).isDirectory) FileDescriptor() else super.open(path, flags, mode)
}

/**
 * Config applies DirOpenLinux to every test in the class, not only to the store tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DirOpenLinux::class])
class ActionDispatcherTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Every op goes through the four-argument form. The op must fit in a byte, and run returns
     * whatever invoke yields.
     */
    private fun run(a: Any?, b: Any?, c: Any?, op: Int) = ActionDispatcher(a, b, c, op.toByte()).invoke()
    /**
     * Makes a new temp directory on each call, so each store starts with nothing persisted.
     */
    private fun store() = AttributionStore(Files.createTempDirectory("st").toFile(), "i1")

    @Test
    fun trivialCases() {
        val tracker = RequestTracker(); val r1 = TrackedRequest(); val r2 = TrackedRequest(); val ok = RequestOutcome(); val boom = RuntimeException()
        // r1 fails through op 3 and then gets an op 4 success. The check below shows the failure
        // is kept, so a later success does not replace it, while r2 records its success.
        run(tracker, r1, boom, 3); run(tracker, r1, ok, 4); run(tracker, r2, ok, 4)
        // Op 11 with this host and request returns the first call's list even when a later call
        // passes a different spec.
        val host = ModuleHost(ModuleRegistry()); val req = ModuleRequest(ModuleScope("k"))
        // Op 15 runs the active task once. The first call returns 7 and calls the callback; the
        // second returns null and adds no second "done".
        val runner = TaskRunner(); val task = RunnerTask { 7 }; runner.activeTask = task
        // Op 16 builds a LayoutRequest from the owner's state bounds and the spec that the
        // LazyHolder supplies.
        val spec = LayoutSpec(); val bounds = LayoutBounds(); val owner = LayoutOwner(LayoutState(bounds)); val input = LayoutInput()
        val calls = ArrayList<Any?>(); val topic = Topic(); val expanded = MutableValue(false)
        // Op 20 calls the InitCallback, which gives the first entry in calls.
        run(AdsInitializer(), ctx, InitCallback { calls.add("init") }, 20)
        // Without an op byte, this form calls the Function0 and then hands the first argument to
        // the Function1, adding "h" and then "c".
        ActionDispatcher("c", { calls.add("h") } as kotlin.jvm.functions.Function0<*>, { x: Any? -> calls.add(x) } as kotlin.jvm.functions.Function1<*, *>).invoke()
        // Op 24 with a null third argument calls neither function, so nothing is added.
        run({ calls.add("no") }, { x: Any? -> calls.add(x) }, null, 24)
        // Op 25 sets expanded to true before calling back with the topic, so calls records topic
        // to true.
        run({ t: Any? -> calls.add(t to expanded.value) }, topic, expanded, 25)
        val view = HostView(ctx); val attach = AttachListener(); val release = ReleaseListener {}
        view.addOnAttachStateChangeListener(attach); ViewRegistry.entryFor(view).listeners.add(release)
        // Op 26 removes the attach listener from the view and removes release from the view's
        // registry entry.
        run(view, attach, release, 26)
        // The view is attached only after op 26, so attach.attached staying false shows the
        // listener no longer fires.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        val native = y0.NativeAdObject("p"); val nativeView = NativeView(); val ild = ImpressionLevelData()
        // Op 99 puts the view and the impression data on the native object, which afterwards reads
        // back as c0.c().lastShowError.
        run(y0(native), nativeView, ild, 99)
        // The whole list is built before any assertion runs, so every run inside it happens first,
        // in order, and the checks on calls and on the registry see all of them. Op 28 carries the
        // ad type, the 1.5 ecpm, the ssp and the 42 from its third argument into the render event,
        // with an empty placement and demand source.
        listOf(
            boom to (tracker.outcomes[r1] as RequestFailure).error, ok to tracker.outcomes[r2],
            listOf("a", "b") to run(host, ModuleSpec("a", "b"), req, 11), listOf("a", "b") to run(host, ModuleSpec("c"), req, 11),
            7 to run(runner, task, { calls.add("done") }, 15), null to run(runner, task, { calls.add("done") }, 15),
            LayoutRequest(owner, spec, input, SpecPair(bounds, spec)) to run(LazyHolder { spec }, owner, input, 16),
            "Attempting to assign conflicting values '1' and '2' to field 'f'" to ActionDispatcher(1, "2", ValueHolder(FieldInfo("f"))).invoke(),
            listOf("init", "h", "c", topic to true, "done") to calls, emptyList<Any>() to ViewRegistry.entryFor(view).listeners, false to attach.attached,
            listOf("banner", "00000000-0000-0000-0000-000000000000", "42", 1.5, "", "", "ssp") to (run(l3("banner", null), u().apply { c.d = 1.5; c.f = "ssp" }, Segment(42), 28) as AdViewRender).params.run { listOf(adType, lineItemId, adId, ecpm, placement, demandSource, monetizationSsp) },
            listOf(nativeView, ild, native) to listOf(native.r, native.impressionLevelData, c0.c().lastShowError)
        ).forEach { (expected, actual) -> assertEquals(expected, actual) }
    }

    @Test
    fun appOpenLoad() {
        val events = ArrayList<String>()
        val cb = object : AppOpenCallbacks {
            override fun onSkipped() { events.add("skip") }
            // Any loaded ad fails the test; only the skip and failure paths are expected.
            override fun onLoaded(ad: AppOpenAd) = fail()
            override fun onFailed(code: Int, source: String, message: String) { events.add("$code $source $message") }
        }
        val loader = AppOpenAdLoader(ctx, true)
        // A loader built with false reports a skip. Two loads on the enabled loader report exactly
        // one failure, code 3 from app_open_load, naming the unit.
        run(AppOpenAdLoader(ctx, false), cb, "unit", 0); run(loader, cb, "unit", 0); run(loader, cb, "unit", 0)
        assertEquals(listOf("skip", "3 app_open_load No ad available for unit"), events)
    }

    @Test
    fun subscriptionsCas() {
        val st = store(); val empty = SubscriptionState(emptyList())
        val one = SubscriptionState(listOf(SubscriptionPurchase("k1", "monthly", 5L, true)))
        // Op 1 is a compare-and-set. It writes the new state and returns true when the stored
        // state equals the expected one, as here.
        assertEquals(true, run(st, empty, one, 1)); assertEquals(one, st.readSubscriptions())
        // The stored state is now one, so expecting empty returns false.
        assertEquals(false, run(st, empty, empty, 1))
        // A list with duplicated purchases is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { run(st, one, SubscriptionState(one.subscriptions + one.subscriptions), 1) }
        // A 131072-character field makes op 1 return null, and the next line shows the stored
        // state is unchanged.
        assertNull(run(st, one, SubscriptionState(listOf(SubscriptionPurchase("k2", "x".repeat(131072), 1L, false))), 1))
        assertEquals(one, st.readSubscriptions())
    }

    @Test
    fun attributionCas() {
        val st = store(); val next = AttributionState(true, AcquisitionChannel.ADS, 2, 9L, false, "camp")
        // Op 2 is the same compare-and-set for attribution, starting from the default
        // AttributionState.
        assertEquals(true, run(st, AttributionState(), next, 2)); assertEquals(next, st.readAttribution())
        assertEquals(false, run(st, AttributionState(), AttributionState(), 2))
        // A campaign set to null is persisted rather than skipped.
        assertEquals(true, run(st, next, next.copy(adsCampaignId = null), 2)); assertNull(st.readAttribution().adsCampaignId)
        val one = SubscriptionState(listOf(SubscriptionPurchase("k1", "monthly", 5L, true)))
        // Writing subscriptions through op 1 on the same store leaves the attribution as it was,
        // and both states read back.
        assertEquals(true, run(st, SubscriptionState(emptyList()), one, 1))
        assertEquals(next.copy(adsCampaignId = null), st.readAttribution()); assertEquals(one, st.readSubscriptions())
    }

    @Test
    fun permitEpoch() {
        // The counter packs 3 above bit 27 and 5 below it.
        val gate = PermitGate(); val counter = PermitCounter((3 shl 27) + 5); val holder = PermitHolder(counter)
        // Only the ticket carrying 3, which matches the high part, takes one off the low count;
        // the ticket carrying 2 changes nothing. This gives (3 shl 27) + 4.
        run(gate, holder, PermitTicket(3), 5); run(gate, holder, PermitTicket(2), 5)
        assertEquals((3 shl 27) + 4, counter.get())
        gate.closed = true
        // Once the gate is closed, op 5 throws IllegalStateException even for a matching ticket.
        assertThrows(IllegalStateException::class.java) { run(gate, holder, PermitTicket(3), 5) }
    }

    @Test
    fun inputTeardownAndTopic() {
        val app = MyApplication.instance; val input = DefaultInputSession(); val focus = FocusTarget().apply { focused = true }; val text = MutableValue("a")
        app.loading.value = true
        // Op 6 ends the input session, drops focus, clears the text, stops loading and cancels the
        // app's sync manager.
        run(input, focus, text, 6)
        assertEquals(listOf(false, false, "", false, true), listOf(input.active, focus.focused, text.value, app.loading.value, app.syncManager.isCancelled))
        val topic = Topic(); val feed = app.feedModel(); app.loading.value = true
        // Op 8 with a topic selects it, switches the feed source to POPULAR, reloads once and
        // stops loading. With null, it clears the topic and switches the source to LOCAL.
        run(topic, null, FocusTarget(), 8)
        assertEquals(listOf(topic, FeedSource("POPULAR"), 1, false), listOf(feed.selectedTopic.value, feed.source.value, feed.reloads.value, app.loading.value))
        run(null, DefaultInputSession(), FocusTarget(), 8)
        assertEquals(listOf(null, FeedSource("LOCAL")), listOf(feed.selectedTopic.value, feed.source.value))
        MyApplication.instance = null
        // Without the application instance, op 6 returns null and leaves loading alone. finally
        // puts the instance back even if an assertion fails.
        try { app.loading.value = true; assertNull(run(null, FocusTarget(), text, 6)); assertEquals(true, app.loading.value) } finally { MyApplication.instance = app }
    }

    @Test
    fun dialogSheetPrompt() = runBlocking {
        val flag = MutableValue(true); val kept = MutableValue(true); val dialog = DialogController(true)
        // Op 7 hides a visible dialog and clears the flag; for a dialog built with false, kept
        // stays true.
        run(dialog, this, flag, 7); run(DialogController(false), this, kept, 7)
        val sheet = SheetState { it == SheetPosition.Expanded }; val locked = SheetState { false }
        // Op 18 returns true for both sheets.
        assertEquals(listOf(true, true), listOf(run(sheet, this, sheet, 18), run(locked, this, locked, 18)))
        // Yields once, so anything the ops queued on this scope runs before the checks. After
        // that, only the sheet whose predicate accepts Expanded has moved there, and the locked
        // sheet stays Collapsed.
        kotlinx.coroutines.yield()
        assertEquals(listOf(false, false, true, SheetPosition.Expanded, SheetPosition.Collapsed), listOf(dialog.visible.value, flag.value, kept.value, sheet.position.value, locked.position.value))
        var granted: Boolean? = null; val prompt = PromptState(); val bare = PromptState()
        // Op 10 hands true to the listener and hides the prompt; with no listener, the prompt
        // still ends up hidden.
        run(ctx, prompt, MutableValue(LocalNetworkListener { granted = it }), 10); run(ctx, bare, MutableValue(null), 10)
        assertEquals(listOf(true, false, false), listOf(granted, prompt.visible.value, bare.visible.value))
    }

    @Test
    fun bringIntoView() {
        val node = ScrollContainerNode(); val req = ViewRequestNode(node); val layer = LayerNode(View(ctx))
        // Before the container has a placed size, op 9 throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(req, layer, BoundsSource(Bounds(0f, 0f, 1f, 1f)), 9) }
        // Packs 100 into the high 32 bits and 100 into the low ones, giving a 100 by 100
        // container.
        node.placedSize = (100L shl 32) or 100L
        // A rect at 150 to 160 comes back shifted up by 60, so its bottom meets the container's
        // bottom at 100.
        assertEquals(Bounds(0f, 90f, 10f, 100f), run(req, layer, BoundsSource(Bounds(0f, 150f, 10f, 160f)), 9))
        val resumed = ArrayList<String>(); val vector = node.pendingRequests.value as ObjectVector<*>
        for ((name, b) in listOf("far" to Bounds(0f, 200f, 10f, 210f), "near" to Bounds(0f, 0f, 10f, 10f), "gone" to null))
            // Writes straight into the vector's backing array and size, in the order far, near,
            // gone.
            vector.content[vector.size++] = BringRequest({ b }, Continuation(EmptyCoroutineContext) { resumed.add(name) })
        node.pendingFocus = true; node.focused = Bounds(0f, 0f, 5f, 5f)
        val target = AnimationTarget()
        // Op 12 resumes requests from the end of the vector: first gone, whose bounds are null,
        // then near, which lies inside the 100-high view. far stays pending, the scroll target
        // becomes 110 (far's bottom at 210 minus the height of 100), and pendingFocus is cleared.
        run(node, target, ScrollSpec(true), 12)
        assertEquals(listOf("gone", "near"), resumed); assertEquals(1, vector.size); assertFalse(node.pendingFocus); assertEquals(110f, target.target)
    }

    @Test
    fun composerRecord() {
        val state = ComposerState(); val outer = ContextEntry(); val entry = ContextEntry(); val data = DataSet(); val outerData = DataSet()
        // Outer context values that the call must restore afterwards.
        state.context.current = outer; state.context.inserting = true; state.currentData = outerData; state.offsets = 1; state.pendingChanges = 2
        // A four-argument form that takes a CompositionToken instead of an op byte. It adds one
        // record for entry and data, with inserting false and the other fields null, then restores
        // the outer context, data, offsets and pending changes.
        ActionDispatcher(state, entry, data, CompositionToken()).invoke()
        assertEquals(listOf(listOf(entry, false, data, null, null, null, null), outer, true, outerData, 1, 2), state.run { listOf(records.single(), context.current, context.inserting, currentData, offsets, pendingChanges) })
    }

    @Test
    fun networkUnregister() {
        val cm = ctx.getSystemService(ConnectivityManager::class.java)!!; val cb = ConstraintNetworkCallback()
        cm.registerNetworkCallback(NetworkRequest.Builder().build(), cb)
        // Op 14 unregisters the callback when the BooleanRef is true; with false, the callback
        // stays registered.
        run(BooleanRef(), cm, cb, 14); assertEquals(1, shadowOf(cm).networkCallbacks.size)
        run(BooleanRef().apply { element = true }, cm, cb, 14); assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
    }

    @Test
    fun cachedStatePerKey() {
        val cache = ObjectRef<Any?>().apply { element = NodeCache() }; val seen = ArrayList<Any?>(); val cb = { s: Any?, k: Any? -> seen.add(s); seen.add(k) }
        // Op 17 makes a CachedState for the key and passes it, with the key, to the callback.
        run(cb, cache, CacheKey(1), 17)
        val first = (seen[0] as CachedState).apply { valid = true }
        // A second call for the same key passes the same instance and resets valid to false.
        run(cb, cache, CacheKey(1), 17)
        assertEquals(listOf(first, CacheKey(1), first, CacheKey(1)), seen); assertFalse(first.valid)
    }

    @Test
    fun bannerConsent() {
        val view = AdView(ctx)
        // While consent is still required, op 19 loads nothing.
        run(view, AdConsent(true), ConsentStatus.REQUIRED, 19); assertNull(view.loadedRequest)
        // Once consent is obtained, op 19 loads a request whose first adapter bundle carries npa
        // set to "1", while the second adapter bundle stays empty.
        run(view, AdConsent(true), ConsentStatus.OBTAINED, 19)
        assertEquals("1", view.loadedRequest.getNetworkExtrasBundle(AdMobAdapter::class.java).getString("npa"))
        assertTrue(view.loadedRequest.getNetworkExtrasBundle(FacebookMediationAdapter::class.java).isEmpty)
    }

    @Test
    fun layerOutline() {
        val owner = View(ctx); val layer = LayerNode(owner); val changed = BooleanRef()
        // Each pass sets a shape with clipping and a size that packs the float bits of 10.5 into
        // the high 32 bits and 20 into the low ones.
        fun pass(shape: LayerShape) = run({ s: Any? -> (s as LayerScope).also { it.shape = shape; it.clip = true; it.size = (10.5f.toRawBits().toLong() shl 32) + 20f.toRawBits() } }, layer, changed, 21)
        fun state() = listOf(layer.lastBounds, layer.lastOutsetBounds, changed.element, shadowOf(owner).wasInvalidated())
        pass(LayerShape.Rectangle)
        // A rectangle gives exact bounds of 10.5 by 20 and outset bounds rounded up to 11. It
        // marks changed without invalidating the view.
        assertEquals(listOf(Bounds(0f, 0f, 10.5f, 20f), Bounds(0f, 0f, 11f, 20f), true, false), state())
        // Repeating the same pass sets changed back to false and still leaves the view alone.
        pass(LayerShape.Rectangle); assertFalse(changed.element || shadowOf(owner).wasInvalidated())
        // An outline with a null shape empties both bounds, sets changed and invalidates the owner
        // view.
        pass { _, _, _ -> ShapeOutline(null) }
        assertEquals(listOf(Bounds.empty, Bounds.empty, true, true), state())
    }

    @Test
    fun anchoredTrace() {
        // Three groups, root, a and b, with parents -1, 0 and 1.
        val reader = GroupReader(listOf("root", "a", "b"), intArrayOf(-1, 0, 1))
        val x = TraceFrame("x", null, 0); val sink = TraceSink(listOf(x, TraceFrame("y", null, 0), TraceFrame("z", null, 5)), 2)
        // Op 22 keeps the sink's first two frames, with y's offset now 1, and drops z. It then
        // appends buildTrace's frames for group 2, the first of which has no offset, and flags the
        // result true.
        assertEquals(TraceResult(listOf(x, TraceFrame("y", null, 1), TraceFrame("b", null, null), TraceFrame("a", null, 1), TraceFrame("root", null, 1)), true), run(GroupAnchor(2), reader, sink, 22))
    }

    @Test
    fun workerProgress() {
        val db = WorkDatabase_Impl(); val up = ProgressUpdater(db); val run1 = UUID.randomUUID(); val queued = UUID.randomUUID()
        // One RUNNING spec and one ENQUEUED spec, with their states stored by ordinal as
        // WorkSpecDao reads them.
        db.db.execSQL("INSERT INTO WorkSpec VALUES(?, ?), (?, ?)", arrayOf<Any>("$run1", WorkState.RUNNING.ordinal, "$queued", WorkState.ENQUEUED.ordinal))
        // Op 27 returns null for both known ids, but only the running one gets a progress row.
        assertNull(run(up, run1, ProgressData(40), 27)); assertNull(run(up, queued, ProgressData(10), 27))
        // An unknown id throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(up, UUID.randomUUID(), ProgressData(1), 27) }
        assertEquals("$run1:40", db.db.compileStatement("SELECT group_concat(work_spec_id || ':' || progress) FROM WorkProgress").simpleQueryForString())
        // No transaction is left open, even after the throw.
        assertFalse(db.db.inTransaction())
    }
}
