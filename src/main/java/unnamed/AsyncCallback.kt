package unnamed

interface AsyncCallback {
    fun runIfNotCancelled()
    fun startJsSession(engine: Any?)
}
