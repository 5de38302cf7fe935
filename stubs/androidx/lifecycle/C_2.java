package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for androidx.lifecycle LiveData, under the short names the app calls: d() reads the
 * value, f() adds an observer and j() removes one. The first observer makes it active (g()), the
 * last one leaving makes it inactive (h()). Each observer is handed each value once.
 */
public class C_2 {
    // Version -1 means no value has been set.
    int version = -1;
    private Object value;
    private final Map<Observer, Integer> observers = new LinkedHashMap<>();

    public Object d() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        version++;
        for (Observer observer : new ArrayList<>(observers.keySet())) {
            dispatch(observer);
        }
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public void f(Observer observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, -1);
        if (observers.size() == 1) {
            g();
        }
        dispatch(observer);
    }

    public void j(Observer observer) {
        if (observers.remove(observer) != null && observers.isEmpty()) {
            h();
        }
    }

    public void g() {
    }

    public void h() {
    }

    private void dispatch(Observer observer) {
        Integer seen = observers.get(observer);
        if (seen != null && seen < version) {
            observers.put(observer, version);
            observer.onChanged(value);
        }
    }
}
