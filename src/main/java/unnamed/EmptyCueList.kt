/*
 * Singleton empty cue list; the private constructor keeps INSTANCE the only one.
 */
package unnamed

class EmptyCueList private constructor() : CueList {
    companion object {
        @JvmField
        val INSTANCE: CueList = EmptyCueList()
    }
}
