/*
 * Disposable AbstractWrapper base whose constructor always passes null and 0 to the superclass.
 */
package unnamed;

public abstract class FlagsBase extends AbstractWrapper implements Disposable {
	public static final int NONE = 0;

	protected FlagsBase() {
		super(null, 0);
	}
}
