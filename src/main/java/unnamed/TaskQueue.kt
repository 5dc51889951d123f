/*
 * Hands each submitted task straight to the executor, which decides the thread.
 */
package unnamed

import java.util.concurrent.Executor

/** Runs queued tasks on its executor. */
class TaskQueue(private val executor: Executor) {
    fun submit(task: Runnable) = executor.execute(task)
}
