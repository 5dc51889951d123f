/*
 * Carries no fields or methods; only its type and identity matter.
 */
package unnamed

class LayoutBounds
