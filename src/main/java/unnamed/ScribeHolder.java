/*
 * Holds the Scribe (stylus handwriting) handler, an InputHandlerHolder; null when none is attached.
 */
package unnamed;

public final class ScribeHolder {
    public Object handler;
}
