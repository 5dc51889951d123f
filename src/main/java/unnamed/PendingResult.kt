/*
 * get runs only once isDone is true, so it returns without waiting, though failures still throw.
 */
package unnamed

import java.util.concurrent.Future

/** A result that may still be on its way: [current] is null until it is done. */
class PendingResult(private val future: Future<*>) : ValueSource {
    override fun current(): Any? = if (future.isDone) future.get() else null
}
