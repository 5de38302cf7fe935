/*
 * Implements the Crashlytics host calls by forwarding each one to the shared FirebaseCrashlytics
 * instance, which every call fetches afresh with getInstance. The class keeps no state of its own,
 * so callers may invoke its methods in any order and all effects land in the SDK. recordError is
 * the only method that reshapes its input before forwarding it. crash is the only one that never
 * returns normally.
 */
package plugin;

import app.crashlytics.FirebaseCrashlyticsException;
import app.crashlytics.RecordErrorRequest;
import app.crashlytics.StackFrame;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The Crashlytics plugin: each host API method forwards to the crash reporting SDK.
 */
public class HostApiImpl {
    public boolean checkForUnsentReports() {
        return FirebaseCrashlytics.getInstance().checkForUnsentReports();
    }

    public void crash() {
        // Nothing reaches the SDK here: the exception propagates to whoever made the host call,
        // and the test receives it as an error reply naming the class and message.
        throw new FirebaseCrashlyticsException("Crash requested through the host API");
    }

    public void deleteUnsentReports() {
        FirebaseCrashlytics.getInstance().deleteUnsentReports();
    }

    public boolean didCrashOnPreviousExecution() {
        return FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution();
    }

    // The request's frames become the recorded exception's stack trace.
    public void recordError(RecordErrorRequest request) {
        // The array holds one element per request frame, in the same order, so an empty frame list
        // gives an exception with an empty stack trace.
        StackTraceElement[] trace = new StackTraceElement[request.stackTraceElements.size()];
        for (int i = 0; i < trace.length; i++) {
            // Each element is cast to StackFrame, and any other element type throws
            // ClassCastException.
            StackFrame frame = (StackFrame) request.stackTraceElements.get(i);
            trace[i] = new StackTraceElement(frame.className, frame.method, frame.file, Integer.parseInt(frame.line));
        }
        // request.exception becomes the message, so a request carrying "StateError" records an
        // exception whose getMessage is "StateError".
        Exception error = new Exception(request.exception);
        // Replacing the trace drops this method's own frames, so the report shows only the frames
        // the caller supplied.
        error.setStackTrace(trace);
        FirebaseCrashlytics.getInstance().recordException(error);
    }

    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void sendUnsentReports() {
        FirebaseCrashlytics.getInstance().sendUnsentReports();
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
    }

    public void setUserIdentifier(String identifier) {
        FirebaseCrashlytics.getInstance().setUserId(identifier);
    }

    public void setCustomKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
