/*
 * Makes session values that are random UUID strings.
 */
package sessions;

import java.util.UUID;

public final class SessionFactory {
    // A new session is a fresh random id; the previous session is not carried over.
    public Object create(Object previous) {
        return UUID.randomUUID().toString();
    }
}
