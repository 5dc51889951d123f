package unnamed

interface SessionEvents {
    fun onEvent(source: EventSource, event: SourceEvent)
    fun onConfigChanged(change: ConfigChange)
}
