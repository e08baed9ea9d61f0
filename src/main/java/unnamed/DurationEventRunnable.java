/*
 * Records an event with a given duration, starting at its posted time.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Runnable that holds a timed event until it runs. It then logs the event with its duration and
 * records it in the session current at run time. The event's start is the posted time, not the
 * moment run executes.
 */
public final class DurationEventRunnable implements Runnable {
    public final StatsDispatcher dispatcher;
    public final Context context;
    public final long time;
    public final String eventId;
    /**
     * Passed unchanged to both the log label and the recorded event's duration field.
     */
    public final long duration;
    public final HashMap properties;

    public DurationEventRunnable(StatsDispatcher dispatcher, Context context, long time, boolean initialized,
                                 String eventId, long duration, HashMap properties) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.time = time;
        this.eventId = eventId;
        this.duration = duration;
        this.properties = properties;
    }

    @Override
    public void run() {
        Diagnostics.logger.write(Log.DEBUG, "Put event" + StatsDispatcher.buildLabel(dispatcher, eventId, "", duration, properties));
        // The session id is read when run executes, not when the runnable is built. A time of 1000
        // with a duration of 250 records start 1000 and duration 250.
        EventTracker.record(context, dispatcher.pageTracker.session.sessionId, eventId, "", time, duration, properties);
    }
}
