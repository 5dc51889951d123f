/*
 * Three Long values kept together, equal when all three match.
 */
package unnamed

data class StackEntry(val first: Long, val second: Long, val third: Long)
