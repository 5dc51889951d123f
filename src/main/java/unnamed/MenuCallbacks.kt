/*
 * Two callbacks on a MenuModel: handle a selected item, or fill the menu.
 */
package unnamed

import android.view.MenuItem

interface MenuCallbacks {
    fun onItemSelected(v: MenuModel, mi: MenuItem): Boolean
    fun populateMenu(v: MenuModel)
}
