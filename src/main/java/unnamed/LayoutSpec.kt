/*
 * Has no members at all; it is used purely as a type.
 */
package unnamed

class LayoutSpec
