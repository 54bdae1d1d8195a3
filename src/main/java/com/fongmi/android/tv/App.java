/*
 * Publishes the running Application in the static instance field from onCreate; activity stays
 * null until other code assigns it.
 */
package com.fongmi.android.tv;

import android.app.Activity;
import android.app.Application;

public class App extends Application {
    public static App instance;
    // The current activity, set by BaseActivity.
    public Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
