/*
 * Method calls sent on a MessageBus to the channels StylusTextInputHandler registers.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * A handler built with a bus and a number registers on the channel chosen by that number: 3 gives
 * "flutter/spellcheck" and 1 gives "flutter/sensitivecontent".
 */
public class MessageBusTest {
    @Test
    public void channelsOnBus() {
        MessageBus bus = new MessageBus();
        StylusTextInputHandler spell = new StylusTextInputHandler(bus, 3);
        StylusTextInputHandler sensitive = new StylusTextInputHandler(bus, 1);
        Map<String, Object> args = new HashMap<>();
        // The list holds a string, an int, a long, a double, both booleans and null, and "map"
        // nests a copy of args taken before "map" was put, so the call must round-trip every one
        // of these types.
        args.put("list", Arrays.asList("s", 1, 2L, 1.5, true, false, null));
        args.put("map", new HashMap<>(args));
        ByteBuffer call = StandardCodec.INSTANCE.encodeMethodCall(new ChannelCall("m", args));
        List<ByteBuffer> replies = new ArrayList<>();
        bus.sendWithReply("flutter/spellcheck", call, replies::add);
        bus.sendWithReply("flutter/sensitivecontent", call, replies::add);
        // While target is unset, neither channel sends a reply.
        assertTrue(replies.isEmpty());
        spell.target = (ClearableHandler) (c, r) -> r.success(c.arguments);
        sensitive.target = (ClearableHandler) (c, r) -> r.success(c.method);
        bus.sendWithReply("flutter/spellcheck", call, replies::add);
        bus.sendWithReply("flutter/sensitivecontent", call, replies::add);
        assertEquals(args, StandardCodec.INSTANCE.decodeEnvelope(replies.get(0)));
        assertEquals("m", StandardCodec.INSTANCE.decodeEnvelope(replies.get(1)));
        // A channel with no registered handler gets a single null reply.
        bus.sendWithReply("flutter/other", call, replies::add);
        assertEquals(Arrays.asList((ByteBuffer) null), replies.subList(2, 3));
    }
}
