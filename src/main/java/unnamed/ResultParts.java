/*
 * Three values handed on together.
 */
package unnamed;

/**
 * Immutable holder that hands three untyped values on together; any of them may be null.
 */
public final class ResultParts {
    public final Object first;
    public final Object second;
    public final Object third;

    public ResultParts(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
