/*
 * Load outcomes may carry no phase, while visibility outcomes always name the phase shown.
 */
package unnamed

interface AdPhaseCallbacks {
    fun onAdPhaseLoaded(phase: AdPhase?)
    fun onAdPhaseFailToLoad(phase: AdPhase?, error: PhaseError)
    fun onAdPhaseCommitVisible(phase: AdPhase)
    fun onAdPhaseCommitVisibleFailed(phase: AdPhase, error: PhaseError)
}
