package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.function.Supplier;

import lang.LazyValue;

/**
 * Stand-in for Firebase's executors registrar: a holds the one shared scheduled executor, made on
 * first use.
 */
public final class ExecutorsRegistrar {
    /**
     * This stub has only one single-thread scheduler. Firebase's registrar keeps several
     * executors.
     */
    public static final Supplier a = new LazyValue(Executors::newSingleThreadScheduledExecutor)::getValue;
}
