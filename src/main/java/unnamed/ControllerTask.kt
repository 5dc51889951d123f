/*
 * Runs one controller action either directly as a Runnable or as a coroutine block, and both paths
 * end in run.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One controller step, posted as a Runnable or launched as a coroutine block. Kind 0 dismisses a
 * DialogController; kind 3 sets a UiController's visibility to the argument.
 */
class ControllerTask(private val target: Any?, private val arg: Any?, private val kind: Byte) :
    Runnable, Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun run() {
        // Every kind other than 0 takes the visibility branch, so the target must then be a
        // UiController; a mismatched target throws ClassCastException.
        if (kind.toInt() == 0) {
            (target as DialogController).dismiss()
        } else {
            (target as UiController).visible.value = arg
        }
    }

    /**
     * Runs synchronously without suspending and returns Unit as the block's result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        run()
        return Unit
    }
}
