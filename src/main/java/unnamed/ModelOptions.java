/*
 * Result part of a vision result.
 */
package unnamed;

public final class ModelOptions {
}
