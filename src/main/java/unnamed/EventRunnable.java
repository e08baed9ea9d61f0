/*
 * Records a plain event (no duration) at its posted time in the current session.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Runnable that holds a plain event until it runs. It then logs the event at debug level and
 * records it with an empty label and zero duration, in the session the dispatcher holds at that
 * moment.
 */
public final class EventRunnable implements Runnable {
    public final StatsDispatcher dispatcher;
    public final Context context;
    /**
     * The posted time, which becomes the event's start whatever the delay before run.
     */
    public final long time;
    public final String eventId;
    public final HashMap properties;

    public EventRunnable(StatsDispatcher dispatcher, Context context, long time, boolean initialized,
                         String eventId, HashMap properties) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.time = time;
        this.eventId = eventId;
        this.properties = properties;
    }

    @Override
    public void run() {
        Diagnostics.logger.write(Log.DEBUG, "Put event" + StatsDispatcher.buildLabel(dispatcher, eventId, "", 0L, properties));
        // The session is looked up only now, so the event lands in the session that is current
        // when the dispatcher runs it.
        EventTracker.record(context, dispatcher.pageTracker.session.sessionId, eventId, "", time, 0L, properties);
    }
}
