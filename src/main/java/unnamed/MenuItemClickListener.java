/*
 * Listens for menu item clicks and for changes to a menu.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemClickListener {
    boolean onItemSelected(MenuModel menuModel, MenuItem menuItem);
    void onMenuChanged(MenuModel menuModel);
}
