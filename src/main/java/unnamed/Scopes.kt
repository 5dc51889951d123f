package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException

object Scopes {
    /** A scope on [context] with a Job of its own, so that it can be cancelled. */
    @JvmStatic
    fun create(context: CoroutineContext): TaskScope = TaskScope(if (context[Job] != null) context else context + Job())

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
}
