/*
 * Shared analytics state: this install's id, properties, and the pending data not yet moved to the
 * send store. Both are kept as JSON files (STATE_FILE, SEND_FILE) in the app's private files.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide analytics state, shared through the single instance: a lazily made install id, a
 * map of properties, and a JSON object of pending entries grouped by key. load reads STATE_FILE
 * once, and save writes the id and pending data back. addPending appends one entry and saves;
 * sendPendingData moves the pending object onto the JSON array in SEND_FILE. save, addPending and
 * sendPendingData are synchronized and call load first, so the saved state is merged in before
 * anything changes or is written. readFile and writeFile do the I/O in the app's private files and
 * log failures instead of throwing.
 */
public final class SdkState {
    public static final String STATE_FILE = "__stat_state.json";
    public static final String SEND_FILE = "__stat_send.json";

    public static final SdkState instance = new SdkState();

    public HashMap properties = new HashMap();
    public JSONObject pendingData = new JSONObject();
    public String id;
    public boolean loaded;

    /**
     * Makes a random UUID on first use and keeps it; load later replaces it with a saved id if one
     * exists.
     */
    public synchronized String getId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }

    /**
     * Hex MD5 of the UTF-8 bytes. Each of the 16 digest bytes becomes two lowercase hex digits, so
     * the result is 32 characters; b & 0xff gives the unsigned value, for example byte -1 becomes
     * 255 and prints as ff.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the saved id and pending data once; the saved id wins over one made before. With
     * nothing saved yet, the state is saved now, so that the id made at this first start is kept.
     */
    public synchronized void load(Context context) {
        if (loaded) {
            return;
        }
        // Set before reading so that the save call below, which calls load again, returns at once
        // instead of recursing.
        loaded = true;
        String text = readFile(context, STATE_FILE);
        if (text == null) {
            save(context);
            return;
        }
        try {
            JSONObject saved = new JSONObject(text);
            String savedId = saved.optString("id", null);
            if (savedId != null) {
                id = savedId;
            }
            JSONObject savedPending = saved.optJSONObject("pending");
            if (savedPending != null) {
                JSONArray names = savedPending.names();
                for (int i = 0; names != null && i < names.length(); i++) {
                    String key = names.getString(i);
                    // A key already pending in memory wins: a saved key is copied in only when
                    // memory has none.
                    if (!pendingData.has(key)) {
                        pendingData.put(key, savedPending.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            // A corrupt file is logged, and the fields keep whatever was read before the failure.
            Logger.logException(e);
        }
    }

    public synchronized void save(Context context) {
        // Ensures a saved id replaces an unsaved one before writing; when load itself calls save,
        // loaded is already true, so this returns at once.
        load(context);
        try {
            JSONObject o = new JSONObject();
            // getId makes an id if none exists, so the written state always has one.
            o.put("id", getId());
            o.put("pending", pendingData);
            writeFile(context, STATE_FILE, o.toString());
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

    /** Adds an entry to the pending list under key and saves. */
    public synchronized void addPending(Context context, String key, JSONObject entry) {
        load(context);
        try {
            // optJSONArray gives null both for a missing key and for a non-array value; in either
            // case a new list takes the key.
            JSONArray list = pendingData.optJSONArray(key);
            if (list == null) {
                list = new JSONArray();
                pendingData.put(key, list);
            }
            list.put(entry);
        } catch (JSONException e) {
            Logger.logException(e);
        }
        // Saves even when the put failed, so the file matches memory.
        save(context);
    }

    /** Appends the pending data to the send store (a JSON array) and clears it. */
    public synchronized void sendPendingData(Context context) {
        load(context);
        JSONArray store = null;
        String text = readFile(context, SEND_FILE);
        if (text != null) {
            try {
                store = new JSONArray(text);
            } catch (JSONException e) {
                Logger.logException(e);
            }
        }
        if (store == null) {
            // An unreadable or corrupt send store is logged and replaced by a new empty array.
            store = new JSONArray();
        }
        // The whole pending object becomes one element; for example, a store [A] with pending
        // {crashes:[c]} becomes [A, {crashes:[c]}].
        store.put(pendingData);
        writeFile(context, SEND_FILE, store.toString());
        pendingData = new JSONObject();
        // Writes the now-empty pending object to STATE_FILE, so entries already moved are not
        // loaded as pending again.
        save(context);
    }

    /**
     * Returns the whole file decoded as UTF-8, or null when the file does not exist or reading
     * fails; only the latter is logged.
     */
    static String readFile(Context context, String name) {
        try (InputStream in = context.openFileInput(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            Logger.logException(e);
            return null;
        }
    }

    static void writeFile(Context context, String name, String text) {
        // MODE_PRIVATE replaces any existing file, so each write stores the complete new text; a
        // failure is logged and not reported to the caller.
        try (OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.logException(e);
        }
    }
}
