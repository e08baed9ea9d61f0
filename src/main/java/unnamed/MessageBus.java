/*
 * In-process BinaryMessenger2: keeps one MessageHandler per channel and delivers each message to
 * it; a message on a channel with no handler is answered with null.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes messages within the process. setMessageHandler maps a channel name to its handler, and
 * sendWithReply looks that handler up and passes it the message with a reply that forwards to the
 * caller's callback.
 */
public final class MessageBus implements BinaryMessenger2 {
    /**
     * Guarded by locking on itself; registering a second handler for a channel replaces the first.
     */
    public final Map<String, MessageHandler> handlers = new HashMap<>();

    @Override
    public MessageCodec wrapCodec(MessageCodec codec) {
        return codec;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        sendWithReply(channel, message, null);
    }

    @Override
    public void sendWithReply(String channel, ByteBuffer message, Reply callback) {
        MessageHandler handler;
        // Only the lookup holds the lock; the handler runs outside it, so a slow handler does not
        // block other sends or registrations.
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            // With no handler the sender still gets a null reply instead of waiting forever.
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        handler.onMessage(message, reply -> {
            // A null callback, as passed by send, turns the handler's reply into a no-op.
            if (callback != null) {
                callback.reply(reply);
            }
        });
    }

    @Override
    public void setMessageHandlerWithCodec(String channel, MessageHandler handler, MessageCodec codec) {
        // The codec is ignored; the handler is stored exactly as by setMessageHandler.
        setMessageHandler(channel, handler);
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        synchronized (handlers) {
            handlers.put(channel, handler);
        }
    }
}
