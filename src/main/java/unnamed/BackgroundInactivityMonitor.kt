/*
 * Keeps one pending cleanup and one repeating probe on a main-thread handler, plus the flags and
 * counters those callbacks read. Rescheduling removes the old post first, so each has at most one
 * post outstanding. releaseResources empties idleComponents and then sets idleReleased.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

/**
 * Releases idle resources once the app has stayed inactive in the background for the tracker's timeout.
 * Cleanup requests (ScalarCallback case 9) and active-work probes (case 10) run on the main looper.
 */
object BackgroundInactivityMonitor {
    private const val PROBE_INTERVAL_MILLIS = 15_000L
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * tracker is read when the probe runs, not when it is scheduled; with no tracker the probe
     * does nothing.
     */
    private val probe = Runnable { tracker?.let { ScalarCallback(it, 10).invoke() } }

    @Volatile
    var pendingCleanup: CleanupRequest? = null

    @Volatile
    var tracker: InactivityTracker? = null
    var preferences: SharedPreferences? = null

    @Volatile
    var idleReleased = false

    /** Running work the user started (playback, downloads). */
    @Volatile
    var userWorkCount = 0

    /** A task that ran out of time, kept so that one tap can reset it. */
    @Volatile
    var expiredTask: Any? = null

    /** What an idle release frees. */
    val idleComponents = mutableListOf<ReleasableComponent>()

    fun hasActiveUserWork() = userWorkCount > 0

    fun hasExpiredTask() = expiredTask != null

    /** Stores the idle deadline [millis] from now. */
    fun extendDeadline(millis: Long) {
        // Stores wall-clock time, unlike dueAt, which uses elapsed realtime; with no preferences
        // nothing is saved.
        preferences?.edit()?.putLong("idle_deadline_epoch_millis", System.currentTimeMillis() + millis)?.apply()
    }

    fun scheduleProbe() {
        handler.removeCallbacks(probe)
        handler.postDelayed(probe, PROBE_INTERVAL_MILLIS)
    }

    /** Posts [request] for its due time; it takes the place of a pending one only when [replace] is set. */
    fun scheduleCleanup(request: CleanupRequest, replace: Boolean) {
        val pending = pendingCleanup
        if (pending != null) {
            if (!replace) return
            handler.removeCallbacks(pending)
        }
        pendingCleanup = request
        // Late requests run at once: a dueAt of 10000 with the clock at 12000 gives a delay of 0,
        // not -2000.
        handler.postDelayed(request, maxOf(0L, request.dueAt - SystemClock.elapsedRealtime()))
    }

    fun releaseResources() {
        // The list is its own lock here, so the releases and the clear happen as one step.
        synchronized(idleComponents) {
            idleComponents.forEach(ComponentRelease::release)
            idleComponents.clear()
        }
        idleReleased = true
        Log.i("BackgroundInactivity", "idle resources released")
    }
}
