/*
 * Configures the analytics store when the activity is created. Outside the Helios process it first
 * sets the channel and saves it to preferences. It then records the installed version name and the
 * app key, and logs a warning if startup was detected. Finally, again only outside the Helios
 * process, it initialises the stats dispatcher and posts a DispatchRunnable carrying the current
 * time and the startup flag.
 */
package com.quabelor.parrot;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.AnalyticsCore;
import unnamed.AnalyticsUtils;
import unnamed.AppStartupChecker;
import unnamed.BaseActivity;
import unnamed.Diagnostics;
import unnamed.DispatchRunnable;
import unnamed.LogWriter;
import unnamed.Logger;
import unnamed.MetricStore;
import unnamed.StatsDispatcher;

public class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogWriter logWriter = Diagnostics.logWriter;
        if (!AnalyticsUtils.isHeliosProcess(this)) {
            ((MetricStore) AnalyticsCore.getInstance().store).channel = "官方";
            // The channel value and a flag marking it as set are both written with commit, so they
            // are stored synchronously.
            getSharedPreferences("__Baidu_Stat_SDK_SendRem", MODE_PRIVATE).edit().putString("setchannelwithcodevalue", "官方").commit();
            getSharedPreferences("__Baidu_Stat_SDK_SendRem", MODE_PRIVATE).edit().putBoolean("setchannelwithcode", true).commit();
            StatsDispatcher.getInstance().startExceptionModule(this);
        }
        String version;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(e);
            // A failed package lookup ends onCreate here, so the app key is never set and the
            // dispatcher is never started.
            return;
        }
        if (!TextUtils.isEmpty(version)) {
            // The reported version name is capped at 256 characters.
            if (version.length() > 256) {
                version = version.substring(0, 256);
            }
            AnalyticsCore analyticsCore = AnalyticsCore.getInstance();
            if (!TextUtils.isEmpty(version)) {
                ((MetricStore) analyticsCore.store).appVersion = version;
            }
        }
        ((MetricStore) AnalyticsCore.getInstance().store).appKey = "YOUR_APP_KEY";

        boolean isStartup = AppStartupChecker.checkStartup();

        if (isStartup) {
            // The warning says start was called from Application.onCreate, which can inflate
            // startup counts when the process restarts, and recommends instrumenting the first
            // page instead.
            logWriter.log("[WARNING] start 方法被 Application.onCreate()调用，not a good practice; " +
                    "可能由于多进程反复重启等原因造成Application.onCreate() 方法多次被执行，导致启动次数高；" +
                    "建议埋点在统计路径触发的第一个页面中，比如APP主页面中");
        }

        // The Helios process skips dispatcher setup and the posted report.
        if (AnalyticsUtils.isHeliosProcess(this)) {
            return;
        }
        StatsDispatcher statsDispatcher = StatsDispatcher.getInstance();
        statsDispatcher.startExceptionModule(this);
        statsDispatcher.onInit(this);
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is taken before posting, so the runnable gets the creation time rather
        // than the time it runs.
        statsDispatcher.handler.post(new DispatchRunnable(statsDispatcher, this, currentTimeMillis, isStartup));
    }
}
