/*
 * Maps a type to its encoder. Because the method returns the registry, registrations can be
 * chained.
 */
package unnamed;

public interface EncoderRegistry {
    EncoderRegistry registerEncoder(final Class type, final ValueEncoder encoder);
}
