/*
 * Callback that receives an int.
 */
package unnamed;

public interface IntCallback {
    void accept(int value);
}
