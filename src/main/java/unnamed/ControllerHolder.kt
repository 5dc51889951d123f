/*
 * Mutable slot holding a PlayerController that may be null or replaced later.
 */
package unnamed

class ControllerHolder(var controller: PlayerController?)
