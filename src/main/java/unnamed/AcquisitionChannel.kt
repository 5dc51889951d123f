/*
 * Install channels, each with the key that AttributionStore matches against the stored string.
 */
package unnamed

/** How the app was installed, with the key stored in the state file. */
enum class AcquisitionChannel(val key: String) {
    UNKNOWN("unknown"),
    ORGANIC("organic"),
    ADS("ads")
}
