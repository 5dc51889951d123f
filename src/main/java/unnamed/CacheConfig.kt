/*
 * Holds the cache type string given at construction.
 */
package unnamed

class CacheConfig(@JvmField val cacheType: String)
