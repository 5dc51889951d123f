/*
 * The default lazy is synchronized, so the initializer succeeds at most once, even across threads.
 */
package unnamed

/** A value computed on first read. */
class LazyHolder(initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}
