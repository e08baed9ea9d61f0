/*
 * An app session: its id, start and end times and the pages viewed, with its JSON form for saving.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An app session with its id, start and end times and its page list, converted to and from a
 * JSONObject with matching keys. The pages are stored as a JSON array of each record's own JSON
 * form.
 */
public final class Session {
    public long sessionId;
    public long startTime;
    public long endTime;
    /**
     * Must hold only PageRecord objects, since toJson casts each one.
     */
    public ArrayList pages = new ArrayList();

    JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("id", sessionId);
        o.put("start", startTime);
        o.put("end", endTime);
        JSONArray list = new JSONArray();
        for (Object page : pages) {
            list.put(((PageRecord) page).toJson());
        }
        o.put("pages", list);
        return o;
    }

    static Session fromJson(JSONObject o) {
        Session s = new Session();
        // Missing numbers read as 0.
        s.sessionId = o.optLong("id");
        s.startTime = o.optLong("start");
        s.endTime = o.optLong("end");
        // A missing pages array leaves the list empty, and array entries that are not objects are
        // skipped.
        JSONArray list = o.optJSONArray("pages");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject page = list.optJSONObject(i);
                if (page != null) {
                    s.pages.add(PageRecord.fromJson(page));
                }
            }
        }
        return s;
    }
}
