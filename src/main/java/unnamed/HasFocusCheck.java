/*
 * The predicate "this view has focus or holds the focused view", plus fail(), which throws a
 * NullPointerException with the given message.
 */
package unnamed;

import android.view.View;

import java.util.function.Predicate;

public final class HasFocusCheck implements Predicate<View> {
    @Override
    public boolean test(View view) {
        return view.hasFocus();
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
