/*
 * Keeps one untyped value plus a type byte and exposes it through many unrelated callback
 * interfaces. One class can therefore act as a time-sorted cue list, a bounded stack, a WebView
 * provider factory delegate, an ad phase coordinator listener, a screenshot job callback, a SQLite
 * parameter store and other roles. A constructor fixes the role by storing the value, and each
 * method then casts value to the one type it works on. The cue methods share one sorted ArrayList:
 * insertSample keeps it ordered by start time, findIndexAt locates a position, and getSampleAt,
 * discardBefore and the sync lookups read it. The protobuf helpers run in order: mergeProto any
 * number of times, then finishProtoBuilder once, which hands out the builder and clears value.
 */
package unnamed

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.OnSuccessListener
import com.kakiradios.italie.MyApplication

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Optional
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

open class TypedHolder : ResultSink, CueResolver, FontLoaderFactory, BitmapCallback, WebViewFactoryBridge,
    MenuCallbacks, SpecProvider, PlaceholderCallbacks, PageClickListener, AdPhaseCallbacks, CreativeErrorListener,
    AdLifecycle, TimestampCallback, OnSuccessListener<Void>, AsyncCallback, InstanceFactory, SessionEvents,
    ResultObserver, SignalCallbacks {
    /**
     * Set once by every constructor. Only releaseResources, traverseViews and runIfNotCancelled
     * read it to choose a branch; the other methods ignore it.
     */
    @JvmField
    val type : Byte
    /**
     * Its runtime class depends on which constructor built the holder. Each method casts it to the
     * one class it needs, so calling a method on a holder built for another role fails with
     * ClassCastException.
     */
    @JvmField
    var value : Any? = null

    /**
     * Codes 7, 26, 6 and 19 get a fresh HolderState, ArrayDeque, XmlPullParserFactory or two-slot
     * IntArray. Any other code gets an empty ArrayList, which is the shape the cue-list methods
     * cast to.
     */
    constructor(type: Byte) {
        this.type = type
        when(type.toInt()){
            7 ->  value = HolderState()
            // pushEntry and peekEntry use this deque as a stack.
            26 -> value = ArrayDeque<Any>()
            6 -> {
                try {
                    value = XmlPullParserFactory.newInstance()
                }catch (e:XmlPullParserException)
                {
                    // The failure is reported through Errors.fail, and the constructor then throws
                    // NullPointerException, so no holder is returned.
                    Errors.fail("Couldn't create XmlPullParserFactory instance", e)
                    throw NullPointerException()
                }
            }
            19 -> {
                // Two slots match what getLocationOnScreen fills in getViewLocation.
                value = IntArray(2)
            }
            else ->{
                value = ArrayList<Any>()
            }
        }
    }

    /**
     * Stores the given value as is, with no check that it matches type.
     */
    constructor(value: Any?, type:Byte)
    {
        this.type = type
        this.value = value
    }

    /**
     * Always type 15, wrapping a new AppSession built from the three arguments.
     */
    constructor(application: MyApplication, name:String, profile: String?)
    {
        this.type = 15
        value = AppSession(application,name,profile)
    }

    /**
     * One spring per vector entry, all sharing dampingRatio and stiffness; an empty vector gives an
     * empty array.
     */
    constructor(dampingRatio:Float, stiffness:Float, vector: AnimVector)
    {
        // Type 11 marks the spring array that get(i) indexes.
        this.type = 11
        val n = vector.size()
        val result: Array<FloatSpring?> = arrayOfNulls(n)
        for (i in 0..n-1) {
            result[i] = FloatSpring(dampingRatio, stiffness, vector.valueAt(i))
        }
        this.value=result
    }

    /**
     * Only sink is kept; onSuccess(String) and onFailure report through it, and collector is not
     * stored.
     */
    constructor(collector: SignalCollector, sink: SignalSink)
    {
        this.type = 29
        this.value=sink
    }

    /**
     * Only holder is kept; startJsSession submits work to its queue.
     */
    constructor(manager: JsEngineManager, holder: JsEngineHolder)
    {
        this.type = 28
        this.value=holder
    }

    /**
     * value stays null; the Boolean only selects this overload.
     */
    constructor(type:Byte, ignored: Boolean)
    {
        this.type=type
    }

    /**
     * Pushes onto the head of the deque, so peekEntry returns the most recently pushed entry. It
     * throws StackFullException once the size reaches the computed limit.
     */
    fun pushEntry(l: Long, l1: Long, l2: Long)
    {
        val values = intArrayOf(1857962504, 67802545, 822753858, 1178641841, 1658857550, -1514359837, 393474692,
            1520223205, 452867621)
        val i1:Int=values[0]
        val i2:Int=values[1]
        val i3:Int=values[2]
        val i4:Int=values[3]
        val i5:Int=values[4]
        val i6:Int=values[5]
        val i7:Int=values[6]
        val i8:Int=values[7]
        // the stack limit is derived from the constant table
        val limit = IntMixer.combine((i1.inv()) and i2 or i3, i1 and i4 or i5, i6, i7)
        val remainder = i8 % 452867621
        val entry = StackEntry(l, l1, l2)
        val stack: ArrayDeque<StackEntry> = value as ArrayDeque<StackEntry>
        // The size check runs before the push, so pushEntry never grows the deque beyond the
        // bound.
        if (stack.size >= (limit xor remainder)) {
            throw StackFullException()
        }
        stack.push(entry)
    }

    fun peekEntry(): StackEntry {
        // peek gives null on an empty deque, and Optional turns that into the exception from
        // MissingEntry.SUPPLIER instead of returning null.
        return Optional.ofNullable<StackEntry>((value as ArrayDeque<StackEntry>).peek()).orElseThrow(MissingEntry.SUPPLIER)
    }

    /**
     * This and the next five methods forward to the WebViewProviderFactoryBoundaryInterface held
     * in value. Returned boundary objects are recast with SupportUtils.castTo to the interface the
     * caller expects.
     */
    final override fun createWebView(v:WebView): WebViewProviderBoundaryInterface
    {
        return SupportUtils.castTo(WebViewProviderBoundaryInterface::class.java, (value as WebViewProviderFactoryBoundaryInterface).createWebView(v)) as WebViewProviderBoundaryInterface
    }

    /**
     * The config and the callback are each wrapped in an inner handler and then a BoundaryHandler
     * before being passed to the factory.
     */
    final override fun startUpWebView(v1: StartupConfig, v2: StartupCallback)
    {
        (value as WebViewProviderFactoryBoundaryInterface).startUpWebView(BoundaryHandler(ConfigHandler(v1, 15.toByte())), BoundaryHandler(CallbackHandler(StartupCallback(v2, 29.toByte()))))
    }

    final override fun getStatics(): StaticsBoundaryInterface
    {
        return SupportUtils.castTo(StaticsBoundaryInterface::class.java, (value as WebViewProviderFactoryBoundaryInterface).getStatics()) as StaticsBoundaryInterface
    }

    final override fun getProfileStore(): ProfileStoreBoundaryInterface
    {
        return SupportUtils.castTo(ProfileStoreBoundaryInterface::class.java, (value as WebViewProviderFactoryBoundaryInterface).getProfileStore()) as ProfileStoreBoundaryInterface
    }

    final override fun getSupportedFeatures() : Array<String>
    {
        return (value as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Both result bridges wrap the same callback v2 and differ only in their byte 0 or 1, so the
     * factory gets two callback objects backed by one listener.
     */
    final override fun startUpWebViewWithCallbacks( v1: StartupConfig, v2: ResultCallback)
    {
        (value as WebViewProviderFactoryBoundaryInterface).startUpWebView(ConfigBridge(v1, 1.toByte()), ResultBridge(v2, 0.toByte()), ResultBridge(v2, 1.toByte()))
    }

    final override fun releaseResources()
    {
        // Type 20 holds an AdController whose view holder is detached and whose two views are
        // destroyed. Any other type is cast to DialogOwner, and its dialog is dismissed only when
        // it is not null.
        when(type.toInt())
        {
            20 -> {
                val holder = (value as AdController).viewHolder
                ViewUtils.detach(holder)
                ViewUtils.destroy(holder.primaryView)
                ViewUtils.destroy(holder.secondaryView)
            }
            else-> (value as DialogOwner).dialog?.dismiss()
        }
    }

    /**
     * Only calls refresh on the AdController's view holder.
     */
    final override fun stopPlayback()
    {
        (value as AdController).viewHolder.refresh()
    }

    /**
     * Type 18 ignores view and byZ and walks the root views of every registered session. Other
     * types visit the direct children of view, optionally ordered by z.
     */
    fun traverseViews(view:View?,out:JSONObject,visitor: ViewVisitor,byZ:Boolean)
    {
        when(type.toInt())
        {
            18 -> {
                // Collects distinct root views of visible sessions, kept sorted by ascending z.
                val roots = ArrayList<View>()
                val registry = SessionRegistry.instance
                if (registry != null) {
                    val collection = Collections.unmodifiableCollection(registry.sessions)
                    // Identity map, so roots are matched by reference. Capacity is twice the
                    // session count plus 3.
                    val seen = IdentityHashMap<View, View>((collection.size shl 1) + 3)
                    sessions@ for (session in collection) {
                        val sessionView = session.viewRef.get()
                        // A null view, or one that is detached or not shown, skips the session.
                        if (sessionView != null && sessionView.isAttachedToWindow && sessionView.isShown) {
                            // skip sessions whose view or any ancestor is fully transparent
                            var ancestor: View? = sessionView
                            while (ancestor != null) {
                                if (ancestor.alpha == 0.0f) {
                                    // Leaves the ancestor walk and moves on to the next session,
                                    // so this root is not added.
                                    continue@sessions
                                }
                                val parent = ancestor.parent
                                ancestor = if (parent is View) parent else null
                            }
                            val rootView = sessionView.rootView
                            if (rootView != null && !seen.containsKey(rootView)) {
                                seen[rootView] = rootView
                                val z = rootView.z
                                // Scans back past roots with greater z, so equal z keeps arrival
                                // order. For example, roots with z 0 and 2 and a new root with z 1
                                // end up as 0, 1, 2.
                                var insertAt = roots.size
                                while (insertAt > 0 && roots[insertAt - 1].z > z) {
                                    insertAt--
                                }
                                roots.add(insertAt, rootView)
                            }
                        }
                    }
                }
                for (root in roots) {
                    // Each root is visited with the holder stored in value, not with this holder.
                    visitor.visit(root, value as TypedHolder, out)
                }
            }
            else->{
                // A null or non-group view returns without visiting anything.
                if (view !is ViewGroup) return
                if (byZ) {
                    // Children are grouped by z; within one z they keep their child-index order.
                    val childrenByZ = HashMap<Float, ArrayList<View>>()
                    for (i in 0 until view.childCount) {
                        val child = view.getChildAt(i)
                        var sameZ = childrenByZ[child.z]
                        if (sameZ == null) {
                            sameZ = ArrayList()
                            childrenByZ[child.z] = sameZ
                        }
                        sameZ.add(child)
                    }
                    val zs = ArrayList(childrenByZ.keys)
                    // Ascending sort, so children with z 4, 0, -1 and 0 are visited as -1, 0, 0,
                    // 4.
                    Collections.sort(zs)
                    val zIterator: Iterator<Float> = zs.iterator()
                    while (true) {
                        if (!zIterator.hasNext()) {
                            break
                        }
                        val childIterator: Iterator<View> = childrenByZ[zIterator.next()]!!.iterator()
                        while (true) {
                            if (childIterator.hasNext()) {
                                visitor.visit(childIterator.next(),this,out)
                            } else {
                                break
                            }
                        }
                    }
                } else {
                    // Plain child-index order, ignoring z.
                    for (i in 0 until view.childCount){
                        visitor.visit(view.getChildAt(i),this,out)
                    }
                }

            }
        }
    }

    private fun onPause(){

    }

    final override fun onIdle() {
    }

    /**
     * Each of the five lists a to e becomes an empty list when null, or a read-only view
     * otherwise. Because value is then cleared, this must run once, after all mergeProto calls.
     */
    fun finishProtoBuilder() : com.explorestack.protobuf.g5
    {
        if ((value as com.explorestack.protobuf.g5).a == null) {
            (value as com.explorestack.protobuf.g5).a = Collections.emptyList()
        } else {
        (value as com.explorestack.protobuf.g5).a = Collections.unmodifiableList((value as com.explorestack.protobuf.g5).a)
        }
        if ((value as com.explorestack.protobuf.g5).b == null) {
        (value as com.explorestack.protobuf.g5).b = Collections.emptyList()
        } else {
        (value as com.explorestack.protobuf.g5).b = Collections.unmodifiableList((value as com.explorestack.protobuf.g5).b)
        }
        if ((value as com.explorestack.protobuf.g5).c == null) {
        (value as com.explorestack.protobuf.g5).c = Collections.emptyList()
        } else {
        (value as com.explorestack.protobuf.g5).c = Collections.unmodifiableList((value as com.explorestack.protobuf.g5).c)
        }
        if ((value as com.explorestack.protobuf.g5).d == null) {
        (value as com.explorestack.protobuf.g5).d = Collections.emptyList()
        } else {
        (value as com.explorestack.protobuf.g5).d = Collections.unmodifiableList((value as com.explorestack.protobuf.g5).d)
        }
        if ((value as com.explorestack.protobuf.g5).e == null) {
        (value as com.explorestack.protobuf.g5).e = Collections.emptyList()
        } else {
        (value as com.explorestack.protobuf.g5).e = Collections.unmodifiableList((value as com.explorestack.protobuf.g5).e)
        }
        val result = value as com.explorestack.protobuf.g5
        // The builder is handed out and the holder drops it, so later calls on this holder no
        // longer reach the now read-only lists.
        value = null
    return result
    }

    suspend fun loadInBackground(): Result<Any?> {
        // Runs a TaskBlock built from this holder on the IO dispatcher and suspends until it
        // finishes; withContext resumes in the caller's context with its result.
        return withContext(Dispatchers.IO,
            TaskBlock(this, null, 17.toByte()))
    }

    /**
     * Linear scan for the first entry that starts strictly after l. The list is sorted by
     * insertSample. With starts 0, 10 and 20, l 10 gives 2; l before every start gives 0, and l
     * after every start gives size.
     */
    fun findIndexAt(l: Long): Int {
        val list = value as ArrayList<TimedCues>
        for (i in 0 until list.size) {
            if (l < list[i].startTimeUs) {
                return i
            }
        }
        return list.size
    }

    fun mergeProto(v2:com.explorestack.protobuf.g5)
    {
        if(!v2.a.isEmpty())
        {
            if ((value as com.explorestack.protobuf.g5).a == null) {
                (value as com.explorestack.protobuf.g5).a = ArrayList()
            }
            (value as com.explorestack.protobuf.g5).a.addAll(v2.a)
        }
        if(!v2.b.isEmpty())
        {
            if ((value as com.explorestack.protobuf.g5).b == null) {
                (value as com.explorestack.protobuf.g5).b = ArrayList()
            }
            (value as com.explorestack.protobuf.g5).b.addAll(v2.b)
        }
        if(!v2.c.isEmpty())
        {
            if ((value as com.explorestack.protobuf.g5).c == null) {
                (value as com.explorestack.protobuf.g5).c = ArrayList()
            }
            (value as com.explorestack.protobuf.g5).c.addAll(v2.c)
        }
        if(!v2.d.isEmpty())
        {
            if ((value as com.explorestack.protobuf.g5).d == null) {
                (value as com.explorestack.protobuf.g5).d = ArrayList()
            }
            (value as com.explorestack.protobuf.g5).d.addAll(v2.d)
        }
        if(!v2.e.isEmpty())
        {
            if ((value as com.explorestack.protobuf.g5).e == null) {
                (value as com.explorestack.protobuf.g5).e = ArrayList()
            }
            (value as com.explorestack.protobuf.g5).e.addAll(v2.e)
        }
    }

    final override fun onAdPhaseCommitVisible(phase: AdPhase)
    {
        // Logs the phase, then delegates the visible commit to the coordinator.
        AdLog.log((value as AdPhaseCoordinator).logger, "onAdPhaseCommitVisible (%s)", false, phase)
        (value as AdPhaseCoordinator).commitVisible(phase)
    }

    final override fun onAdPhaseFailToLoad(phase: AdPhase?, error: PhaseError)
    {
        // The failed phase is removed and destroyed first; what happens next depends on the
        // coordinator state.
        val coordinator = value as AdPhaseCoordinator
        val logger = coordinator.logger
        val listener = coordinator.listener
        AdLog.log(logger, "onAdPhaseFailToLoad (%s) - %s", true, phase, error)
        AdLog.log(coordinator.logger, "removeAndDestroyAdPhaseController (%s)", false, phase)
        coordinator.phases.remove(phase)
        coordinator.destroyPhase(phase)
        val state = coordinator.state
        if (state.isShowing()) {
            // Once the ad has been displayed, a late load failure fails the whole coordinator,
            // with a message that includes the cache type and the error.
            if (state.displayed.get()) {
                coordinator.fail(PhaseError("Fail to load after show (CacheType - " + coordinator.config.cacheType + ") - " + error))
                return
            }
            // compareAndSet lets only the first failure mark the coordinator expired with status
            // 13. If the ad is still referenced and not yet expired, it is marked too and an
            // AdTask is posted to the callback thread.
            if (state.expired.compareAndSet(false, true)) {
                state.setStatus(13)
                val ad = listener.adRef.get()
                if (ad != null) {
                    val adState = ad.state
                    if (adState.expired.compareAndSet(false, true)) {
                        adState.setStatus(13)
                        AdLog.log(ad.logger, "notifyAdExpired", false)
                        CallbackThread.post(AdTask(ad, 2.toByte()))
                        return
                    }
                }
            }
        } else if (state.tryLoad(false)) {
            listener.onFailed(coordinator, error)
            return
        }
    }

    final override fun onAdPhaseCommitVisibleFailed(phase: AdPhase, error: PhaseError)
    {
        val coordinator = value as AdPhaseCoordinator
        AdLog.log(coordinator.logger, "onAdPhaseCommitVisibleFailed (%s) - %s", true, phase, error)
        // When canReportShowFailure is false the failure is only logged. Otherwise the ad, if
        // still referenced, is told, and the coordinator finishes with null arguments.
        if (!coordinator.state.canReportShowFailure()) {
            return
        }
        val ad = coordinator.listener.adRef.get()
        ad?.onShowFailed(error)
        coordinator.finish(null, null)
    }

    final override fun notifyTimestamp(l:Long,s:TimestampHandler)
    {
        // Posts the timestamp and handler using the owner's scope.
        Timestamps.post(l, s, (value as TimestampOwner).scope)
    }

    final override fun setResult(result: ResultValue)
    {
        (value as AtomicReference<ResultValue>).set(result)
    }

    final override fun runIfNotCancelled()
    {
        // Only type 16 acts: the screenshot job's result goes to onFinished unless the job was
        // cancelled. Other types return silently.
        when(type.toInt()){
            16 -> {
                if (!(value as ScreenshotJob).cancelled.get()) {
                    (value as ScreenshotJob).onFinished.invoke((value as ScreenshotJob).result)
                }
            }
        }
    }

    /**
     * Returns the latest cue boundary, start or end, at or before l. With starts 0 (ending 5) and
     * 10: l 7 gives 5, l 3 gives 0 and l 10 gives 10. An empty list, or l before the first start,
     * gives TIME_UNSET.
     */
    final override fun findPreviousSync(l:Long) : Long
    {
        val list = value as ArrayList<TimedCues>
        if (!list.isEmpty() && l >= list[0].startTimeUs) {
            for (i in 1 until list.size) {
                val start = list[i].startTimeUs
                if (l == start) {
                    return start
                }
                if (l < start) {
                    val previous = list[i - 1]
                    val end = previous.endTimeUs
                    if (end != MediaUtil.TIME_UNSET && end <= l) {
                        return end
                    }
                    return previous.startTimeUs
                }
            }
            // l is past every start, so the result is the last cue's end if it has one and l has
            // reached it, else its start.
            val last = list.last()
            val end = last.endTimeUs
            if (end != MediaUtil.TIME_UNSET && l >= end) {
                return end
            }
            return last.startTimeUs
        }
        return MediaUtil.TIME_UNSET
    }

    /**
     * Returns the earliest boundary strictly after l, or Long.MIN_VALUE when there is none. With
     * starts 0 (ending 5) and 10: l -1 gives 0, l 3 gives 5 and l 7 gives 10.
     */
    final override fun findNextSync(l:Long) : Long
    {
        val list = value as ArrayList<TimedCues>
        if (!list.isEmpty()) {
            if (l < list[0].startTimeUs) {
                return list[0].startTimeUs
            }
            for (i in 1 until list.size) {
                val start = list[i].startTimeUs
                if (l < start) {
                    val end = list[i - 1].endTimeUs
                    // An end that falls at or after the next start is not nearer than that start,
                    // so the start is returned instead.
                    if (end != MediaUtil.TIME_UNSET && end > l && end < start) {
                        return end
                    }
                    return start
                }
            }
            val end = list.last().endTimeUs
            if (end != MediaUtil.TIME_UNSET && l < end) {
                return end
            }
        }
        return Long.MIN_VALUE
    }

    /**
     * Duration is in seconds and elapsedMs is elapsed milliseconds. For duration 5 and elapsedMs
     * 2000: total 5000, remaining 3000, and it reports (40, 3). toInt truncates, so 1999 ms gives 39.
     */
    fun updateSkipProgress(f1: Float, width: Int, elapsedMs: Int) {
        val controller = value as SkipController
        val state = controller.skipState
        // Nothing happens once finished or while duration is 0. Completion sets both, so
        // onSkipReady fires at most once per countdown.
        if (!state.finished) {
            val duration = state.duration
            if (duration != 0.0f) {
                val playback = controller.playback
                // In playback mode 2 with pending items, the call returns without reporting
                // progress or finishing.
                if (playback.mode == 2 && playback.pendingCount > 0) {
                    return
                }
                val total = duration * 1000.0f
                val elapsed = elapsedMs.toFloat()
                val remaining = total - elapsed
                val percentage = (elapsed * 100.0f / total).toInt()
                DebugLog.d(controller.tag, "Skip percent: %s", percentage)
                // Progress is reported only below 100, so a tick at or past the full duration goes
                // straight to completion.
                if (percentage < 100) {
                    val listener = controller.skipListener
                    if (listener != null) {
                        // Remaining seconds round up, so 2500 ms left reports 3.
                        listener.onSkipProgress(percentage, Math.ceil(remaining / 1000.0).toInt())
                    }
                }
                // duration and finished are reset before onSkipReady, so calls made after it
                // return early.
                if (remaining <= 0.0f) {
                    val skipState = controller.skipState
                    skipState.duration = 0.0f
                    skipState.finished = true
                    SkipController.onSkipReady(controller)
                }
            }
        }
    }

    final override fun onAdPhaseLoaded(phase: AdPhase?)
    {
        val coordinator = value as AdPhaseCoordinator
        AdLog.log(coordinator.logger, "onAdPhaseLoaded (%s)", false, phase)
        // wait until every queued phase has finished loading
        for (queued in coordinator.phases) {
            if (!queued.controller.isLoaded()) {
                return
            }
        }
        // The active phase is cleared, and the listener hears onLoaded only when tryLoad(true)
        // returns true.
        coordinator.setActivePhase(null)
        if (coordinator.state.tryLoad(true)) {
            coordinator.listener.onLoaded(coordinator)
        }
    }

    @Throws(IOException::class)
    final override fun parseXmlResponse(uri: Uri, input: SourceStream) : Any
    {
        try {
            // A fresh parser is built from the shared factory on each call. A null encoding lets
            // the parser detect it from the input.
            val parser = (value as XmlPullParserFactory).newPullParser()
            parser.setInput(input, null)
            return XmlManifestReader(uri.toString()).read(parser) as ManifestDocument
        } catch (e: XmlPullParserException) {
            // An IOException carried as the detail is rethrown as itself. Any other parse error
            // becomes a malformed-content ParseFailure.
            if (e.detail is IOException) {
                throw e.detail as IOException
            }
            throw ParseFailure.malformed(null, e)
        }
    }

    final override fun onItemSelected( v: MenuModel, mi: MenuItem) : Boolean
    {
        // Never consumes the selection.
        return false
    }

    open fun hideKeyboard() {
        // A null value makes this a no-op; otherwise the keyboard is hidden for the held view's
        // window token.
        val view = value as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun requestFocusSafely() {
        // An edit-mode view or a text editor requests focus itself. Otherwise the window's current
        // focus is used, falling back to the content view. A FocusTask is posted only while the
        // chosen view's window has focus.
        val target = value as View?
        if (target != null) {
            var view: View?
            if (!target.isInEditMode && !target.onCheckIsTextEditor()) {
                view = target.rootView.findFocus()
            } else {
                target.requestFocus()
                view = target
            }
            if (view == null) {
                view = target.rootView.findViewById<View>(android.R.id.content)
            }
            if (view != null && view.hasWindowFocus()) {
                view.post(FocusTask(view, 0.toByte()))
            }
        }
    }

    final override fun insertSample(cues: TimedCues, l:Long) : Boolean
    {
        // Inserts after the last entry whose start is at or before the new start, keeping the list
        // sorted and placing equal starts after existing ones. It returns true only if the new cue
        // covers l and no later-starting entry has begun by l. With starts 0 and 5, a new cue
        // starting at 3 with no end, and l 6: it covers 6, but entry 5 is at or before 6, so the
        // result is false and the cue goes at index 1.
        val list = value as ArrayList<TimedCues>
        val start: Long = cues.startTimeUs
        // A cue without a start time is rejected.
        SupportUtils.checkArgument(start != MediaUtil.TIME_UNSET)
        var coversTime: Boolean
        if (start <= l) {
            val end = cues.endTimeUs
            coversTime = end == MediaUtil.TIME_UNSET || l < end
        } else {
            coversTime = false
        }
        // Walking back visits exactly the entries that start after the new cue, and only those can
        // override it at l.
        var i = list.size - 1
        while (i >= 0) {
            if (start >= list[i].startTimeUs) {
                list.add(i + 1, cues)
                return coversTime
            }
            if (list[i].startTimeUs <= l) {
                coversTime = false
            }
            i--
        }
        list.add(0, cues)
        return coversTime
    }

    final override fun clear()
    {
        (value as ArrayList<TimedCues>).clear()
    }

    @Throws(IOException::class)
    fun readAllParameters(): HashMap<Int, String?> {
        val map = HashMap<Int, String?>()
        val cursor = (value as SQLiteDatabase).query("parametres", arrayOf("code", "value"), null, null, null, null, null)
        cursor.use {
            val codeColumn = it.getColumnIndexOrThrow("code")
            val valueColumn = it.getColumnIndexOrThrow("value")
            // moveToFirst is false for an empty table, which yields an empty map.
            if (it.moveToFirst()) {
                do {
                    map[it.getInt(codeColumn)] = it.getString(valueColumn)
                } while (it.moveToNext())
            }
        }
        return map
    }

    fun saveParameter(code: Int, value: String) {
        val contentValues = ContentValues().apply {
            put("code", code)
            put("value", value)
        }
        // CONFLICT_REPLACE replaces a row that conflicts on a table constraint instead of failing.
        // A -1 row id from insertWithOnConflict becomes an SQLException.
        val id = (this.value as SQLiteDatabase).insertWithOnConflict("parametres", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)
        if (id == -1L) {
            throw SQLException("Unable to persist parameter $code")
        }
    }

    @Throws(IOException::class)
    fun readParameter(code: Int): String? {
        // At most one row is read. A missing code returns null, as does a NULL value column.
        val cursor = (this.value as SQLiteDatabase).query("parametres", arrayOf("value"), "code = ?", arrayOf(code.toString()), null, null, null, "1")
        return cursor.use {
            if (it.moveToFirst()) {
                val i = it.getColumnIndexOrThrow("value")
                it.getString(i)
            } else null
        }
    }

    final override fun populateMenu( v: MenuModel) {
        val toolbar = value as Toolbar
        val presenter = toolbar.b.u
        // Nothing is prepared while the presenter's overflow menu is showing; otherwise each host
        // entry prepares the menu.
        if (presenter != null && presenter.isOverflowShowing()) {
            return
        }
        for (entry in toolbar.H.b) {
            (entry as HostMenuEntry).host.prepareMenu(v)
        }
    }

    final override fun onBitmapReady( bitmap: Bitmap) {
        val job = value as ScreenshotJob
        val pending = job.pending
        val cancelled = job.cancelled
        // A job cancelled before the bitmap arrives only recycles it. Recycle errors are swallowed
        // on every path.
        if (cancelled.get()) {
            try {
                bitmap.recycle()
            } catch (ignore: Throwable) {}
            return
        }
        val downscale = job.downscale
        // With downscale 2, a 1080x1920 bitmap becomes 540x960. A failed scale falls back to the
        // original bitmap.
        val previewBitmap: Bitmap = if (downscale > 1.0) {
            var scaled: Bitmap? = null
            try {
                scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width / downscale).toInt(),
                    (bitmap.height / downscale).toInt(), true)
            } catch (error: Throwable) {}
            scaled ?: bitmap
        } else bitmap
        // The source is recycled only when scaling produced a new bitmap, so the bitmap handed on
        // is never recycled here.
        if (previewBitmap != bitmap) {
            try {
                bitmap.recycle()
            } catch (ignore: Throwable) {}
        }
        // Cancellation is checked again after scaling; the preview is then recycled instead of
        // uploaded.
        if (cancelled.get()) {
            try {
                previewBitmap.recycle()
            } catch (ignore: Throwable) {}
        } else {
            // One upload request is made per target, all sharing the preview bitmap. They are
            // added to pending before any submit.
            val requests = job.targets.map { target ->
                UploadRequest(target, previewBitmap, JobCallback(job, 1.toByte()))
            }
            pending.addAll(requests)
            for (request in requests) {
                // A rejected request leaves pending. If that empties it and the job is not
                // cancelled, onFinished runs here. With no targets, nothing is submitted and this
                // method does not call onFinished.
                if (!job.uploader.submit(request)) {
                    pending.remove(request)
                    if (pending.isEmpty() && !cancelled.get()) {
                        job.onFinished.invoke(job.result)
                    }
                }
            }
        }
    }

    final override fun invokeCallback(v1: ResultCallback,v2: Action) {
        // Runs the action directly; the callback is not used.
        v2.invoke()
    }

    final override fun onPageSelected(view: View) {
        val pagerView = view as PagerView
        val controls = value as PagerControls
        // Moves one item past the current one, animated, only when the pager allows scrolling.
        val next = pagerView.currentItem + 1
        val pager = controls.pager
        if (pager.canScroll) {
            pager.scrollTo(next, true)
        }
    }

    final override fun invokeAction( v1: ResultCallback,v2: Action) {
        v2.invoke()
    }

    final override fun onPlaceholderClosed(v1: ResultCallback,v2: Action)
    {
        // This and notifyPlaceholderClosed do the same thing: they log and post one task carrying
        // the controller, the callback and the action to the main thread.
        AdLog.log((value as AdController).logger, "notifyPlaceholderClosed", false)
        MainThread.post(com.appodeal.ads.adapters.bidonmediation.banner.a(value as AdController,v1,v2,6.toByte()))
    }

    final override fun notifyPlaceholderClosed(v1: ResultCallback,v2: Action)
    {
        AdLog.log((value as AdController).logger, "notifyPlaceholderClosed", false)
        MainThread.post(com.appodeal.ads.adapters.bidonmediation.banner.a(value as AdController,v1,v2,6.toByte()))
    }

    final override fun notifyBrokenCreative( v1:CreativeError)
    {
        AdLog.log((value as AdController).logger, "notifyBrokenCreativeEvent", false)
        // The creative error is forwarded on the main thread, not on the caller's thread.
        MainThread.post(BrokenCreativeTask(value as AdController,v1,8.toByte()))
    }

    fun getViewLocation(v:View?): JSONObject
    {
        // The holder's two-slot array is reused on every call. A null view yields a zero
        // rectangle.
        val location=value as IntArray
        return if(v==null)ViewBounds.toJson(0, 0, 0, 0) else  v.let {
            val width:Int = it.width
            val height:Int = it.height
            // Fills the array with the view's on-screen x and y; width and height come from the
            // view's own size.
            it.getLocationOnScreen(location)
            ViewBounds.toJson(location[0], location[1], width, height)
        }
    }

    final override fun getSampleAt(l:Long) : CueList
    {
        // findIndexAt returns the first entry after l, so index-1 is the latest entry started at
        // or before l. With starts 0 (ending 5) and 10: l 3 gives cue 0's list, l 7 gives the
        // empty list because cue 0 ended at 5, and l -1 gives the empty list.
        val index:Int=findIndexAt(l)
        return if(index==0){
            EmptyCueList.INSTANCE
        }
        else{
            val cues=(value as ArrayList<TimedCues>).get(index-1)
            if(cues.endTimeUs!=MediaUtil.TIME_UNSET&&l>=cues.endTimeUs){
               EmptyCueList.INSTANCE
            } else{
                cues.cues
            }
        }
    }

    final override fun get(i: Int): ScalarSpec {
        // i must lie in 0 until the vector size used at construction.
        return (value as Array<FloatSpring>)[i]
    }

    final override fun onEvent(v1:EventSource,v2:SourceEvent)
    {
        return
    }

    final override fun onConfigChanged(v:ConfigChange)
    {
        return
    }

    final override fun discardBefore(l:Long)
    {
        // Removes entries lying wholly before l, keeping the latest started entry while it is
        // still open at l. With starts 0 (ending 5), 10 (no end) and 20, and l 15: the index is 2,
        // entry 10 is still open, so only entry 0 is removed.
        val list = value as ArrayList<TimedCues>
        val i = findIndexAt(l)
        if (i == 0) {
            return
        }
        val end = list[i - 1].endTimeUs
        list.subList(
            0,
            if (end == MediaUtil.TIME_UNSET || end >= l) i - 1 else i
        )
            .clear()
    }

    final override fun onFailure(e: AdError) {
        // A RemoteException from the sink is logged and not rethrown; the same applies in
        // onSuccess(String).
        try {
            (value as SignalSink).reportError(e.zza())
        } catch (e1: RemoteException) {
            zzo.zzg("", e1)
        }
    }

    final override fun onSuccess(s: String) {
        try {
            (value as SignalSink).reportSignals(s)
        } catch (e: RemoteException) {
            zzo.zzg("", e)
        }
    }

    final override fun onSuccess(result: Void?) {
        val dialog = value as CastDialog
        // The dialog is held by a weak reference under the tracker's lock, so tracking does not
        // keep it alive. The default media router dialog feature is then recorded.
        synchronized(DialogTracker.lock) {
            DialogTracker.dialogs.add(WeakReference(dialog))
        }
        CastMetrics.record(CastFeature.CAST_DEFAULT_MEDIA_ROUTER_DIALOG)
    }

    final override fun startJsSession(o: Any?) {
        // o must be a non-null JsEngine; a null value fails at the non-null assertion before
        // anything is queued.
        val engine = o as JsEngine?
        com.google.android.gms.ads.internal.util.zze.zza("Getting a new session for JS Engine.")
        val task = JsSessionTask(engine!!)
        (value as JsEngineHolder).queue.submit(task)
    }

    final override fun createInstance(): Any {
        // Each call builds a new AdsContext from the held application.
        val application = (value as AppHolder).application as Application
        return AdsContext(application)
    }

    final override fun loadFonts(request: FontRequest): FontLoader {
        // Builds a ResourceFontLoader over the held Resources with the default fallback.
        return ResourceFontLoader(value as Resources, FontFallback.DEFAULT)
    }
}
