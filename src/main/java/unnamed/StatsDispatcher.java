/*
 * Analytics dispatcher singleton. Its handler runs posted work on its own worker thread; it keeps
 * the page tracker, the event tracker and the app context, and installs the crash recorder.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single analytics coordinator. Its private constructor starts a HandlerThread, and the handler
 * runs page work on that thread, in posting order and off the caller's thread. onInit loads the
 * saved session and the shared SdkState; prepareDuration calls it only while sessionLoaded is
 * false. startExceptionModule puts a crash recorder in front of the previous default handler.
 * attach keeps the application context when there is one.
 */
public final class StatsDispatcher {
    private static final StatsDispatcher INSTANCE = new StatsDispatcher();

    public final Handler handler;
    public final PageTracker pageTracker = new PageTracker();
    public final EventTracker eventReporter = new EventTracker();
    public Context context;
    public boolean sessionLoaded;
    public boolean exceptionModuleStarted;

    private StatsDispatcher() {
        HandlerThread thread = new HandlerThread("StatsDispatcher");
        thread.start();
        // The looper exists once start has run, so the handler is bound to the worker thread.
        handler = new Handler(thread.getLooper());
    }

    public static StatsDispatcher getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized void onInit(Context context) {
        attach(context);
        // Both loads run on the caller's thread, under this object's lock.
        pageTracker.loadSession(this.context);
        SdkState.instance.load(this.context);
        sessionLoaded = true;
    }

    public void prepareDuration(Context context) {
        if (!sessionLoaded) {
            onInit(context);
        }
    }

    public synchronized void startExceptionModule(Context context) {
        // Installs the handler once; a second install would wrap the first and record each crash
        // twice.
        if (exceptionModuleStarted) {
            return;
        }
        exceptionModuleStarted = true;
        attach(context);
        final Context appContext = this.context;
        // Captured at install time so that every crash can still be passed on to it.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            try {
                JSONObject crash = new JSONObject();
                crash.put("class", e.getClass().getName());
                crash.put("message", e.getMessage());
                crash.put("time", System.currentTimeMillis());
                // addPending writes STATE_FILE right away, on the crashing thread, before the
                // crash is passed on.
                SdkState.instance.addPending(appContext, "crashes", crash);
            } catch (JSONException | RuntimeException ex) {
                // A failure to record is logged and does not stop the crash from reaching the
                // previous handler.
                Logger.logException(ex);
            }
            // With no previous handler, this handler just returns after recording.
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    public void pageStart(Context context, final String name) {
        attach(context);
        // Taken on the caller's thread, so a queue delay does not shift the start time.
        final long time = System.currentTimeMillis();
        handler.post(() -> {
            Diagnostics.logger.write(Log.DEBUG, "Start page view " + name);
            PageState page = new PageState();
            page.started = true;
            page.name = name;
            page.startTime = time;
            // A second start under the same name replaces the earlier open page.
            pageTracker.openPages.put(name, page);
            pageTracker.pageActive = true;
        });
    }

    public void pageEnd(Context context, String name) {
        attach(context);
        long time = System.currentTimeMillis();
        // Goes through the same handler queue, so it runs after any earlier pageStart work.
        handler.post(new EndEventTask(this, name, context, name, time));
    }

    public static String buildLabel(StatsDispatcher dispatcher, String eventId, String label,
                                    long duration, Map attributes) {
        // A null map prints as {}; for example, eventId e1, label L, duration 5 and {a=1} give "
        // eventId:e1, label:L, duration:5, attributes:{"a":1}".
        String attrs = attributes == null ? "{}" : new JSONObject(attributes).toString();
        return " eventId:" + eventId + ", label:" + label + ", duration:" + duration + ", attributes:" + attrs;
    }
}
