// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here): a crash
// reporting service that is not rebuilt. It keeps the members the app calls and writes what would be
// reported to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean enabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "recorded (collection " + (enabled ? "on" : "off") + ")", throwable);
    }

    public void setUserId(String id) {
        Log.i("Crashlytics", "user " + id);
    }

    public void setCustomKey(String key, String value) {
        Log.i("Crashlytics", key + "=" + value);
    }
}
