/*
 * Turns method calls and their replies (success or error envelopes) into ByteBuffers and back.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMethodCall(ChannelCall call);

    ChannelCall decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    // Returns the value of a success envelope; throws ErrorReply for an error envelope.
    Object decodeEnvelope(ByteBuffer envelope);

    // Thrown by decodeEnvelope for an error envelope; carries its code, message and details.
    final class ErrorReply extends RuntimeException {
        public final String code;
        public final Object details;

        public ErrorReply(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }
}
