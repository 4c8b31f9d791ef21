/*
 * Application subclass that, on process start, stores the default SharedPreferences in a
 * package-visible static field. Code in the same package can then reach them without a Context.
 * The field is assigned before super.onCreate and stays null until Application.onCreate has run.
 * Every other override here only delegates to Application.
 */
package com.calderel.emojis.whatsapp;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;

public class WhatsappEmojiMyApp extends Application {
    /**
     * Shared by the whole process. It points at the same default preferences file that the
     * activities open for themselves.
     */
    static SharedPreferences preferences;

    @Override
    public void onCreate() {
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        super.onCreate();
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        super.unregisterComponentCallbacks(callback);
    }

    @Override
    public AssetManager getAssets() {
        return super.getAssets();
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        super.registerComponentCallbacks(callback);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.unregisterActivityLifecycleCallbacks(callback);
    }

    @Override
    public void unregisterOnProvideAssistDataListener(OnProvideAssistDataListener callback) {
        super.unregisterOnProvideAssistDataListener(callback);
    }
}
