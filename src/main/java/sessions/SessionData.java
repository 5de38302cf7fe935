/*
 * Immutable triple of untyped session values, stored exactly as given.
 */
package sessions;

public final class SessionData {
    public final Object session;
    public final Object backgroundTime;
    public final Object processData;

    public SessionData(Object session, Object backgroundTime, Object processData) {
        this.session = session;
        this.backgroundTime = backgroundTime;
        this.processData = processData;
    }
}
