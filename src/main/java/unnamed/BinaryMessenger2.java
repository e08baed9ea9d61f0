/*
 * Channel-based messaging contract: raw ByteBuffer sends with or without a reply callback, and
 * per-channel handler registration, optionally through a codec that wrapCodec can adapt.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessenger2 {
    MessageCodec wrapCodec(MessageCodec codec);
    void send(String channel, ByteBuffer message);
    void sendWithReply(String channel, ByteBuffer message, Reply callback);
    void setMessageHandlerWithCodec(String channel,
                                    MessageHandler handler,
                                    MessageCodec codec);
    void setMessageHandler(String channel, MessageHandler handler);
}
