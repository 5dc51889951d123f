package unnamed

import kotlinx.coroutines.CoroutineScope

/** Background work of a holder (tag 17): runs the holder's value as a function, the outcome as a Result. */
class TaskBlock(private val a: Any?, b: Any?, tag: Byte) : suspend (CoroutineScope) -> Result<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope): Result<Any?> = runCatching { ((a as TypedHolder).value as () -> Any?)() }
}
