/*
 * Keeps the started timed events and records finished events into SdkState's pending data.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a finished event into one JSON object holding its id, label, start, duration, session and
 * properties, then queues it under "events" in SdkState's pending data.
 */
public final class EventTracker {
    public HashMap startedEvents = new HashMap();

    public static void record(Context context, long sessionId, String eventId, String label,
                              long startTime, long duration, Map properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("id", eventId);
            event.put("label", label);
            event.put("start", startTime);
            event.put("duration", duration);
            event.put("session", sessionId);
            // A null properties map becomes an empty object, so every queued event carries a
            // properties key.
            event.put("properties", properties == null ? new JSONObject() : new JSONObject(properties));
        } catch (JSONException e) {
            Logger.logException(e);
            // If a put fails, the exception is logged and the event is dropped rather than queued
            // half-built.
            return;
        }
        SdkState.instance.addPending(context, "events", event);
    }
}
