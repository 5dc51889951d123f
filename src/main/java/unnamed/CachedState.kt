/*
 * Starts with valid false and is tied to the NodeCache passed in.
 */
package unnamed

/** A state cached in [cache]; not [valid] until recomputed. */
class CachedState(val cache: NodeCache) {
    var valid = false
}
