/*
 * Packs many small deferred actions into one Function0: the constructor fixes an opcode byte, and
 * invoke switches on it to run exactly one branch. The receiver, firstArg and secondArg fields
 * carry that branch's inputs, and they are cast back to concrete types only when invoke runs. The
 * branches load ads, persist subscription and attribution JSON with compare-and-set checks,
 * complete tracked requests and release permits, and tear down input, dialog and listener UI.
 * Others do layout, scroll and trace bookkeeping and record work progress and ad impressions.
 * State is shared only through the passed objects and app-wide singletons, and the result is Unit,
 * a computed value, true or false, or null depending on the branch.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.system.Os
import android.system.OsConstants
import android.util.AtomicFile
import android.view.View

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
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * The primary constructor is private, so instances come only from the secondary constructors.
 * Field order does not always follow parameter order. Opcode 23, for example, stores the field
 * holder in firstArg and the string in secondArg, so a new branch must read the fields in the
 * order its constructor stored them.
 */
class ActionDispatcher private constructor(
    @JvmField val opcode: Byte,
    @JvmField val receiver: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Function0<Any?> {

    /**
     * The token parameter is accepted but not stored; only composer, entry and data reach the
     * opcode 13 branch.
     */
    constructor(composer: ComposerState, entry: ContextEntry, data: DataSet, token: CompositionToken) : this(13, composer, entry, data)

    /**
     * General-purpose form with the opcode last. Nothing is checked here, so arguments of the
     * wrong type only fail with ClassCastException when invoke later casts them.
     */
    constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, opcode: Byte) : this(opcode, receiver, firstArg, secondArg)

    /**
     * Note the swap: field goes to firstArg and value2 to secondArg, which the opcode 23 branch
     * reads back in that order.
     */
    constructor(value1: Any?, value2: String, field: ValueHolder) : this(23, value1, field, value2)

    /**
     * Stores condition in secondArg so that opcode 24 can treat a null condition as "do nothing".
     */
    constructor(condition: String, phaseHandler: Function0<*>, tracedOnComplete: Function1<*, *>) : this(24, phaseHandler, tracedOnComplete, condition)

    @Suppress("NAME_SHADOWING")
    override fun invoke(): Any? {
        when (opcode) {
            0.toByte() -> {
                // Opcode 0 starts an app-open ad load for the given unit id and reports its
                // outcome through callbacks.
                val loader = receiver as AppOpenAdLoader
                val callbacks = firstArg as AppOpenCallbacks
                val adUnitId = secondArg as String
                // Three outcomes: an unfinished loader that cannot load reports onSkipped; an
                // unfinished loader that can load starts a request; a loader already finished does
                // nothing at all.
                if (!loader.finished && !loader.canLoad()) {
                    callbacks.onSkipped()
                } else if (!loader.finished) {
                    try {
                        val request = AdRequest.Builder().build()
                        AppOpenAd.load(
                            loader.context,
                            adUnitId,
                            request,
                            AppOpenLoadListener(loader, callbacks)
                        )
                    } catch (e: Exception) {
                        // Re-checks finished before reporting, so a loader that has already
                        // completed is not failed a second time by a late exception.
                        if (!loader.finished) {
                            // The failure uses code -1 and the tag "app_open_load", and passes an
                            // empty message when the exception carries none.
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
                // Opcode 1 is a compare-and-set write of subscription state. It returns false if
                // the stored state no longer equals expectedRecord, null if the payload is too
                // large, and true after a verified write; write errors surface as IOException.
                val record = receiver as AttributionStore
                val expectedRecord = firstArg as SubscriptionState
                val newState = secondArg as SubscriptionState
                val currentRecord = record.readSubscriptions()
                val stateDirectory = record.directory
                // The comparison is against freshly read disk contents, so a concurrent writer
                // that changed state.json makes this call return false instead of overwriting its
                // result.
                if (currentRecord != expectedRecord) {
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
                // The format is version 1, carrying the installation id and one object per
                // subscription with its key, product, purchase time and claim flag.
                val json = JSONObject()
                    .put("version", 1)
                    .put("installation_id", record.installationId)
                    .put("subscriptions", purchases)
                    .toString()
                    .toByteArray(Charsets.UTF_8)
                // The cap is 128 * 1024 = 131072 bytes. A larger payload is reported and null is
                // returned before the file is opened, so callers can tell "too large" (null) apart
                // from "stale expectation" (false).
                if (json.size > 128 * 1024) {
                    Failures.reportInvalid("Invalid subscription state size")
                    return null
                }
                val file = File(stateDirectory, "state.json")
                // AtomicFile keeps the previous contents readable until finishWrite commits the
                // new bytes, so an interrupted write does not leave a half-written state.json.
                val atomic = AtomicFile(file)
                val output = atomic.startWrite()
                try {
                    output.write(json)
                    // Flushes the bytes to storage before the commit, so a committed file cannot
                    // point at unwritten data.
                    output.fd.sync()
                    atomic.finishWrite(output)
                    // Sync the directory so the rename itself is durable
                    val directory = Os.open(stateDirectory.path, OsConstants.O_RDONLY, 0)
                    try {
                        Os.fsync(directory)
                    } finally {
                        Os.close(directory)
                    }
                    // Reads the file back through the normal reader and compares with newState. A
                    // mismatch throws, and the catch below wraps it the same way as any I/O error.
                    if (record.readSubscriptions() != newState) {
                        throw IOException("Subscription state replacement failed")
                    }
                } catch (e: Exception) {
                    // Every failure in the try lands here, including open or fsync errors on the
                    // directory and the read-back mismatch. The original exception is kept as the
                    // cause.
                    atomic.failWrite(output)
                    throw IOException("Cannot persist subscription attribution", e)
                }
                return true
            }
            2.toByte() -> {
                // Opcode 2 follows the same compare-and-set pattern as opcode 1 for
                // attribution.json, with format version 2 and no size cap.
                val record = receiver as AttributionStore
                val expectedRecord = firstArg as AttributionState
                val newState = secondArg as AttributionState
                val currentRecord = record.readAttribution()
                val stateDirectory = record.directory
                if (currentRecord != expectedRecord) {
                    return false
                }
                // A missing ads campaign id is written as JSON null, so the key is present in
                // every version 2 file.
                val json = JSONObject()
                    .put("version", 2)
                    .put("installation_id", record.installationId)
                    .put("resolved", newState.resolved)
                    .put("acquisition_channel", newState.acquisitionChannel.key)
                    .put("attempts", newState.attempts)
                    .put("next_attempt_at_ms", newState.nextAttemptAtMs)
                    .put("event_claimed", newState.eventClaimed)
                    .put("ads_campaign_id", newState.adsCampaignId ?: JSONObject.NULL)
                    .toString()
                    .toByteArray(Charsets.UTF_8)
                val file = File(stateDirectory, "attribution.json")
                val atomic = AtomicFile(file)
                val output = atomic.startWrite()
                try {
                    output.write(json)
                    output.fd.sync()
                    atomic.finishWrite(output)
                    // Sync the directory so the rename itself is durable
                    val directory = Os.open(stateDirectory.path, OsConstants.O_RDONLY, 0)
                    try {
                        Os.fsync(directory)
                    } finally {
                        Os.close(directory)
                    }
                    // The read-back check confirms that the reader parses exactly what was
                    // written. Without it, a field that does not survive serialization would go
                    // unnoticed until the next read.
                    if (record.readAttribution() != newState) {
                        throw IOException("Attribution state replacement failed")
                    }
                } catch (e: Exception) {
                    atomic.failWrite(output)
                    throw IOException("Cannot persist install attribution", e)
                }
                return true
            }
            3.toByte() -> {
                // Opcode 3 completes the tracked request as failed, wrapping the runtime exception
                // in a RequestFailure outcome.
                val tracker = receiver as RequestTracker
                val request = firstArg as TrackedRequest
                val failure = secondArg as RuntimeException
                tracker.complete(request, RequestFailure(failure))
                return Unit
            }
            4.toByte() -> {
                // Opcode 4 completes the tracked request with an outcome that the caller has
                // already built.
                val tracker = receiver as RequestTracker
                val request = firstArg as TrackedRequest
                val result = secondArg as RequestOutcome
                tracker.complete(request, result)
                return Unit
            }
            5.toByte() -> {
                // Opcode 5 gives back one permit, but only if the ticket still belongs to the
                // counter's current epoch.
                val limiter = receiver as PermitGate
                val semaphore = firstArg as PermitHolder
                val ticket = secondArg as PermitTicket
                // ensureOpen runs before the counter is touched, so a closed gate is handled
                // before any permit is returned.
                limiter.ensureOpen()
                val count = semaphore.state as PermitCounter
                val epoch = ticket.epoch
                // Bits 27..30 hold the epoch; only decrement while it still matches
                do {
                    val permits = count.get()
                    // Worked example: permits 0x18000005 gives (0x18000005 ushr 27) and 0xf = 3. A
                    // ticket from epoch 3 turns it into 0x18000004, while a ticket from any other
                    // epoch leaves the value unchanged.
                    val currentEpoch = permits ushr 27 and 0xf
                    val update =
                        if (currentEpoch == epoch) permits - 1 else permits
                } while (!count.compareAndSet(permits, update))
                return Unit
            }
            6.toByte() -> {
                // Opcode 6 closes the input session if there is one, releases focus and clears the
                // text. It then clears the app's loading flag and cancels any sync.
                val session = receiver as InputSession?
                val focusTarget = firstArg as FocusTarget
                val textCell = secondArg as MutableValue
                if (session != null) {
                    (session as DefaultInputSession).close()
                }
                FocusTarget.release(focusTarget)
                textCell.value = ""
                val app = MyApplication.instance
                // If the application instance is missing, the loading update and the sync cancel
                // are skipped and null is returned. The session close, focus release and text
                // clear above have already taken effect by then.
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
                // syncManager may be null, in which case there is nothing to cancel.
                appAgain.syncManager?.cancel()
                return Unit
            }
            7.toByte() -> {
                // Opcode 7 launches the controller task with mode 0 and lowers the flag, but only
                // when the controller says it can be dismissed.
                val controller = receiver as DialogController
                val scope = firstArg as CoroutineScope
                val flag = secondArg as MutableValue
                if (controller.canDismiss()) {
                    scope.launch(block = ControllerTask(controller, null, 0.toByte()) as suspend CoroutineScope.() -> Unit)
                    // The flag is lowered right after the launch, not when the task finishes.
                    flag.value = false
                }
                return Unit
            }
            8.toByte() -> {
                // Opcode 8 switches the feed. A null topic clears the selection and uses the LOCAL
                // source; a topic selects it and uses POPULAR. It then closes input, releases
                // focus, reloads and clears loading.
                val topic = receiver as Topic?
                val session = firstArg as InputSession?
                val focusTarget = secondArg as FocusTarget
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
                // The reload runs after setSource, so it fetches from the newly chosen source.
                AppLocator.app().feedModel().reload()
                AppLocator.app().loading.updateState(null, false)
                return Unit
            }
            9.toByte() -> {
                val delegate = receiver as ViewRequestNode
                // Returns null when no local rect can be computed for this layer and bounds
                // source; otherwise continues with the container's placement.
                val requestRect = ViewRequestNode.localRectFor(delegate, firstArg as LayerNode, secondArg as BoundsSource) ?: return null
                val container = delegate.container
                // A placedSize equal to -1L means the container has not been placed yet, which
                // leads to the illegal-state report below.
                if (!PackedValues.same(container.placedSize, -1L)) {
                    val globalPosition = container.offsetFor(requestRect, container.viewportSize(), 0L)
                    return requestRect.translate(globalPosition xor -0x7fffffff80000000L)
                }
                StateChecks.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                return requestRect.translate(container.offsetFor(requestRect, container.viewportSize(), 0L) xor -0x7fffffff80000000L)
            }
            10.toByte() -> {
                // Opcode 10 reports local-network access to the listener currently held in the
                // cell, if any, and then dismisses the prompt.
                val context = receiver as Context
                val prompt = firstArg as PromptState
                val listenerCell = secondArg as MutableValue
                val listener = listenerCell.value as LocalNetworkListener?
                if (listener != null) {
                    // Access is assumed to be granted unless both conditions below hold.
                    var hasPermission = true
                    val sdkInt = Build.VERSION.SDK_INT
                    val targetSdkVersion = context.applicationInfo.targetSdkVersion
                    // The permission is checked only when both the device API level and the app's
                    // target are at least 37. For example, a device on 37 with target 36 reports
                    // true without checking.
                    if (sdkInt >= 37 && targetSdkVersion >= 37) {
                        hasPermission =
                            context.checkSelfPermission(
                                "android.permission.ACCESS_LOCAL_NETWORK"
                            ) == PackageManager.PERMISSION_GRANTED
                    }
                    listener.onAccessResult(hasPermission)
                }
                // The prompt is dismissed even when the cell holds no listener.
                prompt.dismiss()
                return Unit
            }
            11.toByte() -> {
                // Opcode 11 asks the host's registry to resolve the spec's entries under the
                // request's scope key, and returns whatever the registry returns.
                val host = receiver as ModuleHost
                val spec = firstArg as ModuleSpec
                val request = secondArg as ModuleRequest
                val registry = host.registry
                val entries = spec.entries()
                return registry.resolve(request.scope.key, entries)
            }
            12.toByte() -> {
                // Opcode 12 first resumes bring-into-view requests that no longer need scrolling.
                // It then updates the focus flag and sets the animation target to the remaining
                // scroll distance.
                val node = receiver as ScrollContainerNode
                val animationTarget = firstArg as AnimationTarget
                val scrollSpec = secondArg as ScrollSpec
                val pending = node.pendingRequests
                // Pops requests from the end of the vector while the last one has null bounds or
                // is already visible, resuming each with success. For [A hidden, B visible], B is
                // removed and resumed, and A stops the loop.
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
                    val t = (requests.content[size] as BringRequest).bounds()
                    if (t != null && !node.isVisible(t)) {
                        break
                    }
                    val requests2 = pending.value as ObjectVector<BringRequest>
                    (requests2.removeAt(requests2.size - 1) as BringRequest).continuation.resumeWith(Result.success(Unit))
                }
                // pendingFocus is cleared only once the focused bounds are known and visible;
                // otherwise it stays set for a later pass.
                if (node.pendingFocus) {
                    val focusedBounds = node.focusedBounds()
                    if (focusedBounds != null && node.isVisible(focusedBounds)) {
                        node.pendingFocus = false
                    }
                }
                // The target is recomputed on every call from the spec, with a zero offset.
                animationTarget.target = node.scrollDistance(scrollSpec, 0L)
                return Unit
            }
            13.toByte() -> {
                // Opcode 13 temporarily installs typeData, data and empty offsets and changes,
                // with insertion off, then calls record. The nested finally blocks restore each
                // value in reverse order even if record throws.
                val wrapper = receiver as ComposerState
                val typeData = firstArg as ContextEntry
                val data = secondArg as DataSet
                val locals = wrapper.context
                val oldData = locals.current
                try {
                    locals.current = typeData
                    val view = wrapper.currentData
                    val modifier = wrapper.offsets
                    val callback = wrapper.pendingChanges
                    // offsets and pendingChanges are nulled so record starts without the outer
                    // pass's values; they are put back in the finally below.
                    wrapper.offsets = null
                    wrapper.pendingChanges = null
                    try {
                        wrapper.currentData = data
                        val oldInserting = locals.inserting
                        try {
                            locals.inserting = false
                            wrapper.record(null, null)
                        } finally {
                            locals.inserting = oldInserting
                        }
                    } finally {
                        wrapper.currentData = view
                        wrapper.offsets = modifier
                        wrapper.pendingChanges = callback
                    }
                } finally {
                    locals.current = oldData
                }
                return Unit
            }
            14.toByte() -> {
                // Opcode 14 unregisters the callback only when the flag is true.
                // unregisterNetworkCallback throws for a callback the manager does not hold, so
                // the flag must be true only for a registered callback.
                val changed = receiver as BooleanRef
                val cm = firstArg as ConnectivityManager
                val networkCallback = secondArg as ConstraintNetworkCallback
                if (changed.element) {
                    WorkLog.get().debug(NetworkConstraintLog.TAG, "NetworkRequestConstraintController unregister callback")
                    cm.unregisterNetworkCallback(networkCallback)
                }
                return Unit
            }
            15.toByte() -> {
                // Opcode 15 runs only if the task is still the scheduler's active task. A call for
                // a superseded task returns null without executing.
                val scheduler = receiver as TaskRunner
                val initialTask = firstArg as RunnerTask
                val mainThreadCallback = secondArg as Function0<*>
                return if (scheduler.activeTask == initialTask) {
                    scheduler.execute(initialTask, mainThreadCallback)
                } else {
                    null
                }
            }
            16.toByte() -> {
                // Opcode 16 builds a LayoutRequest from the owner, the spec in the lazy holder,
                // the incoming input, and a pair of the owner's current bounds with that spec.
                val root = receiver as LazyHolder
                val constraints = firstArg as LayoutOwner
                val incomingConstraints = secondArg as LayoutInput
                val scope = root.value as LayoutSpec
                val params = constraints.state.bounds.value as LayoutBounds
                val edge = SpecPair(params, scope)
                return LayoutRequest(constraints, scope, incomingConstraints, edge)
            }
            17.toByte() -> {
                // Opcode 17 gets or creates the CachedState for the key, creating the states map
                // on first use. It marks the state invalid and passes it with the key to the
                // function; a repeated key reuses the existing state.
                val currentElement = receiver as Function2<Any?, Any?, *>
                val parent = firstArg as ObjectRef<*>
                val key = secondArg as CacheKey
                val map = parent.element as NodeCache
                var alreadyComposedCounts = map.states
                if (alreadyComposedCounts == null) {
                    alreadyComposedCounts = KeyedMap()
                    map.states = alreadyComposedCounts
                }
                var element = alreadyComposedCounts.lookup(key)
                if (element == null) {
                    element = CachedState(map)
                    alreadyComposedCounts.put(key, element)
                }
                val state = element as CachedState
                state.valid = false
                currentElement.invoke(state, key)
                return Unit
            }
            18.toByte() -> {
                // Opcode 18 launches the expand task for targetSheet only when the anchors confirm
                // the Expanded position. It returns true either way.
                val nestedScroll = receiver as SheetState
                val scope = firstArg as CoroutineScope
                val targetSheet = secondArg as SheetState
                if (nestedScroll.anchors.confirmChange(SheetPosition.Expanded) as Boolean) {
                    scope.launch(block = SheetTask(targetSheet, null, 8.toByte()) as suspend CoroutineScope.() -> Unit)
                }
                return true
            }
            19.toByte() -> {
                // Opcode 19 loads a banner only when the consent status allows ads. Limited
                // consent adds npa=1 to the AdMob extras, and the Facebook adapter always gets an
                // empty bundle.
                val view = receiver as AdView
                val consent = firstArg as AdConsent
                val properties = secondArg as ConsentStatus
                if (AdConsent.allowsAds(properties, consent)) {
                    val restricted = consent.limited
                    val extras = Bundle()
                    val admobExtras = Bundle()
                    if (restricted) {
                        admobExtras.putString("npa", "1")
                    }
                    val adRequest = AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter::class.java, admobExtras)
                        .addNetworkExtrasBundle(FacebookMediationAdapter::class.java, extras)
                        .build()
                    view.loadAd(adRequest)
                }
                return Unit
            }
            20.toByte() -> {
                // Opcode 20 passes the context and callback straight to the ads initializer.
                val init = receiver as AdsInitializer
                val context = firstArg as Context
                val cb = secondArg as InitCallback
                init.initialize(context, cb)
                return Unit
            }
            21.toByte() -> {
                // Opcode 21 lets the function configure the shared layer scope, then compares
                // shape, clip and outline bounds with the values recorded on the node.
                // shouldChange reports only the bounds difference.
                val predicate = receiver as Function1<Any?, Any?>
                val versioned = firstArg as LayerNode
                val shouldChange = secondArg as BooleanRef
                var bounds = Bounds.empty
                val layerScope = LayerNode.sharedScope
                predicate.invoke(layerScope)
                val sameShape = versioned.lastShape == layerScope.shape
                val clipChanged = versioned.lastClip != layerScope.clip
                val childRect = layerScope.shape.createOutline(
                    layerScope.size,
                    layerScope.layoutDirection,
                    layerScope.density
                )
                layerScope.outline = childRect
                val sameBounds = versioned.lastBounds == childRect?.bounds()
                shouldChange.element = !sameBounds
                // The stored shape, clip and bounds are refreshed only when at least one of the
                // three differs.
                if (!sameShape || clipChanged || !sameBounds) {
                    versioned.lastShape = layerScope.shape
                    versioned.lastClip = layerScope.clip
                    val pin1 = layerScope.outline
                    // If there is no outline, lastBounds falls back to Bounds.empty.
                    versioned.lastBounds = pin1?.bounds() ?: bounds
                    val pin2 = layerScope.outline
                    if (pin2 != null) {
                        val outlineBounds = pin2.bounds()
                        if (outlineBounds != null) {
                            // roundOut expands the outline bounds outward before they are stored.
                            // Without an outline, the outset bounds stay empty.
                            val expandedBounds = RectMath.roundOut(outlineBounds)
                            bounds = Bounds(
                                expandedBounds.left,
                                expandedBounds.top,
                                expandedBounds.right,
                                expandedBounds.bottom
                            )
                        }
                    }
                    versioned.lastOutsetBounds = bounds
                    // The owner is invalidated only after the first run, and only when the clip
                    // changed, or when clipping is on and the shape changed. The first call just
                    // records the values.
                    if (versioned.initialized && (clipChanged || versioned.lastClip && !sameShape)) {
                        versioned.owner.invalidate()
                    }
                }
                // Set on every call, so any later call can invalidate.
                versioned.initialized = true
                return Unit
            }
            22.toByte() -> {
                // Opcode 22 builds a trace from the reader's current group, optionally moving to
                // an anchor group first, and prepends the sink's frames.
                val config = receiver as GroupAnchor?
                val reader = firstArg as GroupReader
                val sink = secondArg as TraceSink
                if (config != null) {
                    // skip moves by the distance from the current group to the anchor's index.
                    reader.skip(reader.indexOf(config) - reader.currentGroup)
                }
                val contents = buildTrace(reader, null, reader.currentGroup, null)
                val currentSlot = contents.lastOrNull() as TraceFrame?
                val anchoredGroupPath = currentSlot?.groupOffset
                val oldGroups = sink.frames(anchoredGroupPath)
                // When the newest frame carries a group offset, the sink's last frame is replaced
                // by one with the same source info and that offset. For example, sink [F1, F2] and
                // offset P give [F1, F2'] followed by contents.
                val groupsToAnchor =
                    if (anchoredGroupPath == null || oldGroups.isEmpty()) oldGroups
                    else {
                        val anchor = oldGroups.last() as TraceFrame
                        val remainingNewGroups = oldGroups.dropLast(1)
                        val anchorIndex = anchor.sourceInfo
                        val newAnchor = TraceFrame(anchorIndex, null, anchoredGroupPath)
                        remainingNewGroups + listOf(newAnchor)
                    }
                val diffs = groupsToAnchor + contents
                // The sink's truncated() value is returned alongside the frames.
                val deps = sink.truncated()
                return TraceResult(diffs, deps)
            }
            23.toByte() -> {
                // Opcode 23 only builds and returns the message; it does not throw. For values a
                // and b on a field named id, it gives: Attempting to assign conflicting values 'a'
                // and 'b' to field 'id'.
                val value1 = receiver
                val value2 = secondArg as String
                val field = firstArg as ValueHolder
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
                // Opcode 24 does nothing for a null condition. Otherwise it runs the phase handler
                // first and then passes the condition to the completion callback.
                val condition = secondArg as String?
                val phaseHandler = receiver as Function0<*>
                val tracedOnComplete = firstArg as Function1<Any?, Any?>
                if (condition != null) {
                    phaseHandler.invoke()
                    tracedOnComplete.invoke(condition)
                }
                return Unit
            }
            25.toByte() -> {
                // Opcode 25 flips the stored Boolean before invoking the callback, so the callback
                // sees the new state.
                val toggleCallback = receiver as Function1<Any?, Any?>
                val owner = firstArg as Topic
                val isExpanded = secondArg as MutableValue
                val expanded = !(isExpanded.value as Boolean)
                isExpanded.value = expanded
                toggleCallback.invoke(owner)
                return Unit
            }
            26.toByte() -> {
                // Opcode 26 removes the attach listener from the view and the release listener
                // from the view's registry entry.
                val view = receiver as HostView as View
                val listener = firstArg as AttachListener
                val focusAwareListener = secondArg as ReleaseListener
                view.removeOnAttachStateChangeListener(listener)
                ViewRegistry.entryFor(view).listeners.remove(focusAwareListener)
                return Unit
            }
            27.toByte() -> {
                // Opcode 27 stores work progress for the UUID. The progress is written only while
                // the work is RUNNING; otherwise a warning is logged and the call is ignored.
                val updater = receiver as ProgressUpdater
                val id = firstArg as UUID
                val data = secondArg as ProgressData
                val uuid = id.toString()
                val logger = WorkLog.get()
                val tag = ProgressUpdater.TAG
                logger.debug(tag, "Updating progress for $id ($data)")
                val db = updater.database
                db.b()
                try {
                    val workSpec = db.v().findById(uuid)
                    // A missing work record means the worker has already finished, so an
                    // IllegalStateException is thrown. The catch below logs it and rethrows it.
                    if (workSpec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    if (workSpec.state == WorkState.RUNNING) {
                        val progress = ProgressRow(uuid, data)
                        val progressDao = db.u()
                        // The progress row is written through the progress DAO's database as a
                        // separate blocking task.
                        BlockingDb.run(progressDao.database, false, true, DaoTask(progressDao, progress, 4.toByte()))
                    } else {
                        WorkLog.get()
                            .warning(tag, "Ignoring setProgressAsync(...). WorkSpec ($uuid) is not in a RUNNING state.")
                    }
                    db.o()
                    // Returns null on success; l() in the finally runs on every path, including
                    // the rethrow.
                    return null
                } catch (e: Throwable) {
                    WorkLog.get().error(tag, "Error updating Worker progress", e)
                    throw e
                } finally {
                    db.l()
                }
            }
            28.toByte() -> {
                // Opcode 28 builds an ad view render event from seven impression fields. A null
                // line item id is replaced by a fixed default string, and a missing placement or
                // demand source becomes an empty string.
                val adViewSlotHider: com.appodeal.ads.o5 = receiver as com.appodeal.ads.l3
                val onAdShown: AdObject = firstArg as com.appodeal.ads.u
                val adIdHolder = secondArg as com.appodeal.ads.segments.c
                val parameters = onAdShown.c
                val adType = adViewSlotHider.h()
                val iAB = adViewSlotHider.i
                val lineItemId = iAB
                    ?: "00000000-0000-0000-0000-000000000000"
                val adId = adIdHolder.a.toString()
                val ecpm = parameters.d
                val placementName = parameters.k
                val placement = placementName ?: ""
                val adView = onAdShown.i_2
                val demandSource = adView?.getDemandSource() ?: ""
                val monetizationSsp = parameters.f
                val impressionLevelData = GeneralAdImpressionParams(
                    adType,
                    lineItemId,
                    adId,
                    ecpm,
                    placement,
                    demandSource,
                    monetizationSsp
                )
                return AdImpressionEvent.AdViewRender(impressionLevelData)
            }
            else -> {
                // Any opcode not matched above lands here and casts its arguments to this branch's
                // types.
                val handleShowError = receiver as com.appodeal.ads.y0
                val adView = firstArg as com.appodeal.ads.nativead.a
                val impressionLevelData = secondArg as ImpressionLevelData
                val adObjectParams = handleShowError.a
                adObjectParams.r = adView
                adObjectParams.e(impressionLevelData)
                com.appodeal.ads.c0.c().w(adObjectParams.a_3, adObjectParams)
                return Unit
            }
        }
    }
}
