/*
 * Two methods, each given a result callback and an action.
 */
package unnamed

interface PlaceholderCallbacks {
    fun onPlaceholderClosed(v1: ResultCallback, v2: Action)
    fun notifyPlaceholderClosed(v1: ResultCallback, v2: Action)
}
