/*
 * Mutable holder of two composer fields that ComposerState.record reads.
 */
package unnamed

/** The composition context entry in use and whether the composer is inserting. */
class ComposerContext {
    var current: ContextEntry? = null
    var inserting = false
}
