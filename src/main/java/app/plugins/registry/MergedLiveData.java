package app.plugins.registry;

import util.TaskRunner;

import androidx.lifecycle.B_2;
import androidx.lifecycle.C_2;

import java.util.Iterator;
import java.util.Map;

import collections.EntryIterator;
import collections.LinkedEntryMap;

import common.PendingAction;

/**
 * Reports the value of the most recently added source, or initialValue while no source has been
 * set.
 */
public final class MergedLiveData extends C_2 {
    public final TinkKeyRegistrarFactory factory;
    public final Object initialValue;
    public C_2 source;
    public LinkedEntryMap sources = new LinkedEntryMap();
    public final Object defaultValue;

    public MergedLiveData(Object initialValue) {
        // Kind 0 makes the factory an identity mapper.
        TinkKeyRegistrarFactory tinkKeyRegistrarFactory = new TinkKeyRegistrarFactory(0);
        this.initialValue = initialValue;
        this.factory = tinkKeyRegistrarFactory;
        this.defaultValue = initialValue;
    }

    @Override
    public final Object d() {
        C_2 current = this.source;
        // Before any addSource call, this returns the constructor argument.
        if (current == null) {
            return this.initialValue;
        }
        Object value = current.d();
        return value;
    }

    @Override
    public final void g() {
        Iterator it = this.sources.iterator();
        while (true) {
            EntryIterator entries = (EntryIterator) it;
            if (!entries.hasNext()) {
                return;
            }
            B_2 entry = (B_2) ((Map.Entry) entries.next()).getValue();
            entry.S.f(entry);
        }
    }

    @Override
    public final void h() {
        Iterator it = this.sources.iterator();
        while (true) {
            EntryIterator entries = (EntryIterator) it;
            if (!entries.hasNext()) {
                return;
            }
            B_2 entry = (B_2) ((Map.Entry) entries.next()).getValue();
            entry.S.j(entry);
        }
    }

    // Hands the mapped value of a source to this LiveData's own observers.
    public final void update(Object value) {
        setValue(this.factory.apply(value));
    }

    public final void addSource(C_2 liveDataSource) {
        // Detach the previous source before switching to the new one.
        C_2 previous = this.source;
        if (previous != null) {
            // Only the previous source's entry is removed and given the same j call that h makes
            // for each entry. A previous source with no entry is skipped.
            B_2 removed = (B_2) this.sources.remove(previous);
            if (removed != null) {
                removed.S.j(removed);
            }
        }
        // The source field is switched before the task is queued, so d() reads the new source even
        // before the task runs.
        this.source = liveDataSource;
        TaskRunner.run(new PendingAction(this, 17, liveDataSource));
    }
}
