/*
 * Unchecked exception tagged with the plugin name firebase_crashlytics; getMessage returns the
 * stored field because the implicit super constructor records no message.
 */
package app.crashlytics;

public final class FirebaseCrashlyticsException extends RuntimeException {
    public final String message;
    public final String pluginName;

    public FirebaseCrashlyticsException(String message) {
        this.pluginName = "firebase_crashlytics";
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
