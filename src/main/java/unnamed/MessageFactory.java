/*
 * Tells whether it can describe a message class, and gives that class's message info.
 */
package unnamed;

public interface MessageFactory {
    boolean isSupported(Class cls);
    Base messageInfoFor(Class cls);
}
