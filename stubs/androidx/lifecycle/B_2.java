package androidx.lifecycle;

/**
 * Stand-in for a MediatorLiveData source entry: passes each new value of the source S on to
 * observer once, even when the entry is detached and plugged in again.
 */
public class B_2 implements Observer {
    public final C_2 S;
    public final Observer observer;
    private int seenVersion = -1;

    public B_2(C_2 source, Observer observer) {
        this.S = source;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        if (seenVersion != S.version) {
            seenVersion = S.version;
            observer.onChanged(value);
        }
    }
}
