/*
 * Immutable holder of one piece of content of any type, possibly null.
 */
package unnamed

class ContentEntry(val content: Any?)
