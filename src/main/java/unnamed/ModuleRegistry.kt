/*
 * Later calls for a known key return the stored list and ignore the new entries.
 */
package unnamed

/** Binds each scope key to the module entries it first resolves with. */
class ModuleRegistry {
    private val bound = HashMap<String, List<String>>()

    fun resolve(key: String, entries: List<String>): Any? = bound.getOrPut(key) { entries }
}
