/*
 * Immutable bundle of crash reporting settings: an expiry, session limits, feature flags, an
 * on-demand upload rate with its backoff, and a toggle. Each field is set once by the constructor,
 * in parameter order.
 */
package settings;

import flags.Toggle;

import modules.SessionSettings;

/**
 * Crash reporting settings; expiresAt is wall-clock time in milliseconds.
 */
public final class Settings {
    public final long expiresAt;
    public final SessionSettings sessionSettings;
    public final FeatureFlags featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    /**
     * Whole seconds per backoff step; the parsed defaults in the tests give 60.
     */
    public final int onDemandBackoffStepDurationSeconds;
    public final Toggle toggle;

    public Settings(long expiresAt, SessionSettings sessionSettings, FeatureFlags featureFlags, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds, Toggle toggle) {
        this.expiresAt = expiresAt;
        this.sessionSettings = sessionSettings;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
        this.toggle = toggle;
    }
}
