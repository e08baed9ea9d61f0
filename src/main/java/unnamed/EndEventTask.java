/*
 * Closes out a tracking interval on whatever thread runs it. The properties-map constructor ends a
 * timed custom event: it looks up the matching start in the event reporter's startedEvents,
 * removes it, and records the elapsed time with the current session id. The page-name constructor
 * ends a page view: it checks that the page was started under the same name, appends a PageRecord
 * to the session's page list, saves the session, flushes pending SDK data and drops the page from
 * the open set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// Ends either a timed custom event (kind 0) or a page view (kind 1)
public final class EndEventTask implements Runnable {

    public final StatsDispatcher tracker;
    public final String eventId;
    /**
     * Holds the properties map for kind 0 or the page name string for kind 1; run casts it
     * according to kind.
     */
    public final Object params;
    public final Context context;
    /**
     * End time given by the caller; each duration is this value minus the stored start time.
     */
    public final long timestamp;
    /**
     * Chooses the branch in run; any value other than 0 takes the page path.
     */
    public final int kind;

    public EndEventTask(StatsDispatcher tracker, String eventId,
                 Context context, String pageName,
                 long timestamp) {
        kind = 1;
        this.tracker = tracker;
        this.eventId = eventId;
        params = pageName;
        this.context = context;
        this.timestamp = timestamp;
    }

    public EndEventTask(StatsDispatcher tracker, String eventId,
                 HashMap<String,String> properties,
                 Context context, long timestamp) {
        kind = 0;
        this.tracker = tracker;
        this.eventId = eventId;
        params = properties;
        this.context = context;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0: {

                // The session id is read before the start lookup and is passed along to the
                // recorded event.
                long sessionId = tracker.pageTracker.session.sessionId;
                String label = "";
                String message = "End event".concat(StatsDispatcher.buildLabel(tracker, eventId, label, -1L, (Map) params));
                LogWriter logger = Diagnostics.logger;
                logger.write(Log.DEBUG, message);

                EventTracker eventTracker = tracker.eventReporter;
                Map properties = (Map) params;
                // started events are keyed by event id with an empty label
                String key = "__sdk_" + eventId + "$|$";
                TrackingConfig.getInstance();
                boolean enabled = TrackingConfig.enabled;
                HashMap startedEvents = eventTracker.startedEvents;
                // When tracking is disabled the start entry is still removed so it cannot linger,
                // but nothing is recorded.
                if (!enabled) {
                    startedEvents.remove(key);
                } else {
                    EventStart start = (EventStart) startedEvents.get(key);
                    if (start == null) {
                        logger.write(Log.WARN, "[WARNING] eventId: " + eventId + ", with label:  is not started or alread ended");
                    } else if (eventId != null && !eventId.equals(start.eventId) || !label.equals(start.label)) {
                        logger.write(Log.WARN, "[WARNING] eventId/label pair not match");
                    } else {
                        startedEvents.remove(key);
                        // Example: a start at 1000 and a timestamp of 1500 give a duration of 500,
                        // which is recorded. A timestamp of 900 gives -100, which logs the warning
                        // and records nothing, because only positive durations pass the check
                        // below; the key has already been removed either way.
                        long duration = timestamp - start.startTime;
                        if (duration < 0L) {
                            logger.write(Log.WARN, "[WARNING] onEventEnd must be invoked after onEventStart");
                        }
                        long startTime = start.startTime;
                        TrackingConfig.getInstance();
                        // enabled is the value read before the lookup; the second getInstance call
                        // does not refresh it.
                        if (enabled && duration > 0L) {
                            EventTracker.record(context, sessionId, eventId, label, startTime, duration, properties);
                        }
                    }
                }

            }
            break;
            default: {

                LogWriter logger = Diagnostics.logger;
                logger.write(Log.DEBUG, "End page view " + eventId);
                PageTracker pageTracker = tracker.pageTracker;
                String pageName = (String) params;
                // The page is marked inactive before any validation, so even an end that is
                // rejected clears the active flag.
                pageTracker.pageActive = false;
                if (!TextUtils.isEmpty(eventId)) {
                    PageState page = pageTracker.findPage(eventId);
                    if (page != null) {
                        // A page that was found but never started only produces the warning; no
                        // record is made and lastEndTime is left unchanged.
                        if (!page.started) {
                            logger.warn("[WARNING] \u9057\u6f0fStatService.onPageStart(), \u8bf7\u68c0\u67e5\u90bb\u8fd1\u9875\u9762\u57cb\u70b9: "
                                    + eventId);
                        } else {
                            String startedName = page.name;
                            long startTime = page.startTime;
                            // only a page that was started under the same name is recorded
                            if (!TextUtils.isEmpty(startedName) && !TextUtils.isEmpty(eventId) && startedName.equals(eventId)) {
                                long duration = timestamp - startTime;
                                SdkState state = SdkState.instance;
                                String pagePy = (String) state.properties.get("pagePy");
                                String suffix = TextUtils.isEmpty(pagePy) ? "" : pagePy;
                                // The hash input is the SDK id, an underscore, and the pagePy
                                // property, or an empty suffix when pagePy is unset.
                                String pageHash = SdkState.hash(state.getId() + "_" + suffix);
                                PageRecord record = new PageRecord();
                                record.name = eventId;
                                record.label = pageName;
                                record.duration = duration;
                                record.startTime = startTime;
                                record.hash = pageHash;
                                record.extras = new JSONObject();
                                ArrayList pages = pageTracker.session.pages;
                                try {
                                    TrackingConfig.getInstance();
                                    // Records are appended only when tracking is enabled and the
                                    // session has a page list; both label branches append, so each
                                    // valid end adds one record. Exceptions here are swallowed, so
                                    // the session is still saved below.
                                    if (TrackingConfig.enabled && pages != null) {
                                        int size = pages.size();
                                        if (size == 0) {
                                            pages.add(record);
                                        } else {
                                            size--;
                                            PageRecord last = (PageRecord) pages.get(size);
                                            if (!TextUtils.isEmpty(last.label) && !TextUtils.isEmpty(record.label)) {
                                                last.label.equals(record.label);
                                                pages.add(record);
                                            } else {
                                                pages.add(record);
                                            }
                                        }
                                    }
                                } catch (Exception e) {}
                                // The session end time advances and the session is saved even if
                                // appending the record failed.
                                pageTracker.session.endTime = timestamp;
                                pageTracker.saveSession(context);
                                SdkState current = SdkState.instance;
                                JSONObject pending = current.pendingData;
                                // Pending data is sent only when it is a non-empty JSON object; a
                                // null or empty object maps to the empty string and is skipped.
                                if (!TextUtils.isEmpty(pending != null && pending.length() > 0 ? pending.toString() : "")) {
                                    current.sendPendingData(context);
                                }
                            }
                            // Any started page is removed from openPages and stamps lastEndTime,
                            // even when its stored name differs from eventId and no record was
                            // written.
                            HashMap openPages = pageTracker.openPages;
                            if (!TextUtils.isEmpty(eventId) && openPages.containsKey(eventId)) {
                                openPages.remove(eventId);
                            }
                            pageTracker.lastEndTime = timestamp;
                        }
                    }
                }
            }
            break;
        }
    }
}
