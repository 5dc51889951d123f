/*
 * Hands the task to MainThread.post without wrapping it.
 */
package unnamed

object CallbackThread {
    @JvmStatic
    fun post(task: Runnable) = MainThread.post(task)
}
