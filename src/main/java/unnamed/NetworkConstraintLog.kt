/*
 * Holds the log tag of the network request constraint controller.
 */
package unnamed

object NetworkConstraintLog {
    const val TAG = "WM-NetworkRequestConstraintController"
}
