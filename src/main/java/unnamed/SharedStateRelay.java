/*
 * Takes two values together and acts on them.
 */
package unnamed;

public interface SharedStateRelay {
    void accept(Object gateway, Object handle);
}
