/*
 * Forwards each LiveData change to the wrapped ConsumerAdapter's invoke and discards the value it
 * returns.
 */
package app.plugins.registry;

import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer {
    public final ConsumerAdapter adapter;

    public ObserverAdapter(ConsumerAdapter consumerAdapter) {
        this.adapter = consumerAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.invoke(obj);
    }
}
