/*
 * Handles binary messages arriving on one channel and answers each through the given Reply.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, Reply reply);
}
