/*
 * Holds one MetricsSettings in CURRENT mode, built when the object is first used.
 */
package unnamed

object WindowMetricsDefaults {
    val settings = MetricsSettings(MetricsMode.CURRENT)
}
