/*
 * Exposes its pager to Java as a public field through @JvmField.
 */
package unnamed

class PagerControls(@JvmField val pager: PagerView)
