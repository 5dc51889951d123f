/*
 * Listener contract through which a coordinator reports a phase failure with its error, or a
 * successful load.
 */
package unnamed

import java.lang.ref.WeakReference

/** Told the outcome of an ad's phases; the ad is held weakly. */
interface CoordinatorListener {
    val adRef: WeakReference<Ad>

    fun onFailed(coordinator: AdPhaseCoordinator, error: PhaseError)

    fun onLoaded(coordinator: AdPhaseCoordinator)
}
