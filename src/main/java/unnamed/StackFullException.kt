/*
 * Thrown when the entry stack has no room for another entry.
 */
package unnamed

class StackFullException : RuntimeException("Entry stack is full")
