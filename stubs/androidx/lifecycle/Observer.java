package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.Observer.
 */
public interface Observer {
    void onChanged(Object value);
}
