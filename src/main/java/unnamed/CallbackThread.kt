package unnamed

object CallbackThread {
    @JvmStatic
    fun post(r: Runnable) = MainThread.post(r)
}
