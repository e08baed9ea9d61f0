/*
 * Gives access to a set of options that can still be changed.
 */
package unnamed;

public interface ConfigHolder {
    MutableOptions getMutableOptions();
}
