/*
 * One finished page view in a session, with its JSON form for saving.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one finished page view and converts it to and from a JSONObject. toJson and fromJson use
 * the same keys, so a saved record reads back as it was written.
 */
public final class PageRecord {
    public String name;
    public String label;
    public long duration;
    public long startTime;
    public String hash;
    public JSONObject extras;

    JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null field is simply left out and
        // fromJson gives null back.
        o.put("name", name);
        o.put("label", label);
        o.put("duration", duration);
        o.put("start", startTime);
        o.put("hash", hash);
        o.put("extras", extras);
        return o;
    }

    static PageRecord fromJson(JSONObject o) {
        PageRecord r = new PageRecord();
        r.name = o.optString("name", null);
        r.label = o.optString("label", null);
        // Missing keys give 0 for the numbers and null for the strings and extras, so a partial
        // object still yields a record.
        r.duration = o.optLong("duration");
        r.startTime = o.optLong("start");
        r.hash = o.optString("hash", null);
        r.extras = o.optJSONObject("extras");
        return r;
    }
}
