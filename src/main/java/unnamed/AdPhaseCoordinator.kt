/*
 * Tracks an ad's phases, the one loading and whether the ad was displayed. finish and fail prune
 * the phases, destroy each one they drop, and pass any error to the listener. commitVisible only
 * sets the shared displayed flag.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** Runs an ad's phases and reports their outcome to [listener]. */
class AdPhaseCoordinator(
    @JvmField val logger: String,
    @JvmField val listener: CoordinatorListener,
    @JvmField val config: CacheConfig
) {
    @JvmField
    val phases: MutableCollection<AdPhase> = CopyOnWriteArrayList()
    @JvmField
    val state = AdState()
    /** The phase being loaded. */
    var current: AdPhase? = null
        private set

    fun setActivePhase(phase: AdPhase?) {
        current = phase
    }

    /** [phase] is on screen: the ad counts as displayed. */
    fun commitVisible(phase: AdPhase) {
        state.displayed.set(true)
    }

    fun destroyPhase(phase: AdPhase?) {
        if (phase == null) return
        // Clearing current first means a destroyed phase is never left as the loading one.
        if (phase === current) current = null
        phase.controller.destroy()
    }

    fun fail(error: PhaseError) = finish(null, error)

    /** Destroys every phase but [keep], which stays current, and reports [error] if there is one. */
    fun finish(keep: AdPhase?, error: PhaseError?) {
        // The list is copy-on-write, so this loop walks a snapshot and is not upset by the removal
        // that follows.
        for (phase in phases) if (phase !== keep) destroyPhase(phase)
        phases.removeIf { it !== keep }
        current = keep
        if (error != null) listener.onFailed(this, error)
    }
}
