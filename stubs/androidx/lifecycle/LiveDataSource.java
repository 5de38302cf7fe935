package androidx.lifecycle;

/**
 * Stand-in for MediatorLiveData's private source entry: passes each new value of liveData on to
 * observer once, even when the entry is detached and plugged in again. It sits in
 * androidx.lifecycle to read LiveData's version.
 */
public class LiveDataSource implements Observer {
    public final LiveData liveData;
    public final Observer observer;
    private int seenVersion = -1;

    public LiveDataSource(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        if (seenVersion != liveData.getVersion()) {
            seenVersion = liveData.getVersion();
            observer.onChanged(value);
        }
    }
}
