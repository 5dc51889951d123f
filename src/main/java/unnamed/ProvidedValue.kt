/*
 * An empty class with no state; it serves only as a type.
 */
package unnamed

class ProvidedValue
