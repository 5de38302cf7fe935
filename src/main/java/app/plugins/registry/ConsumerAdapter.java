/*
 * One function object whose invoke branches on kind and reads payload as a different type in each
 * branch. Depending on kind, it feeds a value into a MergedLiveData, renders a collection element,
 * recovers from corrupted session data, returns a held future, converts and submits values to a
 * ResultSink, or formats a descriptor element. Side-effect branches return NoValue.INSTANCE.
 */
package app.plugins.registry;

import support.FutureHolder;
import support.ZoomState;

import helpers.Converters;

import lang.NoValue;

import collections.CollectionUtil;

import sessions.SessionData;
import sessions.SessionSerializer;

import functions.UnaryFunction;

import checks.Requires;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ConsumerAdapter implements UnaryFunction {
    public final int kind;
    public final Object payload;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ((MergedLiveData) this.payload).update(obj);
                return NoValue.INSTANCE;
            case 1:
                // An element that is the collection itself prints as a placeholder, so
                // stringifying a collection that contains itself does not recurse.
                return obj == ((collections.BaseCollection) this.payload) ? "(this Collection)" : String.valueOf(obj);
            case 2:
                datastore.CorruptedDataException exception = (datastore.CorruptedDataException) obj;
                Requires.nonNullParameter(exception, "ex");
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                // Corruption is logged as a warning, and a new SessionData is built from the
                // serializer's factory called with null.
                return new SessionData(((SessionSerializer) this.payload).factory.create(null), null, null);
            case 3:
                return ((FutureHolder) this.payload).future;
            case 4:
                Integer num = (Integer) obj;
                Requires.nonNull(num);
                ((events.ResultSink) this.payload).submit(num);
                return NoValue.INSTANCE;
            case 5:
                Double zoom = Double.valueOf(((ZoomState) obj).ratio());
                ((events.ResultSink) this.payload).submit(zoom);
                return NoValue.INSTANCE;
            case 6:
                List list = (List) obj;
                Requires.nonNull(list);
                ArrayList arrayList = new ArrayList(CollectionUtil.sizeOrDefault(list, 10));
                for (Object item : list) {
                    Requires.nonNull((models.Entry) item);
                    arrayList.add(Converters.convert((models.Entry) item));
                }
                // An empty converted list, as from input [], is submitted as null rather than as
                // an empty list.
                if (arrayList.isEmpty()) {
                    ((events.ResultSink) this.payload).submit(null);
                } else {
                    ((events.ResultSink) this.payload).submit(arrayList);
                }
                return NoValue.INSTANCE;
            default:
                int intValue = ((Integer) obj).intValue();
                // For index 2 this gives element 2's name, a colon and a space, then the serial
                // name of its descriptor.
                return ((descriptors.Descriptor) this.payload).elementName(intValue) + ": " + ((descriptors.Descriptor) this.payload).elementDescriptor(intValue).serialName();
        }
    }

    public ConsumerAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
