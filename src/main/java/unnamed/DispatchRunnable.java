/*
 * Starts the app session on the dispatcher's thread: a session without an id takes the posted time
 * as its id and start; the session is then saved and the startup flag logged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class DispatchRunnable implements Runnable {
    public final StatsDispatcher dispatcher;
    public final Context context;
    public final long time;
    public final boolean isStartup;

    public DispatchRunnable(StatsDispatcher dispatcher, Context context, long time, boolean isStartup) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.time = time;
        this.isStartup = isStartup;
    }

    @Override
    public void run() {
        Diagnostics.logger.write(Log.DEBUG, "Start session, startup from Application.onCreate: " + isStartup);
        Session session = dispatcher.pageTracker.session;
        if (session.sessionId == 0L) {
            session.sessionId = time;
            session.startTime = time;
        }
        dispatcher.pageTracker.saveSession(context);
    }
}
