/*
 * A Runnable whose run switches on kind; only kind 17 acts, and every other kind does nothing.
 */
package common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataSource;

import app.plugins.registry.ConsumerAdapter;
import app.plugins.registry.MergedLiveData;
import app.plugins.registry.ObserverAdapter;

/**
 * A task queued for the main thread; kind picks what it does with owner and arg.
 */
public final class PendingAction implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public PendingAction(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
                // Registers arg as a source of the MergedLiveData owner, and plugs it in at once
                // when owner is observed.
                MergedLiveData mergedLiveData = (MergedLiveData) owner;
                LiveData source = (LiveData) arg;
                LiveDataSource entry = new LiveDataSource(source, new ObserverAdapter(new ConsumerAdapter(0, mergedLiveData)));
                // sources is keyed by the LiveData itself, so the entry can later be found from
                // the source alone.
                mergedLiveData.sources.put(source, entry);
                if (mergedLiveData.hasObservers()) {
                    // observeForever is a main-thread call in LiveData, so run must happen there.
                    // If owner has no observers yet, the source is only registered and stays
                    // unobserved by this code.
                    source.observeForever(entry);
                }
                break;
        }
    }
}
