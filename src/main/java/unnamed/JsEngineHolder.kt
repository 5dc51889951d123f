/*
 * Holds one TaskQueue, exposed to Java callers as a public field through @JvmField.
 */
package unnamed

class JsEngineHolder(@JvmField val queue: TaskQueue)
