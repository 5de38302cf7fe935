package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Crashlytics SDK, which cannot be had here. It keeps in memory what
 * the SDK would report: log lines, custom keys, the user id, the collection switch, and recorded
 * errors, held as unsent reports until they are sent or deleted.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    public final List<String> logs = new ArrayList<>();
    public final Map<String, String> customKeys = new LinkedHashMap<>();
    public final List<Throwable> unsentReports = new ArrayList<>();
    public final List<Throwable> sentReports = new ArrayList<>();
    public String userId;
    public boolean collectionEnabled = true;
    public boolean crashedOnPreviousExecution;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * This stub returns the answer directly, while the SDK returns a Task<Boolean>.
     */
    public boolean checkForUnsentReports() {
        return !unsentReports.isEmpty();
    }

    public void deleteUnsentReports() {
        unsentReports.clear();
    }

    public boolean didCrashOnPreviousExecution() {
        return crashedOnPreviousExecution;
    }

    public void recordException(Throwable error) {
        // This stub stores a null error as a report, while the SDK ignores a null and logs a
        // warning.
        unsentReports.add(error);
    }

    public void log(String message) {
        logs.add(message);
    }

    public void sendUnsentReports() {
        sentReports.addAll(unsentReports);
        unsentReports.clear();
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
