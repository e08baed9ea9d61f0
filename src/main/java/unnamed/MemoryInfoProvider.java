/*
 * Reports the device's memory state as JSON and keeps a shared, initially disabled instance that
 * owns a MetricStore.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import org.json.JSONObject;

public final class MemoryInfoProvider {
    /**
     * The static block creates this instance with enabled set to false and a new MetricStore.
     * context stays null until it is assigned.
     */
    public static final MemoryInfoProvider INSTANCE;
    public MetricStore store;
    public Context context;
    public boolean enabled;
    
    public static JSONObject buildMemoryInfo(final Context context) {
        final ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when the activity service is unavailable, so callers must handle a missing
        // result.
        if (activityManager == null) {
            return null;
        }
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        final JSONObject jsonObject = new JSONObject();
        // Sizes are the byte counts from ActivityManager.MemoryInfo, and low is 1 or 0. Any
        // exception is swallowed, so the object returned may have only some of these keys.
        try {
            jsonObject.put("total", memoryInfo.totalMem);
            jsonObject.put("free", memoryInfo.availMem);
            jsonObject.put("low", memoryInfo.lowMemory ? 1 : 0);
        }
        catch (Exception ex) {}
        return jsonObject;
    }
    
    static {
        (INSTANCE = new MemoryInfoProvider()).enabled = false;
        MemoryInfoProvider.INSTANCE.store = new MetricStore();
    }
}
