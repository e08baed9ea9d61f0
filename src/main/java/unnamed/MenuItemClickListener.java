/*
 * Listens for menu item clicks and for changes to a menu.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemClickListener {
    boolean onItemSelected(MenuModel m, MenuItem item);
    void onMenuChanged(MenuModel m);
}
