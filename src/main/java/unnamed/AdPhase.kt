/*
 * Pairs an ad phase with its controller, which AdPhaseCoordinator destroys when the phase is
 * dropped.
 */
package unnamed

class AdPhase(@JvmField val controller: PhaseController)
