/*
 * Immutable value for one error report: exception text, extra information, reason, fatal flag,
 * build id, and two lists for loading units and stack frames. equals and hashCode both cover all
 * seven fields through the Values helpers, and toString prints them in constructor order.
 */
package app.crashlytics;

import helpers.Values;

import java.util.List;

public final class RecordErrorRequest {
    public final String buildId;
    public final String exception;
    public final boolean fatal;
    public final String information;
    public final List loadingUnits;
    public final String reason;
    public final List stackTraceElements;

    public RecordErrorRequest(String exception, String information, String reason, boolean fatal, String buildId, List loadingUnits, List stackTraceElements) {
        this.exception = exception;
        this.information = information;
        this.reason = reason;
        this.fatal = fatal;
        this.buildId = buildId;
        this.loadingUnits = loadingUnits;
        this.stackTraceElements = stackTraceElements;
    }

    public final boolean equals(Object object) {
        // Only an object of exactly this class can match; null or any other class returns false at
        // once.
        if (object != null && object.getClass().equals(RecordErrorRequest.class)) {
            if (this == object) {
                return true;
            }
            RecordErrorRequest recordErrorRequest = (RecordErrorRequest) object;
            // fatal is boxed to Boolean so it goes through the same deepEquals helper as the other
            // fields.
            return Values.deepEquals(this.exception, recordErrorRequest.exception) && Values.deepEquals(this.information, recordErrorRequest.information) && Values.deepEquals(this.reason, recordErrorRequest.reason) && Values.deepEquals(this.fatal, recordErrorRequest.fatal) && Values.deepEquals(this.buildId, recordErrorRequest.buildId) && Values.deepEquals(this.loadingUnits, recordErrorRequest.loadingUnits) && Values.deepEquals(this.stackTraceElements, recordErrorRequest.stackTraceElements);
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = RecordErrorRequest.class.hashCode();
        // Starts from the class hash and folds each field in with a factor of 31, in the order
        // exception, information, reason, fatal, buildId, loadingUnits, stackTraceElements. If one
        // field's hash rises by 1, the result rises by 31 raised to the number of fields folded
        // after it: 1 for stackTraceElements, 31 to the sixth for exception.
        return Values.deepHash(this.stackTraceElements) + ((Values.deepHash(this.loadingUnits) + ((Values.deepHash(this.buildId) + ((Values.deepHash(this.fatal) + ((Values.deepHash(this.reason) + ((Values.deepHash(this.information) + ((Values.deepHash(this.exception) + (hashCode * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // 68 is only the starting capacity; the builder grows for longer field values.
        StringBuilder sb = new StringBuilder(68);
        sb.append("RecordErrorRequest(exception=");
        sb.append(this.exception);
        sb.append(", information=");
        sb.append(this.information);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", fatal=");
        sb.append(this.fatal);
        sb.append(", buildId=");
        sb.append(this.buildId);
        sb.append(", loadingUnits=");
        sb.append(this.loadingUnits);
        sb.append(", stackTraceElements=");
        sb.append(this.stackTraceElements);
        sb.append(')');
        return sb.toString();
    }
}
