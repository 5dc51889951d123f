package unnamed

interface PlaceholderCallbacks {
    fun onPlaceholderClosed(callback: ResultCallback, action: Action)
    fun notifyPlaceholderClosed(callback: ResultCallback, action: Action)
}
