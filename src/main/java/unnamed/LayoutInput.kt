/*
 * A stateless class, so every instance behaves the same apart from identity.
 */
package unnamed

class LayoutInput
