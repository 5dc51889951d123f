/*
 * Kept frames plus whether recording went past the limit.
 */
package unnamed

data class TraceResult(val frames: List<Any?>, val truncated: Boolean)
