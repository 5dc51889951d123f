package unnamed

import android.view.MenuItem

interface MenuCallbacks {
    fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean
    fun populateMenu(menu: MenuModel)
}
