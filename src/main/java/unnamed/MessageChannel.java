/*
 * A named method channel on a messenger: setHandler registers a MessageHandler that decodes each
 * call with the codec and passes it, with a MethodResultWrapper for the answer, to the handler.
 */
package unnamed;

public final class MessageChannel {
    public final BinaryMessenger2 messenger;
    public final String name;
    public final MessageCodec codec;

    public MessageChannel(BinaryMessenger2 messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(ClearableHandler handler) {
        messenger.setMessageHandler(name, (message, reply) ->
                handler.onMethodCall(codec.decodeMethodCall(message), new MethodResultWrapper(reply, codec)));
    }
}
