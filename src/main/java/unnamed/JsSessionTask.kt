/*
 * Wraps the engine's openSession call as a Runnable, so any executor or thread can run it.
 */
package unnamed

/** Opens a session on [engine]. */
class JsSessionTask(private val engine: JsEngine) : Runnable {
    override fun run() = engine.openSession()
}
