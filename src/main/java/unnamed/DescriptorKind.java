/*
 * Serial descriptor kinds; INT and LONG are the primitive kinds.
 */
package unnamed;

/** Kind of a serial descriptor: a class with elements, an object, or a primitive. */
public enum DescriptorKind {
   CLASS, OBJECT, INT, LONG
}
