/*
 * The app's start under Robolectric, its host here: creates the real MainActivity, lets the
 * analytics worker run what onCreate posted, and prints what the app set up.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
package com.quabelor.parrot;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnalyticsCore;
import unnamed.MetricStore;
import unnamed.PageTracker;
import unnamed.StatsDispatcher;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StatsDispatcher dispatcher = StatsDispatcher.getInstance();
        shadowOf(dispatcher.handler.getLooper()).idle();
        MetricStore store = (MetricStore) AnalyticsCore.getInstance().store;
        System.out.println("channel: " + store.channel);
        System.out.println("version: " + store.appVersion);
        System.out.println("app key: " + store.appKey);
        System.out.println("session id: " + dispatcher.pageTracker.session.sessionId);
        System.out.println("saved in: " + new File(activity.getFilesDir(), PageTracker.SESSION_FILE));
    }
}
