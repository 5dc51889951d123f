/*
 * A HashMap from cache key to cached state: put overwrites, and lookup gives null for keys never
 * put.
 */
package unnamed

class KeyedMap {
    private val map = HashMap<CacheKey, CachedState>()

    fun lookup(key: CacheKey): CachedState? = map[key]

    fun put(key: CacheKey, state: CachedState) {
        map[key] = state
    }
}
