/*
 * Checks a view and every view under it against a predicate.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Predicate;

public final class FocusUtils {
    private FocusUtils() {
    }

    // True when the view or any view under it matches.
    public static boolean hierarchyMatches(View view, Predicate<View> predicate) {
        if (predicate.test(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hierarchyMatches(group.getChildAt(i), predicate)) {
                    return true;
                }
            }
        }
        return false;
    }
}
