/*
 * Option keys for the class and the name of the use case a config is for.
 */
package unnamed;

public final class TargetOptions {
    public static final OptionKey TARGET_CLASS_OPTION = new OptionKey();
    public static final OptionKey TARGET_NAME_OPTION = new OptionKey();
}
