/*
 * Records a plain event posted with the application context, at its posted time.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Runnable that holds one plain event until it runs. It then logs the event at debug level and
 * records it with an empty label and zero duration, in whatever session the dispatcher holds at
 * that moment.
 */
public final class AppContextEventRunnable implements Runnable {
    public final StatsDispatcher dispatcher;
    public final String eventId;
    public final HashMap properties;
    public final Context context;
    /**
     * The time the event was posted, used as the event's start rather than the moment run
     * executes.
     */
    public final long time;

    public AppContextEventRunnable(StatsDispatcher dispatcher, String eventId, HashMap properties,
                                   Context context, long time) {
        this.dispatcher = dispatcher;
        this.eventId = eventId;
        this.properties = properties;
        this.context = context;
        this.time = time;
    }

    @Override
    public void run() {
        Diagnostics.logger.write(Log.DEBUG, "Put event" + StatsDispatcher.buildLabel(dispatcher, eventId, "", 0L, properties));
        // The session id is read here rather than in the constructor, so an event that runs before
        // DispatchRunnable assigns an id records session 0.
        EventTracker.record(context, dispatcher.pageTracker.session.sessionId, eventId, "", time, 0L, properties);
    }
}
