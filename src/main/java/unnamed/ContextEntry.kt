/*
 * Empty class with no state; instances differ only by identity.
 */
package unnamed

class ContextEntry
