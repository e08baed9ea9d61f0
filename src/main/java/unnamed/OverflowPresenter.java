/*
 * Shows a toolbar's overflow menu; showing says whether it is open.
 */
package unnamed;

public class OverflowPresenter {
    public boolean showing;

    public boolean isOverflowShowing() {
        return showing;
    }
}
