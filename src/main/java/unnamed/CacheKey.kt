/*
 * A data class, so two keys are equal when their ids are equal.
 */
package unnamed

data class CacheKey(val id: Any?)
