/*
 * Calls HasFocusCheck.fail when a non-@Nullable @Provides method yields null; a non-null value
 * returns with no effect.
 */
package unnamed;

public abstract class ProvidesNullCheck {

	public static void requireNonNullProvision(Object obj) {
		if (obj != null) {
			return;
		}
		HasFocusCheck.fail("Cannot return null from a non-@Nullable @Provides method");
	}
}
