/*
 * Receives a result object once it is ready.
 */
package unnamed;

public interface Reloadable {
    void onResult(Object result);
}
