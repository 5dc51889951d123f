package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.system.Os
import android.system.OsConstants
import android.util.AtomicFile

import com.appodeal.ads.AdObject
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.GeneralAdImpressionParams
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.mediation.facebook.FacebookMediationAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd

import com.kakiradios.italie.MyApplication

import java.io.File
import java.io.IOException
import java.util.UUID

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

import kotlinx.coroutines.CoroutineScope

import org.json.JSONArray
import org.json.JSONObject

/**
 * Packs one deferred call into an opcode plus up to three arguments, so a single Function0 type
 * can stand in for many lambdas. Each slot's type depends on the opcode, and invoke() casts it to
 * that type, so a constructor that puts a value in the wrong slot fails with ClassCastException
 * only when invoked.
 */
class ActionDispatcher private constructor(
    @JvmField val opcode: Byte,
    @JvmField val receiver: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Function0<Any?> {

    constructor(composer: ComposerState, entry: ContextEntry, data: DataSet, token: CompositionToken) : this(13, composer, entry, data)

    /**
     * The opcode comes last here but is stored first. The three values keep their order as
     * receiver, firstArg and secondArg.
     */
    constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, opcode: Byte) : this(opcode, receiver, firstArg, secondArg)

    /**
     * This swaps the last two values: field goes in firstArg and value2 in secondArg, which is the
     * order opcode 23 reads them in.
     */
    constructor(value1: Any?, value2: String, field: ValueHolder) : this(23, value1, field, value2)

    /**
     * The condition goes in secondArg and is nullable in opcode 24, which skips both callbacks
     * when it is null.
     */
    constructor(condition: String, action: Function0<*>, onCondition: Function1<*, *>) : this(24, action, onCondition, condition)

    @Suppress("NAME_SHADOWING")
    override fun invoke(): Any? {
        when (opcode) {
            0.toByte() -> {
                val loader = receiver as AppOpenAdLoader
                val callbacks = firstArg as AppOpenCallbacks
                val adUnitId = secondArg as String
                // A load that is not finished and cannot start reports onSkipped. A finished load
                // does nothing at all.
                if (!loader.finished && !loader.canLoad()) {
                    callbacks.onSkipped()
                } else if (!loader.finished) {
                    try {
                        AppOpenAd.load(
                            loader.context,
                            adUnitId,
                            AdRequest.Builder().build(),
                            AppOpenLoadListener(loader, callbacks)
                        )
                    } catch (e: Exception) {
                        // The loader may have finished while load() was throwing. Failing again
                        // would report the same load twice.
                        if (!loader.finished) {
                            loader.fail(
                                -1,
                                "app_open_load",
                                e.message ?: "",
                                callbacks
                            )
                        }
                    }
                }
                return Unit
            }
            1.toByte() -> {
                val store = receiver as AttributionStore
                val expected = firstArg as SubscriptionState
                val newState = secondArg as SubscriptionState
                val current = store.readSubscriptions()
                val stateDirectory = store.directory
                // This is a compare-and-set on disk. If another writer changed the stored state
                // since the caller read it, this returns false and writes nothing, so the caller
                // must re-read and retry.
                if (current != expected) {
                    return false
                }
                AttributionStore.checkSubscriptions(newState)
                val purchases = JSONArray()
                for (p in newState.subscriptions) {
                    purchases.put(
                        JSONObject()
                            .put("purchase_key", p.purchaseKey)
                            .put("product_id", p.productId)
                            .put("purchased_at_ms", p.purchasedAtMs)
                            .put("event_claimed", p.eventClaimed)
                    )
                }
                val json = JSONObject()
                    .put("version", 1)
                    .put("installation_id", store.installationId)
                    .put("subscriptions", purchases)
                    .toString()
                    .toByteArray(TextEncoding.charset)
                // 128 * 1024 = 131072 bytes of encoded JSON. Larger states are reported and return
                // null, which is neither true nor false.
                if (json.size > 128 * 1024) {
                    Failures.reportInvalid("Invalid subscription state size")
                    return null
                }
                val atomic = AtomicFile(File(stateDirectory, "state.json"))
                val output = atomic.startWrite()
                try {
                    output.write(json)
                    // The bytes are flushed to the temporary file before finishWrite renames it
                    // over state.json, so the rename never exposes a partly written file.
                    output.fd.sync()
                    atomic.finishWrite(output)
                    // Sync the directory so the rename itself is durable
                    val directoryFd = Os.open(stateDirectory.path, OsConstants.O_RDONLY, 0)
                    try {
                        Os.fsync(directoryFd)
                    } finally {
                        Os.close(directoryFd)
                    }
                    // Reading back confirms that the file now on disk decodes to exactly the
                    // requested state. Any mismatch goes through the same failure path as an I/O
                    // error.
                    if (store.readSubscriptions() != newState) {
                        throw IOException("Subscription state replacement failed")
                    }
                } catch (e: Exception) {
                    atomic.failWrite(output)
                    // Every failure surfaces as IOException with the cause attached, so callers
                    // handle a single exception type.
                    throw IOException("Cannot persist subscription attribution", e)
                }
                return true
            }
            2.toByte() -> {
                val store = receiver as AttributionStore
                val expected = firstArg as AttributionState
                val newState = secondArg as AttributionState
                val current = store.readAttribution()
                val stateDirectory = store.directory
                // Same compare-and-set rule as opcode 1. The caller gets false on a stale
                // expected, and nothing is written.
                if (current != expected) {
                    return false
                }
                val json = JSONObject()
                    .put("version", 2)
                    .put("installation_id", store.installationId)
                    .put("resolved", newState.resolved)
                    .put("acquisition_channel", newState.acquisitionChannel.key)
                    .put("attempts", newState.attempts)
                    .put("next_attempt_at_ms", newState.nextAttemptAtMs)
                    .put("event_claimed", newState.eventClaimed)
                    .put("ads_campaign_id", newState.adsCampaignId ?: JSONObject.NULL)
                    .toString()
                    .toByteArray(TextEncoding.charset)
                val atomic = AtomicFile(File(stateDirectory, "attribution.json"))
                val output = atomic.startWrite()
                try {
                    output.write(json)
                    output.fd.sync()
                    atomic.finishWrite(output)
                    // Sync the directory so the rename itself is durable
                    val directoryFd = Os.open(stateDirectory.path, OsConstants.O_RDONLY, 0)
                    try {
                        Os.fsync(directoryFd)
                    } finally {
                        Os.close(directoryFd)
                    }
                    if (store.readAttribution() != newState) {
                        throw IOException("Attribution state replacement failed")
                    }
                } catch (e: Exception) {
                    atomic.failWrite(output)
                    throw IOException("Cannot persist install attribution", e)
                }
                return true
            }
            3.toByte() -> {
                val tracker = receiver as RequestTracker
                val request = firstArg as TrackedRequest
                val failure = secondArg as RuntimeException
                tracker.complete(request, RequestFailure(failure))
                return Unit
            }
            4.toByte() -> {
                val tracker = receiver as RequestTracker
                val request = firstArg as TrackedRequest
                val result = secondArg as RequestOutcome
                tracker.complete(request, result)
                return Unit
            }
            5.toByte() -> {
                val limiter = receiver as PermitGate
                val holder = firstArg as PermitHolder
                val ticket = secondArg as PermitTicket
                limiter.ensureOpen()
                val counter = holder.state as PermitCounter
                val epoch = ticket.epoch
                // Bits 27..30 hold the epoch; only decrement while it still matches
                do {
                    val permits = counter.get()
                    val currentEpoch = permits ushr 27 and 0xf
                    val update =
                        if (currentEpoch == epoch) permits - 1 else permits
                } while (!counter.compareAndSet(permits, update))
                return Unit
            }
            6.toByte() -> {
                val session = receiver as InputSession?
                val focusTarget = firstArg as FocusTarget
                val textCell = secondArg as MutableValue
                // Teardown order: close the input session, release focus and clear the text first,
                // then reset the shared loading flag and cancel sync.
                if (session != null) {
                    (session as DefaultInputSession).close()
                }
                FocusTarget.release(focusTarget)
                textCell.value = ""
                val app = MyApplication.instance
                // Without the application instance this reports and returns null before touching
                // the loading state. The instance is read again before the sync cancel, so it is
                // checked twice.
                if (app == null) {
                    Failures.reportMissing("MyGestionApp must be initialized.")
                    return null
                }
                app.loading.updateState(null, false)
                val appAgain = MyApplication.instance
                if (appAgain == null) {
                    Failures.reportMissing("MyGestionApp must be initialized.")
                    return null
                }
                appAgain.syncManager?.cancel()
                return Unit
            }
            7.toByte() -> {
                val controller = receiver as DialogController
                val scope = firstArg as CoroutineScope
                val flag = secondArg as MutableValue
                // The coroutine launches and the flag is cleared only when the controller allows
                // dismissal. Otherwise both are left untouched.
                if (controller.canDismiss()) {
                    CoroutineBuilders.launch(scope, null, null, ControllerTask(controller, null, 0.toByte()), 3)
                    flag.value = false
                }
                return Unit
            }
            8.toByte() -> {
                val topic = receiver as Topic?
                val session = firstArg as InputSession?
                val focusTarget = secondArg as FocusTarget
                // A null topic clears the selection and switches to the "LOCAL" source. A topic
                // selects it and switches to "POPULAR". The feed reloads in both cases.
                if (topic == null) {
                    AppLocator.app().feedModel().selectedTopic.value = null
                    AppLocator.app().feedModel().setSource(FeedSource("LOCAL"))
                } else {
                    AppLocator.app().feedModel().selectedTopic.updateState(null, topic)
                    AppLocator.app().feedModel().setSource(FeedSource("POPULAR"))
                }
                if (session != null) {
                    (session as DefaultInputSession).close()
                }
                FocusTarget.release(focusTarget)
                AppLocator.app().feedModel().reload()
                AppLocator.app().loading.updateState(null, false)
                return Unit
            }
            9.toByte() -> {
                val requestNode = receiver as ViewRequestNode
                val requestRect = ViewRequestNode.localRectFor(requestNode, firstArg as LayerNode, secondArg as BoundsSource) ?: return null
                val container = requestNode.container
                // A placedSize of -1L means the container has not been placed. Translating in that
                // state is reported as an illegal state.
                if (!PackedValues.same(container.placedSize, -1L)) {
                    val offset = container.offsetFor(requestRect, container.viewportSize(), 0L)
                    // XOR with -0x7fffffff80000000L flips bit 63 and bit 31, the top bit of each
                    // 32-bit half of the packed offset.
                    return requestRect.translate(offset xor -0x7fffffff80000000L)
                }
                StateChecks.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                return requestRect.translate(container.offsetFor(requestRect, container.viewportSize(), 0L) xor -0x7fffffff80000000L)
            }
            10.toByte() -> {
                val context = receiver as Context
                val prompt = firstArg as PromptState
                val listenerCell = secondArg as MutableValue
                val listener = listenerCell.value as LocalNetworkListener?
                if (listener != null) {
                    var hasPermission = true
                    val sdkInt = Build.VERSION.SDK_INT
                    val targetSdkVersion = context.applicationInfo.targetSdkVersion
                    // The runtime permission is checked only when both the device and the app's
                    // target SDK are 37 or higher. Below that, access is reported as granted.
                    if (sdkInt >= 37 && targetSdkVersion >= 37) {
                        hasPermission =
                            PermissionCheck.check(
                                context,
                                "android.permission.ACCESS_LOCAL_NETWORK"
                            ) == PackageManager.PERMISSION_GRANTED
                    }
                    listener.onAccessResult(hasPermission)
                }
                // The prompt is dismissed even when no listener is set.
                prompt.dismiss()
                return Unit
            }
            11.toByte() -> {
                val host = receiver as ModuleHost
                val spec = firstArg as ModuleSpec
                val request = secondArg as ModuleRequest
                val registry = host.registry
                val entries = spec.entries()
                return registry.resolve(request.scope.key, entries)
            }
            12.toByte() -> {
                val node = receiver as ScrollContainerNode
                val animationTarget = firstArg as AnimationTarget
                val scrollSpec = secondArg as ScrollSpec
                val pending = node.pendingRequests
                // Pending requests are resumed from the newest end while their bounds are null or
                // visible. The loop stops at the first request whose bounds are still off-screen,
                // leaving it and everything older queued.
                while (true) {
                    val requests = pending.value as ObjectVector<BringRequest>
                    var size = requests.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        CollectionErrors.noSuchElement("MutableVector is empty.")
                        return null
                    }
                    size--
                    val bounds = (requests.content[size] as BringRequest).bounds()
                    if (bounds != null && !node.isVisible(bounds)) {
                        break
                    }
                    val currentRequests = pending.value as ObjectVector<BringRequest>
                    currentRequests.removeAt(currentRequests.size - 1).continuation.resumeWith(Result.success(Unit))
                }
                // The pending-focus flag is cleared only once the focused bounds are actually
                // visible.
                if (node.pendingFocus) {
                    val focusedBounds = node.focusedBounds()
                    if (focusedBounds != null && node.isVisible(focusedBounds)) {
                        node.pendingFocus = false
                    }
                }
                animationTarget.target = node.scrollDistance(scrollSpec, 0L)
                return Unit
            }
            13.toByte() -> {
                val composer = receiver as ComposerState
                val entry = firstArg as ContextEntry
                val data = secondArg as DataSet
                // Composer fields are swapped in for record() and restored in reverse order in
                // nested finally blocks. This holds even when record() throws, so the outer
                // composition state is never left altered.
                val context = composer.context
                val oldEntry = context.current
                try {
                    context.current = entry
                    val oldData = composer.currentData
                    val oldOffsets = composer.offsets
                    val oldPendingChanges = composer.pendingChanges
                    composer.offsets = null
                    composer.pendingChanges = null
                    try {
                        composer.currentData = data
                        val oldInserting = context.inserting
                        try {
                            // Recording runs with inserting forced to false, and the caller's
                            // value is restored afterwards.
                            context.inserting = false
                            composer.record(null, null)
                        } finally {
                            context.inserting = oldInserting
                        }
                    } finally {
                        composer.currentData = oldData
                        composer.offsets = oldOffsets
                        composer.pendingChanges = oldPendingChanges
                    }
                } finally {
                    context.current = oldEntry
                }
                return Unit
            }
            14.toByte() -> {
                val registered = receiver as BooleanRef
                val cm = firstArg as ConnectivityManager
                val networkCallback = secondArg as ConstraintNetworkCallback
                // The callback is unregistered only if it was registered. ConnectivityManager
                // throws IllegalArgumentException when asked to unregister an unknown callback.
                if (registered.element) {
                    WorkLog.get().debug(NetworkConstraintLog.TAG, "NetworkRequestConstraintController unregister callback")
                    cm.unregisterNetworkCallback(networkCallback)
                }
                return Unit
            }
            15.toByte() -> {
                val scheduler = receiver as TaskRunner
                val initialTask = firstArg as RunnerTask
                val onDone = secondArg as Function0<*>
                // A task that has been replaced since it was scheduled is dropped and returns
                // null, not run.
                return if (scheduler.activeTask == initialTask) {
                    scheduler.execute(initialTask, onDone)
                } else {
                    null
                }
            }
            16.toByte() -> {
                val specHolder = receiver as LazyHolder
                val owner = firstArg as LayoutOwner
                val input = secondArg as LayoutInput
                val spec = specHolder.value as LayoutSpec
                val bounds = owner.state.bounds.value as LayoutBounds
                return LayoutRequest(owner, spec, input, SpecPair(bounds, spec))
            }
            17.toByte() -> {
                val callback = receiver as Function2<Any?, Any?, *>
                val cacheRef = firstArg as ObjectRef<*>
                val key = secondArg as CacheKey
                val cache = cacheRef.element as NodeCache
                var states = cache.states
                // Both the per-cache map and the per-key state are created on first use, so
                // repeated keys reuse one CachedState.
                if (states == null) {
                    states = KeyedMap()
                    cache.states = states
                }
                var state = states.lookup(key)
                if (state == null) {
                    state = CachedState(cache)
                    states.put(key, state)
                }
                // The state is marked invalid before the callback runs, so the callback sees it as
                // needing recomputation.
                state.valid = false
                callback.invoke(state, key)
                return Unit
            }
            18.toByte() -> {
                val sheet = receiver as SheetState
                val scope = firstArg as CoroutineScope
                val targetSheet = secondArg as SheetState
                // The sheet launch happens only if the anchors confirm the Expanded change. This
                // branch returns true either way.
                if (sheet.anchors.confirmChange(SheetPosition.Expanded)) {
                    CoroutineBuilders.launch(scope, null, null, SheetTask(targetSheet, null, 8.toByte()), 3)
                }
                return true
            }
            19.toByte() -> {
                val view = receiver as AdView
                val consent = firstArg as AdConsent
                val status = secondArg as ConsentStatus
                if (AdConsent.allowsAds(status, consent)) {
                    val facebookExtras = Bundle()
                    val admobExtras = Bundle()
                    // Limited consent adds "npa" = "1" to the AdMob extras. The Facebook extras
                    // bundle is always sent empty.
                    if (consent.limited) {
                        admobExtras.putString("npa", "1")
                    }
                    view.loadAd(AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter::class.java, admobExtras)
                        .addNetworkExtrasBundle(FacebookMediationAdapter::class.java, facebookExtras)
                        .build())
                }
                return Unit
            }
            20.toByte() -> {
                val init = receiver as AdsInitializer
                val context = firstArg as Context
                val cb = secondArg as InitCallback
                init.initialize(context, cb)
                return Unit
            }
            21.toByte() -> {
                val block = receiver as Function1<Any?, Any?>
                val layer = firstArg as LayerNode
                val boundsChanged = secondArg as BooleanRef
                var bounds = Bounds.empty
                val layerScope = LayerNode.sharedScope
                block.invoke(layerScope)
                // sameShape is true when the shape is unchanged, and
                // sameBounds is true when the bounds are unchanged.
                val sameShape = layer.lastShape == layerScope.shape
                val clipChanged = layer.lastClip != layerScope.clip
                val newOutline = layerScope.shape.createOutline(
                    layerScope.size,
                    layerScope.layoutDirection,
                    layerScope.density
                )
                layerScope.outline = newOutline
                val sameBounds = layer.lastBounds == newOutline?.bounds()
                boundsChanged.element = !sameBounds
                // Cached outline data is refreshed when the shape, the clip or the outline bounds
                // differ from the last pass.
                if (!sameShape || clipChanged || !sameBounds) {
                    layer.lastShape = layerScope.shape
                    layer.lastClip = layerScope.clip
                    // With no outline bounds, lastBounds falls back to Bounds.empty.
                    // lastOutsetBounds also stays Bounds.empty unless the outline has bounds.
                    layer.lastBounds = layerScope.outline?.bounds() ?: bounds
                    val outline = layerScope.outline
                    if (outline != null) {
                        val outlineBounds = outline.bounds()
                        if (outlineBounds != null) {
                            val expandedBounds = RectMath.roundOut(outlineBounds)
                            bounds = Bounds(
                                expandedBounds.left,
                                expandedBounds.top,
                                expandedBounds.right,
                                expandedBounds.bottom
                            )
                        }
                    }
                    layer.lastOutsetBounds = bounds
                    // Invalidation needs a previous pass, so the first call never invalidates.
                    // After that it happens when the clip changed, or when clipping is on and the
                    // shape changed.
                    if (layer.initialized && (clipChanged || layer.lastClip && !sameShape)) {
                        layer.owner.invalidate()
                    }
                }
                layer.initialized = true
                return Unit
            }
            22.toByte() -> {
                val anchor = receiver as GroupAnchor?
                val reader = firstArg as GroupReader
                val sink = secondArg as TraceSink
                if (anchor != null) {
                    // The reader is moved forward to the anchor group before the trace is built,
                    // so the trace starts at that group.
                    reader.skip(reader.indexOf(anchor) - reader.currentGroup)
                }
                val trace = buildTrace(reader, null, reader.currentGroup, null)
                val lastFrame = trace.lastOrNull() as TraceFrame?
                val groupOffset = lastFrame?.groupOffset
                val oldFrames = sink.frames(groupOffset)
                // When the new trace has a group offset, the last old frame is replaced by one
                // that keeps its source info and takes that offset.
                val anchoredOldFrames =
                    if (groupOffset == null || oldFrames.isEmpty()) oldFrames
                    else {
                        val lastOldFrame = oldFrames.last() as TraceFrame
                        val earlierOldFrames = oldFrames.dropLast(1)
                        earlierOldFrames + listOf(TraceFrame(lastOldFrame.sourceInfo, null, groupOffset))
                    }
                return TraceResult(anchoredOldFrames + trace, sink.truncated())
            }
            23.toByte() -> {
                val value1 = receiver
                val value2 = secondArg as String
                val field = firstArg as ValueHolder
                // The message is built as: values 'a' and 'b' conflict for the named field.
                return StringBuilder("Attempting to assign conflicting values '")
                    .append(value1)
                    .append("' and '")
                    .append(value2)
                    .append("' to field '")
                    .append((field.value as FieldInfo).name)
                    .append('\'')
                    .toString()
            }
            24.toByte() -> {
                val condition = secondArg as String?
                val action = receiver as Function0<*>
                val onCondition = firstArg as Function1<Any?, Any?>
                // A null condition skips both callbacks. Otherwise action runs before
                // onCondition receives the condition.
                if (condition != null) {
                    action.invoke()
                    onCondition.invoke(condition)
                }
                return Unit
            }
            25.toByte() -> {
                val toggleCallback = receiver as Function1<Any?, Any?>
                val topic = firstArg as Topic
                val expandedCell = secondArg as MutableValue
                // The flag is toggled before the callback runs, so the callback sees the new
                // value.
                expandedCell.value = !(expandedCell.value as Boolean)
                toggleCallback.invoke(topic)
                return Unit
            }
            26.toByte() -> {
                val view = receiver as HostView
                val attachListener = firstArg as AttachListener
                val releaseListener = secondArg as ReleaseListener
                // The view is detached from both the attach listener and its registry entry, so
                // neither keeps a reference.
                view.removeOnAttachStateChangeListener(attachListener)
                ViewRegistry.entryFor(view).listeners.remove(releaseListener)
                return Unit
            }
            27.toByte() -> {
                val updater = receiver as ProgressUpdater
                val id = firstArg as UUID
                val data = secondArg as ProgressData
                val workSpecId = id.toString()
                val tag = ProgressUpdater.TAG
                WorkLog.get().debug(tag, "Updating progress for $id ($data)")
                val db = updater.database
                db.b()
                try {
                    val workSpec = db.v().findById(workSpecId)
                    // A missing work spec means the worker already finished. Progress for it is a
                    // caller error, not something to ignore.
                    if (workSpec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    // Progress is stored only for RUNNING work. Any other state is logged and
                    // skipped without failing.
                    if (workSpec.state == WorkState.RUNNING) {
                        val progress = ProgressRow(workSpecId, data)
                        val progressDao = db.u()
                        BlockingDb.run(progressDao.database, false, true, DaoTask(progressDao, progress, 4.toByte()))
                    } else {
                        WorkLog.get()
                            .warning(tag, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    }
                    // db.o() is reached only when the update path completes without throwing.
                    // db.l() runs in finally on every path.
                    db.o()
                    return null
                } catch (e: Throwable) {
                    WorkLog.get().error(tag, "Error updating Worker progress", e)
                    // The error is logged and then rethrown unchanged.
                    throw e
                } finally {
                    db.l()
                }
            }
            28.toByte() -> {
                val adUnit: com.appodeal.ads.o5 = receiver as com.appodeal.ads.l3
                val adObject: AdObject = firstArg as com.appodeal.ads.u
                val segment = secondArg as com.appodeal.ads.segments.c
                val parameters = adObject.c
                val adType = adUnit.h()
                val lineItemId = adUnit.i
                    ?: "00000000-0000-0000-0000-000000000000"
                val adId = segment.a.toString()
                val ecpm = parameters.d
                // A null placement name or demand source is sent as an empty string.
                val placement = parameters.k ?: ""
                val demandSource = adObject.i_2?.getDemandSource() ?: ""
                val monetizationSsp = parameters.f
                return AdImpressionEvent.AdViewRender(GeneralAdImpressionParams(
                    adType,
                    lineItemId,
                    adId,
                    ecpm,
                    placement,
                    demandSource,
                    monetizationSsp
                ))
            }
            else -> {
                // Opcodes not matched above, including any byte above 28, reach these casts.
                val showHandler = receiver as com.appodeal.ads.y0
                val adView = firstArg as com.appodeal.ads.nativead.a
                val impressionLevelData = secondArg as ImpressionLevelData
                val adObject = showHandler.a
                adObject.r = adView
                adObject.e(impressionLevelData)
                com.appodeal.ads.c0.c().w(adObject.a_3, adObject)
                return Unit
            }
        }
    }
}
