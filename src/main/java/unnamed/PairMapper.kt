/*
 * SimpleImmutableEntry makes the entry read-only: setValue throws UnsupportedOperationException.
 */
package unnamed

import java.util.AbstractMap

object PairMapper {
    /** The pair as a map entry, first as key. */
    fun map(pair: Pair<*, *>): Map.Entry<Any?, Any?> = AbstractMap.SimpleImmutableEntry(pair.first, pair.second)
}
