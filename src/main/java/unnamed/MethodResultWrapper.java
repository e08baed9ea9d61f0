/*
 * MethodResult that encodes the answer with its codec and sends it through its Reply. Only the
 * first answer is sent; notImplemented answers with null.
 */
package unnamed;

public final class MethodResultWrapper implements MethodResult {
    public final Reply reply;
    public final MessageCodec codec;
    public boolean answered;

    public MethodResultWrapper(Reply reply, MessageCodec codec) {
        this.reply = reply;
        this.codec = codec;
    }

    // True for the first answer only.
    private synchronized boolean firstAnswer() {
        if (answered) {
            return false;
        }
        answered = true;
        return true;
    }

    @Override
    public void success(Object result) {
        if (firstAnswer()) {
            reply.reply(codec.encodeSuccessEnvelope(result));
        }
    }

    @Override
    public void error(String code, String message, Object details) {
        if (firstAnswer()) {
            reply.reply(codec.encodeErrorEnvelope(code, message, details));
        }
    }

    @Override
    public void notImplemented() {
        if (firstAnswer()) {
            reply.reply(null);
        }
    }
}
