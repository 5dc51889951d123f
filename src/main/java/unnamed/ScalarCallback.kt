/*
 * Bundles many small, unrelated zero-argument actions into one Function0. caseIndex selects the
 * action, and payload is cast to the type that action needs, so a payload of the wrong type makes
 * invoke throw ClassCastException. Actions with no natural result return Unit, and others return a
 * value, an iterator, a new object or the payload itself. The inactivity cases share state through
 * BackgroundInactivityMonitor and read InactivityTracker fields inside synchronized blocks on the
 * tracker. An instance holds only its two constructor values, so the same instance always runs the
 * same action.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteOpenHelper
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.os.SystemClock
import android.util.Log
import com.google.accompanist.drawablepainter.DrawablePainter
import com.kakiradios.italie.MyApplication
import com.kakiradios.italie.gcm.GcmIntentService
import java.io.File
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel

class ScalarCallback(val payload: Any?, val caseIndex: Byte) : Function0<Any?> {
    /**
     * Cases 0 to 28 are matched explicitly, and any other index, including a negative byte, falls
     * through to the EntryWrapper case.
     */
    override fun invoke(): Any? = when (caseIndex.toInt()) {
        0 -> (payload as DualSource).first()
        1 -> (payload as DualSource).second()
        2 -> {
            (payload as ScopedTask).scope.cancel(null)
            Unit
        }
        3 -> {
            ComponentRelease.release(payload as ReleasableComponent)
            Unit
        }
        4 -> (payload as ValueFactory).create()
        5 -> Unit
        6 -> {
            // Runs only while the screen is not disposed and its controller is not released. If
            // the session's lifecycle is active and the session is neither stopped nor finished,
            // it records a resume request. It then plays when media is present and autoPlay is
            // set, starting the session once, and otherwise pauses if there is no media or pausing
            // is allowed. If the lifecycle is inactive, a playing, unfinished session gets a pause
            // request and is paused unless keepPlaying is set without pauseAllowed.
            val screen = payload as PlaybackScreen
            if (!screen.disposed) {
                val holder = screen.controllerHolder
                if (!(holder.controller as PlayerController).released) {
                    val session = (holder.controller as PlayerController).session
                    if (session.lifecycleState().isActive()) {
                        if (session.lifecycleState().isActive() && !session.stopped && !session.finished) {
                            session.resumeRequested = true
                            if (session.hasMedia() && session.autoPlay) {
                                session.player?.play()
                                if (!session.started) {
                                    session.start()
                                }
                            } else if (!session.hasMedia() || session.pauseAllowed) {
                                session.player?.pause()
                            }
                        }
                    } else if (session.isPlaying() && !session.finished) {
                        session.pauseRequested = true
                        if (!session.keepPlaying || session.pauseAllowed) {
                            session.player?.pause()
                        }
                    }
                }
            }
            Unit
        }
        7 -> {
            // The payload is the shared reference cell that holds the timeout runnable, and
            // removing it from the scheduler's handler stops it from running later.
            val ref = payload as Ref.ObjectRef<*>
            val handler = TimeoutScheduler.handler.value
            // The captured timeout runnable must have been assigned before it can be cancelled.
            val timeout = ref.element
                ?: throw UninitializedPropertyAccessException("lateinit property timeout has not been initialized")
            handler.removeCallbacks(timeout as Runnable)
            Unit
        }
        // Each call returns a new iterator over the array.
        8 -> (payload as Array<Any?>).iterator()
        9 -> {
            val request = payload as CleanupRequest
            val trackerId = request.trackerId
            // Cleared before any check, so this request no longer counts as pending, whichever
            // branch follows.
            BackgroundInactivityMonitor.pendingCleanup = null
            val tracker = BackgroundInactivityMonitor.tracker
            if (tracker != null) {
                // User work and the clock are read outside the tracker lock, and only the
                // tracker's fields are read under it.
                val userWork = BackgroundInactivityMonitor.hasActiveUserWork()
                val now = SystemClock.elapsedRealtime()
                // Cleanup goes ahead only if an activity time exists, the request's trackerId
                // still equals the tracker's id (so an older request is ignored), the tracker is
                // armed, no user work is active and a full timeout has passed. Example:
                // lastActivityAt 10000, timeoutMillis 60000 and now 65000 give 55000, which is
                // below 60000, so cleanup is skipped.
                val shouldCleanup = synchronized(tracker) {
                    val lastActivity = tracker.lastActivityAt
                    if (lastActivity == null || tracker.id != trackerId || !tracker.armed || userWork || now - lastActivity < tracker.timeoutMillis) {
                        false
                    } else {
                        true
                    }
                }
                // When cleanup is skipped, an armed tracker with user work has its deadline
                // extended by one timeout and gets a probe. An armed tracker without user work
                // gets a fresh cleanup request, and a disarmed tracker is left alone.
                if (!shouldCleanup) {
                    Log.d("BackgroundInactivity", "cleanup skipped activeUserWork=$userWork")
                    if (synchronized(tracker) { tracker.armed } && userWork) {
                        BackgroundInactivityMonitor.extendDeadline(tracker.timeoutMillis)
                        BackgroundInactivityMonitor.scheduleProbe()
                    } else if (synchronized(tracker) { tracker.armed }) {
                        BackgroundInactivityMonitor.scheduleCleanup(tracker.nextRequest(SystemClock.elapsedRealtime(), false), true)
                    }
                } else if (BackgroundInactivityMonitor.hasExpiredTask()) {
                    val sharedPreferences = BackgroundInactivityMonitor.preferences
                    sharedPreferences?.edit()?.putLong("idle_deadline_epoch_millis", System.currentTimeMillis())?.apply()
                    BackgroundInactivityMonitor.idleReleased = true
                    Log.i("BackgroundInactivity", "idle resources released; expired task kept for one-tap reset")
                } else {
                    BackgroundInactivityMonitor.releaseResources()
                }
            }
            Unit
        }
        10 -> {
            val tracker = payload as InactivityTracker
            // The probe does nothing once idle resources are released or when the tracker is not
            // armed. Otherwise it computes the next request from the clock and the user-work
            // state, then schedules another probe while user work continues, or schedules that
            // cleanup request when it does not.
            if (!BackgroundInactivityMonitor.idleReleased) {
                val active = synchronized(tracker) { tracker.armed }
                if (active) {
                    val userWork = BackgroundInactivityMonitor.hasActiveUserWork()
                    val next = tracker.nextRequest(SystemClock.elapsedRealtime(), userWork)
                    if (userWork) BackgroundInactivityMonitor.scheduleProbe() else BackgroundInactivityMonitor.scheduleCleanup(next, true)
                    Log.d("BackgroundInactivity", "active-work probe active=$userWork")
                }
            }
            Unit
        }
        11 -> {
            (payload as InactivityBinding).target!!
            throw ClassCastException()
        }
        12 -> payload as ProvidedValue
        13 -> DeferredEntry.resolve(payload as DeferredEntry)
        14 -> {
            val topic = payload as Topic
            // MyApplication.instance is read again before each step. If any read finds it missing,
            // StateChecks.throwIllegalState throws and the remaining steps are skipped.
            var result: Any? = null
            val app = MyApplication.instance
            if (app != null) {
                // The steps run in this order: set the topic, set the source, reload the feed,
                // update the overlay state. result becomes Unit only after all four steps.
                app.feedModel().selectedTopic.value = topic
                val app1 = MyApplication.instance
                if (app1 != null) {
                    app1.feedModel().setSource(FeedSource("POPULAR"))
                    val app2 = MyApplication.instance
                    if (app2 != null) {
                        app2.feedModel().reload()
                        val app3 = MyApplication.instance
                        if (app3 != null) {
                            app3.overlayVisible.updateState(null, false)
                            result = Unit
                        } else {
                            StateChecks.throwIllegalState("MyGestionApp must be initialized.")
                        }
                    } else {
                        StateChecks.throwIllegalState("MyGestionApp must be initialized.")
                    }
                } else {
                    StateChecks.throwIllegalState("MyGestionApp must be initialized.")
                }
            } else {
                StateChecks.throwIllegalState("MyGestionApp must be initialized.")
            }
            result
        }
        15 -> payload as StoredState
        16 -> {
            (payload as PermissionRequester).request("android.permission.ACCESS_LOCAL_NETWORK", null)
            Unit
        }
        17 -> (payload as Iterable<*>).iterator()
        18 -> {
            (payload as ActionNode).onAction?.invoke()
            // Returns true whether or not onAction was set.
            true
        }
        19 -> PairMapper.map(payload as Pair<*, *>)
        20 -> {
            // Computes the window size in pixels and in dp. The pixel size is packed into one
            // Long, with the width in the high 32 bits and the height in the low 32 bits.
            val view = (payload as WindowSizeSource).view
            if (PackedValues.same(0L, 0L)) {
                val context1 = view.context
                // Walk the wrapper chain to the context that owns a window.
                var context: Context? = null
                var current: Context? = context1
                // The walk stops at the first Activity, InputMethodService or Application, or at a
                // wrapper whose base context is null. A context that is not a wrapper ends the
                // walk with no match.
                while (current is ContextWrapper) {
                    if (current is Activity || current is InputMethodService || current is Application) {
                        context = current
                        break
                    }
                    val wrapper: ContextWrapper = current
                    if (wrapper.baseContext == null) {
                        break
                    }
                    current = wrapper.baseContext
                }
                if (context != null) {
                    val settings = WindowMetricsDefaults.settings
                    val sdk = Build.VERSION.SDK_INT
                    // Chooses the metrics implementation by SDK level: API 34 and up, API 30 and
                    // up, otherwise the legacy one.
                    val metrics = (if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Api34WindowMetrics.shared else if (sdk >= Build.VERSION_CODES.R) Api30WindowMetrics.shared else LegacyWindowMetrics.shared)
                        .compute(context, settings.metricsMode)
                    // Example: bounds of 1080 by 2400 pack to (1080 shl 32) or 2400. The mask
                    // keeps the height's sign bits out of the high half.
                    val windowSize = (metrics.bounds().width().toLong() shl 32) or (metrics.bounds().height().toLong() and 0xffffffffL)
                    val dpSize = DensityLookup.of(context).toDpSize(SizeConversions.toFloatSize(windowSize))
                    WindowSize(windowSize, dpSize)
                } else {
                    // No window-owning context: fall back to the configuration's screen size.
                    val configuration = context1.resources.configuration
                    val density = DensityLookup.of(context1)
                    val dpSize = DpSizes.pack(configuration.screenWidthDp, configuration.screenHeightDp)
                    // toPixelSize returns two float bit patterns in one Long. Each half is decoded
                    // with Float.fromBits and truncated to Int before the halves are packed again
                    // as an integer width and height.
                    val pixelSize = density.toPixelSize(dpSize)
                    val windowSize = (Float.fromBits((pixelSize shr 32).toInt()).toInt().toLong() shl 32) or
                        (Float.fromBits((pixelSize and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL)
                    WindowSize(windowSize, dpSize)
                }
            } else {
                val dpSize = DensityLookup.of(view.context).toDpSize(SizeConversions.toFloatSize(0L))
                WindowSize(0L, dpSize)
            }
        }
        21 -> (payload as PendingResult).current()
        22 -> AnchorOffset(payload as LayoutAnchor, 0.0f)
        23 -> {
            (payload as ManagedResource).close()
            Unit
        }
        24 -> PainterCallback(payload as DrawablePainter, 1)
        25 -> {
            (payload as StartupGate).latch.await()
            Unit
        }
        26 -> {
            (payload as ScreenController).dismiss()
            Unit
        }
        27 -> {
            val config = payload as DatabaseConfig
            val context = config.context
            val name = config.name
            // Only a named database with useNoBackupDirectory set is placed under
            // noBackupFilesDir, and requireNonNull throws NullPointerException if that directory
            // is null. Otherwise config.name is passed unchanged.
            val sQLiteOpenHelper: SQLiteOpenHelper = if (name != null && config.useNoBackupDirectory) {
                val file = File(Objects.requireNonNull(context.noBackupFilesDir), name)
                DatabaseOpenHelper(context, file.absolutePath, RefHolder(19), config.callback, config.allowDataLossOnRecovery)
            } else {
                DatabaseOpenHelper(context, config.name, RefHolder(19), config.callback, config.allowDataLossOnRecovery)
            }
            // Sets the write-ahead logging flag on whichever helper was built, before returning
            // it.
            sQLiteOpenHelper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            sQLiteOpenHelper
        }
        28 -> {
            val service = payload as GcmIntentService
            // "notification" is the NOTIFICATION_SERVICE name, and the service is cast to
            // NotificationManager.
            service.getSystemService("notification") as NotificationManager
        }
        else -> {
            // Each call builds a new ContentState from the wrapped entry's content.
            val wrapper = payload as EntryWrapper
            ContentState(wrapper.entry.content)
        }
    }
}
