/*
 * Keeps the current session and the open pages; saves and loads the session as JSON in the file
 * SESSION_FILE of the app's private files.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageTracker {
    public static final String SESSION_FILE = "__stat_session.json";

    public Session session = new Session();
    public boolean pageActive;
    public HashMap openPages = new HashMap();
    public long lastEndTime;

    public PageState findPage(String name) {
        return (PageState) openPages.get(name);
    }

    public void saveSession(Context context) {
        try {
            SdkState.writeFile(context, SESSION_FILE, session.toJson().toString());
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

    public void loadSession(Context context) {
        String text = SdkState.readFile(context, SESSION_FILE);
        if (text == null) {
            return;
        }
        try {
            session = Session.fromJson(new JSONObject(text));
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }
}
