/*
 * Has a single method, so Kotlin lambdas can act as menu preparers.
 */
package unnamed

fun interface MenuPreparer {
    fun prepareMenu(menu: MenuModel)
}
