package com.google.firebase.sessions;

import components.ComponentLookup;

/**
 * Stand-in for the Firebase Sessions registrar, a service that is not rebuilt: a and b each return
 * a new plain component.
 */
public final class FirebaseSessionsRegistrar {
    /**
     * Both methods ignore the container and return a new plain Object each time.
     */
    public static Object a(ComponentLookup container) {
        return new Object();
    }

    public static Object b(ComponentLookup container) {
        return new Object();
    }
}
