/*
 * Immutable wrapper holding one ContentEntry.
 */
package unnamed

class EntryWrapper(val entry: ContentEntry)
