/*
 * A key into a set of options. Keys compare by identity.
 */
package unnamed;

public final class OptionKey {
}
