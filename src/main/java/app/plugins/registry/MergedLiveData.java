package app.plugins.registry;

import util.TaskRunner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataSource;

import java.util.Iterator;
import java.util.Map;

import collections.LinkedEntryMap;

import common.PendingAction;

/**
 * Reports the value of the most recently added source, or initialValue while no source has been
 * set.
 */
public final class MergedLiveData extends LiveData {
    public final TinkKeyRegistrarFactory factory;
    public final Object initialValue;
    public LiveData source;
    public LinkedEntryMap sources = new LinkedEntryMap();
    public final Object defaultValue;

    public MergedLiveData(Object initialValue) {
        // Kind 0 makes the factory an identity mapper.
        this.initialValue = initialValue;
        this.factory = new TinkKeyRegistrarFactory(0);
        this.defaultValue = initialValue;
    }

    @Override
    public final Object getValue() {
        LiveData current = this.source;
        // Before any addSource call, this returns the constructor argument.
        if (current == null) {
            return this.initialValue;
        }
        return current.getValue();
    }

    @Override
    public final void onActive() {
        Iterator entries = this.sources.iterator();
        while (entries.hasNext()) {
            LiveDataSource entry = (LiveDataSource) ((Map.Entry) entries.next()).getValue();
            entry.liveData.observeForever(entry);
        }
    }

    @Override
    public final void onInactive() {
        Iterator entries = this.sources.iterator();
        while (entries.hasNext()) {
            LiveDataSource entry = (LiveDataSource) ((Map.Entry) entries.next()).getValue();
            entry.liveData.removeObserver(entry);
        }
    }

    // Hands the mapped value of a source to this LiveData's own observers.
    public final void update(Object value) {
        setValue(this.factory.apply(value));
    }

    public final void addSource(LiveData liveDataSource) {
        // Detach the previous source before switching to the new one.
        LiveData previous = this.source;
        if (previous != null) {
            // Only the previous source's entry is removed and given the same removeObserver call
            // that onInactive makes for each entry. A previous source with no entry is skipped.
            LiveDataSource removed = (LiveDataSource) this.sources.remove(previous);
            if (removed != null) {
                removed.liveData.removeObserver(removed);
            }
        }
        // The source field is switched before the task is queued, so getValue() reads the new
        // source even before the task runs.
        this.source = liveDataSource;
        TaskRunner.run(new PendingAction(this, 17, liveDataSource));
    }
}
