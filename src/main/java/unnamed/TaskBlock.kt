/*
 * Runs the holder's value as a function and returns its outcome as a Result; a thrown exception
 * becomes a failure instead of propagating.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Background work of a holder (tag 17): runs the holder's value as a function, the outcome as a Result. */
class TaskBlock(private val holder: Any?, arg: Any?, tag: Byte) : suspend (CoroutineScope) -> Result<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = runCatching { ((holder as TypedHolder).value as () -> Any?)() }
}
