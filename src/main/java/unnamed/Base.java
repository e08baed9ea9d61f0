/*
 * The message info that a MessageFactory returns for a message class.
 */
package unnamed;

public interface Base {
}
