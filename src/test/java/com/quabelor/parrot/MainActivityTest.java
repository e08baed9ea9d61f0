/*
 * App start and crash capture, run through MainActivity.
 */
package com.quabelor.parrot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import java.io.File;
import java.nio.file.Files;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowApplication;
import unnamed.*;

/**
 * Every test shares the StatsDispatcher and SdkState singletons and the default uncaught exception
 * handler, so reset rebuilds the state that a launch writes to before each test runs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    StatsDispatcher d = StatsDispatcher.getInstance();
    int caught;
    /**
     * Installed as the default handler before each launch; it counts every exception it receives
     * in caught, so a test can see whether a crash reached it.
     */
    Thread.UncaughtExceptionHandler prev = (t, e) -> caught++;

    @Before
    public void reset() {
        AnalyticsCore.getInstance().store = new MetricStore();
        d.pageTracker.session = new Session();
        SdkState.instance.pendingData = new JSONObject();
        // Reset so that each launch starts with the exception module not yet marked as started.
        d.exceptionModuleStarted = false;
        SdkState.instance.loaded = false;
        SdkState.instance.id = null;
        // Set before launch, so any handler the app installs sits on top of prev and prev remains
        // when none is installed.
        Thread.setDefaultUncaughtExceptionHandler(prev);
    }

    MainActivity launch() {
        // setup() takes the activity through create, start and resume; idling the dispatcher's
        // looper then runs the work posted during start before any test reads results.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(d.handler.getLooper()).idle();
        return a;
    }

    MetricStore store() {
        return (MetricStore) AnalyticsCore.getInstance().store;
    }

    SharedPreferences prefs(MainActivity a) {
        // The preference file that the channel settings are written to, read back through the
        // activity.
        return a.getSharedPreferences("__Baidu_Stat_SDK_SendRem", 0);
    }

    @Test
    public void startSetsStoreAndSavesSession() {
        // Taken before launch so the session id, a millisecond timestamp here, can be checked to
        // fall between t0 and the time after launch.
        long t0 = System.currentTimeMillis();
        MainActivity a = launch();
        assertEquals("官方", store().channel);
        assertEquals("1.0.0", store().appVersion);
        assertEquals("YOUR_APP_KEY", store().appKey);
        assertEquals("官方", prefs(a).getString("setchannelwithcodevalue", null));
        assertTrue(prefs(a).getBoolean("setchannelwithcode", false));
        Session s = d.pageTracker.session;
        assertTrue(s.sessionId >= t0 && s.sessionId <= System.currentTimeMillis());
        assertEquals(s.sessionId, s.startTime);
        // Clearing the session and calling onInit again brings back the first launch's id, so the
        // session was saved and is reloaded from disk.
        d.pageTracker.session = new Session();
        d.onInit(a);
        assertEquals(s.sessionId, d.pageTracker.session.sessionId);
        // A fresh SdkState loading from the same context reads the same id, which shows that the
        // id was persisted during launch.
        SdkState next = new SdkState();
        next.load(a);
        assertEquals(SdkState.instance.getId(), next.getId());
    }

    @Test
    public void heliosStartSetsOnlyVersionCutTo256AndKey() {
        // This process name makes the launch take the helios path, and a 300-character versionName
        // checks that the stored version is cut to its first 256 characters.
        ShadowApplication.setProcessName("com.quabelor.parrot:helios");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.quabelor.parrot").versionName = "v".repeat(300);
        MainActivity a = launch();
        assertNull(store().channel);
        assertEquals("v".repeat(256), store().appVersion);
        assertEquals("YOUR_APP_KEY", store().appKey);
        // On this path no channel is written to preferences, prev stays the default handler, and
        // no session starts, so its id stays 0.
        assertFalse(prefs(a).contains("setchannelwithcode"));
        assertSame(prev, Thread.getDefaultUncaughtExceptionHandler());
        assertEquals(0, d.pageTracker.session.sessionId);
    }

    @Test
    public void crashIsRecordedSavedAndHandedOnOnce() throws Exception {
        MainActivity a = launch();
        // The thread's exception is uncaught and goes to the default handler the launch installed;
        // join waits for that handler to finish before the checks.
        Thread t = new Thread(() -> { throw new IllegalStateException("boom"); });
        t.start();
        t.join();
        // A count of 1 shows the crash was handed on to prev exactly once; the crash is also kept
        // under "crashes" in pendingData and written to the state file.
        assertEquals(1, caught);
        JSONArray c = SdkState.instance.pendingData.getJSONArray("crashes");
        assertEquals(1, c.length());
        assertEquals("boom", c.getJSONObject(0).getString("message"));
        assertTrue(new String(Files.readAllBytes(new File(a.getFilesDir(), SdkState.STATE_FILE).toPath())).contains("boom"));
    }
}
