/*
 * A menu contributor that holds the menu model it fills.
 */
package unnamed;

public class MenuItemHolder implements MenuContributor {
    public MenuModel owner;

    public MenuItemHolder(MenuModel owner) {
        this.owner = owner;
    }
}
