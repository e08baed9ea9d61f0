/*
 * Stand-in for the AppCompat Toolbar: only the shrunk fields the app reads (its action menu's
 * overflow presenter, its menu host's providers, and its item click listener).
 */
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MenuContributor;
import unnamed.MenuItemClickListener;
import unnamed.OverflowPresenter;

public class Toolbar {
    public ActionMenu a = new ActionMenu();
    public MenuHost F0 = new MenuHost();
    public MenuItemClickListener N0;

    public static class ActionMenu {
        public OverflowPresenter s0;
    }

    public static class MenuHost {
        public CopyOnWriteArrayList<MenuContributor> menuProviders = new CopyOnWriteArrayList<>();
    }
}
