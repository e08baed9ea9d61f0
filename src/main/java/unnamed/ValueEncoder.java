/*
 * Encodes a value into a target.
 */
package unnamed;

public interface ValueEncoder {
    void encode(Object value, Object target);
}
