/*
 * A menu's state. refresh() bumps its version, so anything drawn from an older version is
 * redrawn.
 */
package unnamed;

public class MenuModel {
    public int version;

    public void refresh() {
        version++;
    }
}
