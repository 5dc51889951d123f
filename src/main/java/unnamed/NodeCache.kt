/*
 * The map field starts null, and nothing in this class creates it.
 */
package unnamed

/** Per-key cached states, created on first use. */
class NodeCache {
    var states: KeyedMap? = null
}
