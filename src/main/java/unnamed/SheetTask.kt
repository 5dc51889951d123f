/*
 * A coroutine block that, when run, sets the target sheet's position to Expanded.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** One sheet step launched as a coroutine block: kind 8 expands the target SheetState. */
class SheetTask(private val target: Any?, private val arg: Any?, private val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        (target as SheetState).position.value = SheetPosition.Expanded
        // Returning Unit rather than suspending tells the caller the block finished at once.
        return Unit
    }
}
