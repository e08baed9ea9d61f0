/*
 * The analytics calls of AnalyticsUtils and EndEventTask, and MemoryInfoProvider.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AnalyticsUtils.*;

import android.app.*;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import java.util.HashMap;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/**
 * The tests reach PageTracker, SdkState and the dispatcher as shared singletons; reset restores a
 * known state, fixing the session id at 7 so that recorded events can be checked against it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    Context c = RuntimeEnvironment.getApplication();
    StatsDispatcher d = StatsDispatcher.getInstance();
    PageTracker p = d.pageTracker;
    SdkState s = SdkState.instance;
    HashMap<String, String> m = new HashMap<>();
    static final String X = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_";

    @Before
    public void reset() {
        p.session = new Session();
        p.session.sessionId = 7;
        p.openPages.clear();
        p.lastEndTime = 0;
        d.eventReporter.startedEvents.clear();
        s.pendingData = new JSONObject();
        s.properties.clear();
        // The flag is static and timedEventEndRecordsDurationOnce turns it off, so it is switched
        // back on before every test.
        TrackingConfig.enabled = true;
        ShadowLog.clear();
    }

    /**
     * The analytics calls post their work to the dispatcher's handler; idling that looper runs
     * every posted task so its effects can be checked.
     */
    void idle() {
        shadowOf(d.handler.getLooper()).idle();
    }

    JSONArray events() {
        return s.pendingData.optJSONArray("events");
    }

    /**
     * Matches "StatSdk" log entries by priority and by message prefix, so messages that carry
     * extra trailing detail still match.
     */
    boolean logged(int type, String msg) {
        return ShadowLog.getLogsForTag("StatSdk").stream().anyMatch(l -> l.type == type && l.msg.startsWith(msg));
    }

    /**
     * Idles after the start so it is recorded before the end looks for it, then returns the last
     * page record of the session.
     */
    PageRecord view(String name) {
        onPageStart(c, name);
        idle();
        onPageEnd(c, name);
        idle();
        return (PageRecord) p.session.pages.get(p.session.pages.size() - 1);
    }

    @Test
    public void pageViewsAreRecordedInTurnAndSaved() throws Exception {
        // A pending entry placed before the view shows that the view flushes pending data:
        // afterwards pendingData is empty and the send file holds one object whose k is 1.
        s.pendingData.put("k", 1);
        long t0 = System.currentTimeMillis();
        PageRecord r = view("Home");
        assertEquals("Home", r.name);
        assertEquals("Home", r.label);
        assertTrue(r.startTime >= t0);
        // A page's end is its start plus its duration, and that same value becomes both the
        // session's end time and the tracker's lastEndTime.
        assertEquals(r.startTime + r.duration, p.session.endTime);
        assertEquals(p.session.endTime, p.lastEndTime);
        // The hash covers the SdkState id, an underscore and the "pagePy" property, which is empty
        // while unset; setting it to "py" changes the next page's hash to match.
        assertEquals(SdkState.hash(s.getId() + "_"), r.hash);
        assertTrue(p.openPages.isEmpty());
        assertEquals(0, s.pendingData.length());
        s.properties.put("pagePy", "py");
        r = view("Cart");
        assertEquals(SdkState.hash(s.getId() + "_py"), r.hash);
        // A new tracker loading from the context reads back both pages in order, which shows that
        // each view is written to disk.
        PageTracker q = new PageTracker();
        q.loadSession(c);
        assertEquals(2, q.session.pages.size());
        assertEquals("Cart", ((PageRecord) q.session.pages.get(1)).name);
        JSONArray sent = new JSONArray(SdkState.readFile(c, SdkState.SEND_FILE));
        assertEquals(1, sent.length());
        assertEquals(1, sent.getJSONObject(0).getInt("k"));
    }

    @Test
    public void invalidOrUnstartedPageEndRecordsNothing() {
        // A null context and an empty name each log the invalid-parameter warning at info level,
        // while ending "Home", which never started, records no page and leaves lastEndTime at 0.
        onPageStart(null, "Home");
        onPageEnd(c, "");
        onPageEnd(c, "Home");
        idle();
        assertTrue(logged(Log.INFO, "[WARNING] onPageStart parameter invalid"));
        assertTrue(logged(Log.INFO, "[WARNING] onPageEnd parameter invalid"));
        assertTrue(p.session.pages.isEmpty());
        assertEquals(0, p.lastEndTime);
    }

    @Test
    public void eventsAreRecordedOnlyWhenValid() throws Exception {
        m.put("to", "mail");
        long t0 = System.currentTimeMillis();
        // Four events are recorded: two share calls, a timed play of 500, and boot from inside
        // Application.onCreate, which is logged yet still kept; a zero duration logs a warning
        // and, like the empty id, records nothing.
        onEvent(c, "share", m);
        onEventWithAppContext(c, "share", m);
        onEventDuration(c, "play", 500, new HashMap());
        new Application() {
            public void onCreate() {
                onEvent(c, "boot", m);
            }
        }.onCreate();
        onEventDuration(c, "play", 0, m);
        onEvent(c, "", m);
        idle();
        assertTrue(logged(Log.INFO, "[WARNING] onEvent 方法被 Application.onCreate()调用"));
        assertTrue(logged(Log.WARN, "[WARNING] onEventDuration duration must be greater than zero"));
        JSONArray e = events();
        assertEquals(4, e.length());
        for (int i = 0; i < 4; i++) {
            JSONObject o = e.getJSONObject(i);
            assertEquals("share,share,play,boot".split(",")[i], o.getString("id"));
            assertEquals("", o.getString("label"));
            assertEquals(7, o.getLong("session"));
            assertTrue(o.getLong("start") >= t0);
            // Only the timed event at index 2 carries a duration of 500; it was given an empty
            // map, so it lacks "to", while the others copy "mail" from m.
            assertEquals(i == 2 ? 500 : 0, o.getLong("duration"));
            assertEquals(i == 2 ? null : "mail", o.getJSONObject("properties").optString("to", null));
        }
    }

    @Test
    public void timedEventEndRecordsDurationOnce() throws Exception {
        // The key put here is the one that EndEventTask looks up for id "play" with an empty
        // label.
        EventStart st = new EventStart();
        st.eventId = "play";
        st.label = "";
        st.startTime = 1000;
        HashMap started = d.eventReporter.startedEvents;
        started.put("__sdk_play$|$", st);
        // Ending at 1300 a start made at 1000 gives a duration of 300 and removes the entry, so a
        // second end finds nothing and only logs a warning.
        new EndEventTask(d, "play", m, c, 1300).run();
        assertEquals(300, events().getJSONObject(0).getLong("duration"));
        assertTrue(started.isEmpty());
        new EndEventTask(d, "play", m, c, 1600).run();
        assertTrue(logged(Log.WARN, "[WARNING] eventId: play, with label:  is not started or alread ended"));
        started.put("__sdk_play$|$", st);
        // With tracking off, the end still removes the start entry but records no event, so the
        // count stays at 1.
        TrackingConfig.enabled = false;
        new EndEventTask(d, "play", m, c, 1900).run();
        assertTrue(started.isEmpty());
        assertEquals(1, events().length());
    }

    @Test
    public void heliosProcessRecordsNothing() {
        // Neither the default process name nor a null name counts as helios; only the ":helios"
        // name set next does.
        assertFalse(isHeliosProcess(c));
        ShadowApplication.setProcessName(null);
        assertFalse(isHeliosProcess(c));
        ShadowApplication.setProcessName("com.quabelor.parrot:helios");
        assertTrue(isHeliosProcess(c));
        // In the helios process none of these calls leaves a trace: no page opens, no page is
        // recorded, and no events array is created.
        onPageStart(c, "Home");
        onPageEnd(c, "Home");
        onEvent(c, "share", m);
        onEventWithAppContext(c, "share", m);
        onEventDuration(c, "play", 500, m);
        idle();
        assertTrue(p.openPages.isEmpty());
        assertTrue(p.session.pages.isEmpty());
        assertNull(events());
    }

    @Test
    public void editorInfoHelpersFillFieldAndExtras() {
        EditorInfo ei = new EditorInfo();
        String[] types = {"image/png"};
        // The mime types go straight into the EditorInfo field, while the surrounding text and the
        // selection go into extras under keys that begin with X.
        setContentMimeTypes(ei, types);
        assertArrayEquals(types, ei.contentMimeTypes);
        SpannableStringBuilder text = new SpannableStringBuilder("hello");
        setSurroundingText(ei, text, 1, 3);
        // The stored text stays "hello" after this append, so the helper keeps a copy rather than
        // the builder itself.
        text.append("!");
        assertEquals("hello", ei.extras.getCharSequence(X + "SURROUNDING_TEXT").toString());
        assertEquals(1, ei.extras.getInt(X + "SELECTION_HEAD"));
        assertEquals(3, ei.extras.getInt(X + "SELECTION_END"));
    }

    @Test
    public void memoryInfoComesFromActivityManager() throws Exception {
        // buildMemoryInfo maps totalMem to "total" and availMem to "free", and turns a true
        // lowMemory into 1 under "low".
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mi.totalMem = 8000;
        mi.availMem = 3000;
        mi.lowMemory = true;
        shadowOf((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
        JSONObject j = MemoryInfoProvider.buildMemoryInfo(c);
        assertEquals(8000, j.getLong("total"));
        assertEquals(3000, j.getLong("free"));
        assertEquals(1, j.getInt("low"));
    }
}
