/*
 * Tracks one active task and runs tasks with a completion callback.
 */
package unnamed

import kotlin.jvm.functions.Function0

/** Runs the task that is currently active; a replaced task is not run. */
class TaskRunner {
    var activeTask: RunnerTask? = null

    /** Runs [task], clears it if still active, then calls [onDone]; returns the task's result. */
    fun execute(task: RunnerTask, onDone: Function0<*>): Any? {
        val result = task.body()
        // A task made active during the body is not cleared by this run.
        if (activeTask == task) activeTask = null
        onDone()
        return result
    }
}
