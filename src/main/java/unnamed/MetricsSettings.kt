/*
 * Carries only which metrics mode, current or maximum, to compute.
 */
package unnamed

class MetricsSettings(val metricsMode: MetricsMode)
