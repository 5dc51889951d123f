/*
 * Lazy value holder; Kotlin's default lazy mode is synchronized, so compute runs at most once
 * across threads when it succeeds.
 */
package unnamed

/** An entry whose value is computed on the first resolve and kept. */
class DeferredEntry(compute: () -> Any?) {
    private val value by lazy(compute)

    companion object {
        fun resolve(entry: DeferredEntry): Any? = entry.value
    }
}
