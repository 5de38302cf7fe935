/*
 * Immutable value describing one stack frame by class, method, file and line, all held as strings.
 * equals accepts only this exact class and compares the four fields through Values.deepEquals.
 * hashCode folds them into the class hash with factor 31 in constructor order.
 */
package app.crashlytics;

import helpers.Values;

public final class StackFrame {
    public final String file;
    public final String className;
    public final String line;
    public final String method;

    /**
     * The parameter order is className, method, file, line, which differs from the field
     * declaration order; callers must pass arguments in this order.
     */
    public StackFrame(String className, String method, String file, String line) {
        this.className = className;
        this.method = method;
        this.file = file;
        this.line = line;
    }

    public final boolean equals(Object object) {
        if (object != null && object.getClass().equals(StackFrame.class)) {
            if (this == object) {
                return true;
            }
            StackFrame stackFrame = (StackFrame) object;
            return Values.deepEquals(this.className, stackFrame.className) && Values.deepEquals(this.method, stackFrame.method) && Values.deepEquals(this.file, stackFrame.file) && Values.deepEquals(this.line, stackFrame.line);
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = StackFrame.class.hashCode();
        return Values.deepHash(this.line) + ((Values.deepHash(this.file) + ((Values.deepHash(this.method) + ((Values.deepHash(this.className) + (hashCode * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(50);
        // The printed label is CrashlyticsStackFrame, not the class name, so text searches of
        // output must use that label.
        sb.append("CrashlyticsStackFrame(className=");
        sb.append(this.className);
        sb.append(", method=");
        sb.append(this.method);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", line=");
        sb.append(this.line);
        sb.append(')');
        return sb.toString();
    }
}
