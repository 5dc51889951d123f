/*
 * Holds the MenuPreparer host of a menu entry in a Java-visible field.
 */
package unnamed

class HostMenuEntry(@JvmField val host: MenuPreparer)
