/*
 * Scribe and TextInput calls answered by StylusTextInputHandler.onMethodCall.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import io.flutter.embedding.engine.systemchannels.TextInputChannel$TextInputType;
import io.flutter.plugin.editing.b;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * Each call goes through onMethodCall with a MethodResultWrapper that encodes the reply with
 * StandardCodec and adds its bytes to the list, so the list's size shows whether a reply was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest {
    static List<ByteBuffer> send(ClearableHandler h, String m, Object args) {
        List<ByteBuffer> out = new ArrayList<>();
        h.onMethodCall(new ChannelCall(m, args), new MethodResultWrapper(out::add, StandardCodec.INSTANCE));
        return out;
    }

    /**
     * Expects exactly one reply and decodes it; decoding an error envelope throws
     * MessageCodec.ErrorReply, which err relies on.
     */
    static Object ok(ClearableHandler h, String m, Object args) {
        List<ByteBuffer> r = send(h, m, args);
        assertEquals(1, r.size());
        return StandardCodec.INSTANCE.decodeEnvelope(r.get(0));
    }

    static void err(ClearableHandler h, String m, Object args) {
        try {
            ok(h, m, args);
            // Reached only when the call answered with success, which fails the test.
            fail();
        } catch (MessageCodec.ErrorReply e) {
            assertEquals("error", e.code);
        }
    }

    /**
     * Channel arguments arrive as org.json values: a leading bracket gives a JSONArray and
     * anything else a JSONObject.
     */
    static Object json(String s) throws Exception {
        return s.startsWith("[") ? new JSONArray(s) : new JSONObject(s);
    }

    @Test
    public void scribeCalls() {
        Activity a = Robolectric.setupActivity(Activity.class);
        View v = new View(a);
        InputMethodManager imm = a.getSystemService(InputMethodManager.class);
        ScribeHolder holder = new ScribeHolder();
        holder.handler = new InputHandlerHolder(imm, v);
        StylusTextInputHandler s = new StylusTextInputHandler(0, holder);
        // Both availability methods answer with whatever the InputMethodManager reports, not with
        // a fixed value.
        Boolean avail = imm.isStylusHandwritingAvailable();
        assertEquals(avail, ok(s, "Scribe.isStylusHandwritingAvailable", null));
        assertEquals(avail, ok(s, "Scribe.isFeatureAvailable", null));
        assertNull(ok(s, "Scribe.startStylusHandwriting", null));
        assertEquals(Arrays.asList(v), shadowOf(imm).getStylusHandwritingViews());
        // An unknown method gets a single null reply, and once no handler is held the call sends
        // no reply at all.
        assertEquals(Arrays.asList((ByteBuffer) null), send(s, "Scribe.other", null));
        holder.handler = null;
        assertTrue(send(s, "Scribe.isFeatureAvailable", null).isEmpty());
    }

    @Test
    public void textInputCalls() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        EditText v = new EditText(a);
        a.setContentView(v);
        b p = new b(v);
        ShadowInputMethodManager imm = shadowOf(p.a.b);
        StylusTextInputHandler t = new StylusTextInputHandler(1, new InputHandlerHolder(p.a.b, p));
        // setClient takes a client id and a configuration; id 3 and the text input type are read
        // back from the handler's state.
        String text = "[3,{\"inputType\":{\"name\":\"TextInputType.text\"},\"autofill\":{\"uniqueIdentifier\":\"u\"}}]";
        assertNull(ok(t, "TextInput.setClient", json(text)));
        assertEquals(3, p.a.clientId);
        assertEquals(TextInputChannel$TextInputType.TEXT, p.a.f.inputType.type);
        ok(t, "TextInput.show", null);
        assertTrue(v.isFocused() && imm.isSoftInputVisible());
        ok(t, "TextInput.hide", null);
        assertFalse(imm.isSoftInputVisible());
        // After a switch to a client whose input type is none, show no longer brings up the soft
        // keyboard.
        ok(t, "TextInput.show", null);
        ok(t, "TextInput.setClient", json("[4,{\"inputType\":{\"name\":\"TextInputType.none\"}}]"));
        ok(t, "TextInput.show", null);
        assertFalse(imm.isSoftInputVisible());
        ok(t, "TextInput.setEditingState", json("{\"text\":\"hi\",\"selectionBase\":1,\"selectionExtent\":2,\"composingBase\":-1,\"composingExtent\":-1}"));
        assertEquals("hi", p.a.editingState.text);
        String m = "1,0,0,0,0,1,0,0,0,0,1,0,5,6,0";
        // Of the 16 transform numbers, those at positions 12 and 13 are 5 and 6, and they shift
        // the 10 by 20 box to Rect(5, 6, 15, 26); with only 15 numbers the call is refused with an
        // "error" reply.
        ok(t, "TextInput.setEditableSizeAndTransform", json("{\"width\":10,\"height\":20,\"transform\":[" + m + ",1]}"));
        assertEquals(new Rect(5, 6, 15, 26), p.a.m);
        err(t, "TextInput.setEditableSizeAndTransform", json("{\"width\":10,\"height\":20,\"transform\":[" + m + "]}"));
        ok(t, "TextInput.setPlatformViewClient", json("{\"platformViewId\":7}"));
        assertEquals(7, p.a.platformViewId);
        // Arguments that lack platformViewId are answered with an "error" reply.
        err(t, "TextInput.setPlatformViewClient", json("{}"));
        ok(t, "TextInput.setClient", json(text));
        ok(t, "TextInput.requestAutofill", null);
        ok(t, "TextInput.finishAutofillContext", true);
        // clearClient resets the client id to -1 and drops the configuration.
        ok(t, "TextInput.clearClient", null);
        assertTrue(p.a.clientId == -1 && p.a.f == null);
        List<Bundle> sent = new ArrayList<>();
        imm.setAppPrivateCommandListener((view, action, data) -> sent.add(data));
        // An empty data string sends the command with a null Bundle, while "d" arrives under the
        // key "data".
        ok(t, "TextInput.sendAppPrivateCommand", json("{\"action\":\"x\",\"data\":\"\"}"));
        ok(t, "TextInput.sendAppPrivateCommand", json("{\"action\":\"x\",\"data\":\"d\"}"));
        assertNull(sent.get(0));
        assertEquals("d", sent.get(1).getString("data"));
        // An unknown input type name makes setClient answer with an error reply instead of
        // throwing.
        err(t, "TextInput.setClient", json("[5,{\"inputType\":{\"name\":\"TextInputType.bad\"}}]"));
        assertEquals(Arrays.asList((ByteBuffer) null), send(t, "TextInput.other", null));
        // With no input handler held, even hide sends no reply.
        t = new StylusTextInputHandler(1, new InputHandlerHolder(p.a.b, null));
        assertTrue(send(t, "TextInput.hide", null).isEmpty());
    }
}
