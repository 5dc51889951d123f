/*
 * A listener told of each event from a source and of configuration changes.
 */
package unnamed

interface SessionEvents {
    fun onEvent(v1: EventSource, v2: SourceEvent)
    fun onConfigChanged(v: ConfigChange)
}
