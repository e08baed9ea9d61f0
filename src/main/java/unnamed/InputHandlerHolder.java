/*
 * Pairs an InputMethodManager (primary) with what it serves (secondary): the View for Scribe, the
 * text input plugin for TextInput.
 */
package unnamed;

public final class InputHandlerHolder {
    public final Object primary;
    public final Object secondary;

    public InputHandlerHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
