/*
 * Exposes a BinaryMessenger2, so callers can reach channel messaging without knowing who owns it.
 */
package unnamed;

public interface BinaryMessengerProvider {
    BinaryMessenger2 getBinaryMessenger();
}
