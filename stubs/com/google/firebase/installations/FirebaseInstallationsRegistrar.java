package com.google.firebase.installations;

import components.ComponentLookup;

/**
 * Stand-in for the Firebase Installations registrar, a sign-in-like service that is not rebuilt:
 * a returns a new plain component.
 */
public final class FirebaseInstallationsRegistrar {
    /**
     * The container is ignored, and a plain Object comes back on every call.
     */
    public static Object a(ComponentLookup container) {
        return new Object();
    }
}
