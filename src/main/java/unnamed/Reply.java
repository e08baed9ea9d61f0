/*
 * Callback that receives the binary answer to a channel message (null when there is none).
 */
package unnamed;

import java.nio.ByteBuffer;

public interface Reply {
    void reply(ByteBuffer reply);
}
