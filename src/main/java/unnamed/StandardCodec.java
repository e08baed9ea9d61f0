/*
 * MessageCodec with a simple binary format: each value is a type byte followed by its payload
 * (big-endian numbers, UTF-8 strings with a length, lists and maps with a count).
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Encodes method calls and success or error envelopes into direct ByteBuffers and decodes them
 * back, through one shared stateless instance. writeValue and readValue form a recursive format: a
 * type byte, then a fixed-width big-endian number, a length-prefixed UTF-8 string, or a count
 * followed by nested values. Envelopes add a leading kind byte, SUCCESS or ERROR. Decoding reads a
 * duplicate, so the caller's buffer position stays put. Trailing bytes or wrong value types are
 * rejected with IllegalArgumentException.
 */
public final class StandardCodec implements MessageCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    /**
     * Type tags written before each value; writeValue and readValue must keep the same numbers.
     */
    private static final byte NULL = 0;
    private static final byte TRUE = 1;
    private static final byte FALSE = 2;
    private static final byte INT = 3;
    private static final byte LONG = 4;
    private static final byte DOUBLE = 5;
    private static final byte STRING = 6;
    private static final byte LIST = 7;
    private static final byte MAP = 8;

    /**
     * Kind byte at the start of an envelope.
     */
    private static final byte SUCCESS = 0;
    private static final byte ERROR = 1;

    private StandardCodec() {
    }

    @Override
    public ByteBuffer encodeMethodCall(ChannelCall call) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // A call is two values in a row: the method name, then its arguments, which may be any
        // supported value, null included.
        writeValue(out, call.method);
        writeValue(out, call.arguments);
        return toBuffer(bytes);
    }

    @Override
    public ChannelCall decodeMethodCall(ByteBuffer message) {
        // The duplicate shares the bytes but has its own position, so reading starts at the
        // caller's position without moving it.
        ByteBuffer in = message.duplicate();
        Object method = readValue(in);
        Object arguments = readValue(in);
        // Rejects a non-string method name and any bytes left after the arguments.
        if (!(method instanceof String) || in.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new ChannelCall((String) method, arguments);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // DataOutputStream writes straight through to the byte stream, so this kind byte stays
        // ahead of the value written next.
        bytes.write(SUCCESS);
        writeValue(out, result);
        return toBuffer(bytes);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        bytes.write(ERROR);
        writeValue(out, code);
        writeValue(out, message);
        writeValue(out, details);
        return toBuffer(bytes);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        ByteBuffer in = envelope.duplicate();
        // An empty envelope makes get throw BufferUnderflowException rather than the
        // IllegalArgumentException below.
        byte kind = in.get();
        if (kind == SUCCESS) {
            Object result = readValue(in);
            if (!in.hasRemaining()) {
                return result;
            }
        } else if (kind == ERROR) {
            Object code = readValue(in);
            Object message = readValue(in);
            Object details = readValue(in);
            // The message may be null but the code may not; for example, bytes 01 06 00000001 'x'
            // 00 00 decode to an ErrorReply with code "x", a null message and null details.
            if (code instanceof String && (message == null || message instanceof String) && !in.hasRemaining()) {
                throw new ErrorReply((String) code, (String) message, details);
            }
        }
        // Reached for an unknown kind byte, for trailing bytes, or for bad error fields.
        throw new IllegalArgumentException("Envelope corrupted");
    }

    /**
     * Copies the bytes into a direct buffer and flips it, so position is 0 and limit is the byte
     * count, ready for reading.
     */
    private static ByteBuffer toBuffer(ByteArrayOutputStream bytes) {
        byte[] data = bytes.toByteArray();
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
        buffer.put(data);
        buffer.flip();
        return buffer;
    }

    private static void writeValue(DataOutputStream out, Object value) {
        try {
            // Each number keeps its boxed type: an Integer takes 5 bytes (tag plus 4) and a Long
            // takes 9, so it decodes to the same type.
            if (value == null) {
                out.writeByte(NULL);
            } else if (value instanceof Boolean) {
                out.writeByte((Boolean) value ? TRUE : FALSE);
            } else if (value instanceof Integer) {
                out.writeByte(INT);
                out.writeInt((Integer) value);
            } else if (value instanceof Long) {
                out.writeByte(LONG);
                out.writeLong((Long) value);
            } else if (value instanceof Double) {
                out.writeByte(DOUBLE);
                out.writeDouble((Double) value);
            } else if (value instanceof String) {
                // The length is the UTF-8 byte count, not the char count; for example, "é" writes
                // tag 6, length 2, then two bytes.
                byte[] utf8 = ((String) value).getBytes(StandardCharsets.UTF_8);
                out.writeByte(STRING);
                out.writeInt(utf8.length);
                out.write(utf8);
            } else if (value instanceof List) {
                List<?> list = (List<?>) value;
                out.writeByte(LIST);
                out.writeInt(list.size());
                for (Object item : list) {
                    writeValue(out, item);
                }
            } else if (value instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) value;
                out.writeByte(MAP);
                out.writeInt(map.size());
                // Entries follow the map's iteration order; each key and value is written
                // recursively, so a key may be any supported value.
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    writeValue(out, entry.getKey());
                    writeValue(out, entry.getValue());
                }
            } else {
                throw new IllegalArgumentException("Unsupported value: " + value + " of " + value.getClass());
            }
        } catch (IOException e) {
            // Writing to a ByteArrayOutputStream does not fail.
            throw new IllegalStateException(e);
        }
    }

    private static Object readValue(ByteBuffer in) {
        // Checks only for the tag byte; a truncated payload fails inside get with
        // BufferUnderflowException.
        if (!in.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        byte type = in.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return Boolean.TRUE;
            case FALSE:
                return Boolean.FALSE;
            case INT:
                return in.getInt();
            case LONG:
                return in.getLong();
            case DOUBLE:
                return in.getDouble();
            case STRING: {
                // A negative length makes the array allocation throw NegativeArraySizeException.
                byte[] utf8 = new byte[in.getInt()];
                in.get(utf8);
                return new String(utf8, StandardCharsets.UTF_8);
            }
            case LIST: {
                int size = in.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case MAP: {
                int size = in.getInt();
                // A repeated key keeps the value read last.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    Object key = readValue(in);
                    map.put(key, readValue(in));
                }
                return map;
            }
            // Any tag outside 0 to 8 is rejected.
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
