/*
 * Static analytics entry points, plus two EditorInfo helpers. The page and event methods check
 * their arguments, call AnalyticsCore.getInstance(), skip any process whose name contains
 * "helios", and then hand work to the StatsDispatcher singleton. The event methods copy the
 * properties map, attach the application context to the dispatcher and post a runnable to its
 * handler. That runnable carries a timestamp taken at call time, so the recording itself runs
 * later on the handler's thread. The EditorInfo helpers write MIME types and surrounding text into
 * the extras Bundle that input methods read.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import java.util.HashMap;

public abstract class AnalyticsUtils {
	public static final String[] EMPTY_ARRAY = new String[0];
    /**
     * 结束自定义页面采集
     * @param context Context
     * @param pageName 页面名称
     */
    public static synchronized void onPageEnd(Context context, String pageName) {
        // Invalid arguments are logged as a warning and the call is ignored; nothing is thrown.
        if (context == null || TextUtils.isEmpty(pageName)) {
            Diagnostics.logger.print("[WARNING] onPageEnd parameter invalid");
			return;
        }
        // The returned instance is discarded; the call runs only for its side effects, and it runs
        // before the process check.
        AnalyticsCore.getInstance();
		// 禁止部分非主进程上报
		if (isHeliosProcess(context)) {
			return;
		}
        // Both page methods are synchronized on the class, so a start and an end from different
        // threads reach the dispatcher one at a time.
        StatsDispatcher.getInstance().pageEnd(context, pageName);
    }

	public static boolean isHeliosProcess(Context context) {
		// An unknown process name (null or empty) counts as reportable, so only names that contain
		// the marker are blocked.
		String processName = ProcessUtils.getProcessName(context);
		if (TextUtils.isEmpty(processName)) {
			return false;
		}
		return processName.contains("helios");
	}

    /**
     * 记录事件
     * @param context    上下文对象，Context
     * @param eventId    事件ID，String
     * @param properties 事件属性，Map
     */
    public static void onEvent(Context context, String eventId, HashMap properties) {
		// A missing context or event id is dropped without the warning that the page methods log.
		if (context == null || TextUtils.isEmpty(eventId)) {
			return;
		}
        AnalyticsCore.getInstance();
        // 检查应用启动
        boolean initialized = AppStartupChecker.isInApplicationOnCreate();
        if (initialized) {
            // The warning does not stop reporting; the same flag is still passed to EventRunnable.
            Diagnostics.logger.print(
                    "[WARNING] onEvent 方法被 Application.onCreate()调用，not a good practice; 可能由于多进程反复重启等原因造成Application.onCreate() 方法多次被执行，导致启动次数高；建议埋点在统计路径触发的第一个页面中，比如APP主页面中");
        }
		if (isHeliosProcess(context)) {
			return;
		}

        StatsDispatcher dispatcher = StatsDispatcher.getInstance();
        Context appContext = context.getApplicationContext();
        // The map is copied so later changes by the caller don't alter the queued event. A null
        // map makes the HashMap constructor throw NullPointerException, and this happens before
        // the null check below.
        HashMap propertiesCopy = new HashMap<>(properties);
        if (appContext == null) {
            return;
        }
        dispatcher.attach(appContext);
        // The time is taken on the caller's thread, so the event keeps its call time even if the
        // handler runs it later.
        long currentTimeMillis = System.currentTimeMillis();
        dispatcher.handler.post(new EventRunnable(dispatcher, appContext, currentTimeMillis, initialized, eventId, propertiesCopy));
    }

    /**
     * 使用 ApplicationContext 记录事件
     * @param context    上下文对象，Context
     * @param eventId    事件ID，String
     * @param properties 事件属性，Map
     */
    public static void onEventWithAppContext(Context context, String eventId, HashMap properties) {
		// The context is dereferenced before any check, so unlike in onEvent a null context throws
		// here.
		Context appContext = context.getApplicationContext();
		if (appContext == null) {
			return;
		}
		AnalyticsCore.getInstance();
		if (TextUtils.isEmpty(eventId)) {
			return;
		}
        // This path skips the Application.onCreate check, so AppContextEventRunnable receives no
        // startup flag.
        if (isHeliosProcess(appContext)) {
            return;
        }
        StatsDispatcher dispatcher = StatsDispatcher.getInstance();
        Context innerAppContext = appContext.getApplicationContext();
        HashMap propertiesCopy = new HashMap<>(properties);
        if (innerAppContext == null) {
            return;
        }
        dispatcher.attach(innerAppContext);
        long currentTimeMillis = System.currentTimeMillis();
        dispatcher.handler.post(new AppContextEventRunnable(dispatcher, eventId, propertiesCopy, innerAppContext, currentTimeMillis));
    }

    /**
     * 记录带时长的事件
     *
     * @param context    上下文
     * @param eventId    事件id 的 key
     * @param duration   事件时长，必须大于 0
     * @param properties 事件内容
     */
    public static void onEventDuration(Context context, String eventId, long duration, HashMap properties) {
		if (context == null) {
			return;
		}
		AnalyticsCore.getInstance();
		if (TextUtils.isEmpty(eventId)) {
			return;
		}
		// Zero or negative durations are logged at WARN and dropped; for example, 0 returns here
		// while 1 continues.
		if (duration <= 0) {
            Diagnostics.logger.log(Log.WARN, "[WARNING] onEventDuration duration must be greater than zero");
			return;
		}
        // 检查应用启动
        boolean initialized = AppStartupChecker.isInApplicationOnCreate();
        if (initialized) {
            Diagnostics.logger.print(
                    "[WARNING] onEventDuration 方法被 Application.onCreate()调用，not a good practice; 可能由于多进程反复重启等原因造成Application.onCreate() 方法多次被执行，导致启动次数高；建议埋点在统计路径触发的第一个页面中，比如APP主页面中");
        }

		if (isHeliosProcess(context)) {
			return;
		}
        StatsDispatcher dispatcher = StatsDispatcher.getInstance();
        Context appContext = context.getApplicationContext();
        HashMap propertiesCopy = new HashMap<>(properties);
        if (appContext == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        dispatcher.attach(appContext);
        // prepareDuration runs on the caller's thread, after attach and before the runnable is
        // posted.
        dispatcher.prepareDuration(appContext);
        long currentTimeMillis = System.currentTimeMillis();
        dispatcher.handler.post(new DurationEventRunnable(dispatcher, appContext, currentTimeMillis, initialized, eventId, duration, propertiesCopy));
    }

    /**
     * 设置自定义页面采集
     * @param context Context
     * @param pageName 页面名称
     */
    public static synchronized void onPageStart(Context context, String pageName) {
		if (context == null || TextUtils.isEmpty(pageName)) {
			Diagnostics.logger.print("[WARNING] onPageStart parameter invalid");
			return;
		}
		AnalyticsCore.getInstance();
        if (isHeliosProcess(context)) {
            return;
        }
		StatsDispatcher.getInstance().pageStart(context, pageName);
    }

    /**
     * Set the MIME types supported by the given EditorInfo.
     *
     * @param editorInfo     editorInfo The input EditorInfo on the client side.
     * @param contentMimeTypes The MIME types supported by the input editor.
     */
    public static void setContentMimeTypes(EditorInfo editorInfo,
                                           String[] contentMimeTypes) {
        // API 25 (N_MR1) and later set the platform field through SdkEditorInfo; older versions
        // keep the types only in extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            SdkEditorInfo.setContentMimeTypes(editorInfo, contentMimeTypes);
        } else {
            // extras may be null on a new EditorInfo, so a Bundle is created before any write.
            if (editorInfo.extras == null) {
                editorInfo.extras = new Bundle();
            }
            // The same array goes under both keys, so readers of either key see it.
            editorInfo.extras.putStringArray(
                    "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES",
                    contentMimeTypes);
            // Also store under the legacy support-library key.
            editorInfo.extras.putStringArray(
                    "android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES",
                    contentMimeTypes);
        }
    }

    /**
     * Sets the text surrounding the insertion point, to provide additional
     * context to the editor.
     *
     * @param editorInfo The EditorInfo with the fields being set.
     * @param text The complete text containing the current cursor location.
     * @param selStart The offset of the start of the selection.
     * @param selEnd The offset of the end of the selection.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text,
                                          int selStart, int selEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }

        // Copying into a SpannableStringBuilder stores a snapshot that later edits to the caller's
        // text don't change; a null text is stored as null.
        SpannableStringBuilder builderText = text != null ? new SpannableStringBuilder(text) : null;

        editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builderText);
        // Offsets are stored as given, with no check against the text length or that selStart <=
        // selEnd.
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                selStart);
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                selEnd);
    }

}
