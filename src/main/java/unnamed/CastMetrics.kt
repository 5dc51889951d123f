/*
 * Counts feature uses; merge is atomic per key, so the first record stores 1 and each later one
 * adds 1.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Counts how often each cast feature is used. */
object CastMetrics {
    val counts = ConcurrentHashMap<CastFeature, Int>()

    fun record(feature: CastFeature) {
        counts.merge(feature, 1, Int::plus)
    }
}
