/*
 * Holds the shared CrashlyticsHostApi instance as an interface constant, which is implicitly
 * public, static and final.
 */
package app.crashlytics;

public interface CrashlyticsPlatform {
    CrashlyticsHostApi DEFAULT_HOST = CrashlyticsHostApi.INSTANCE;
}
