package com.google.firebase.components;

import java.util.List;

/**
 * Stand-in for Firebase's ComponentRegistrar: a library's list of components.
 */
public interface ComponentRegistrar {
    /**
     * This stub uses a raw List, while Firebase's interface declares List<Component<?>>.
     */
    List getComponents();
}
