/*
 * Tests MergedLiveData, which forwards values from whichever source was added last, and
 * ConsumerAdapter, which picks its behaviour from a numeric kind and the object it wraps. The
 * first test walks through source switches and observer changes and checks every value the
 * observer sees, so its later steps depend on the earlier ones. The second test covers the adapter
 * kinds in turn, along with BaseCollection's toString when the collection contains itself.
 */
package app.plugins.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import collections.BaseCollection;

import datastore.CorruptedDataException;

import descriptors.Descriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import lang.NoValue;

import models.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sessions.SessionData;
import sessions.SessionSerializer;

import support.FutureHolder;

@RunWith(RobolectricTestRunner.class)
public class LiveDataTest {
    @Test
    public void mergedLiveDataFollowsTheLatestSource() {
        MutableLiveData first = new MutableLiveData();
        MutableLiveData second = new MutableLiveData();
        // The constructor's value is available before any source is added.
        MergedLiveData merged = new MergedLiveData("initial");
        assertEquals("initial", merged.getValue());
        List<Object> seen = new ArrayList<>();
        Observer observer = seen::add;
        merged.observeForever(observer);

        merged.addSource(first);
        // Runs queued main-looper work before the next value is set.
        shadowOf(Looper.getMainLooper()).idle();
        first.setValue("a");
        assertEquals("a", merged.getValue());
        // second already holds "b" when it is added, so merged picks that value up as soon as it
        // starts observing it.
        second.setValue("b");
        merged.addSource(second);
        // Adding a new source detaches the previous one immediately, before the looper runs.
        assertFalse(first.hasObservers());
        shadowOf(Looper.getMainLooper()).idle();
        first.setValue("stale");
        // "stale" came from the detached source and is ignored.
        assertEquals(Arrays.asList("a", "b"), seen);
        assertEquals("b", merged.getValue());

        merged.removeObserver(observer);
        // Removing the last observer also stops merged from observing its source.
        assertFalse(second.hasObservers());
        // Observing again plugs the source back in, and hands the observer the current value.
        merged.observeForever(observer);
        assertTrue(second.hasObservers());
        second.setValue("c");
        // The full history: two values from before the removal, then the redelivered "b" and the
        // new "c".
        assertEquals(Arrays.asList("a", "b", "b", "c"), seen);
    }

    @Test
    public void consumerAdapterKinds() {
        MergedLiveData merged = new MergedLiveData(null);
        List<Object> seen = new ArrayList<>();
        merged.observeForever(seen::add);
        // Kind 0 sets the value on the wrapped MergedLiveData and returns NoValue.INSTANCE.
        assertSame(NoValue.INSTANCE, new ConsumerAdapter(0, merged).invoke("x"));
        assertEquals(Arrays.asList("x"), seen);

        BaseCollection collection = new BaseCollection() {
            @Override
            public Iterator iterator() {
                return Arrays.asList("a", this).iterator();
            }

            @Override
            public int size() {
                return 2;
            }
        };
        // An element that is the collection itself prints as "(this Collection)" instead of
        // recursing.
        assertEquals("[a, (this Collection)]", collection.toString());

        SessionSerializer serializer = new SessionSerializer();
        CorruptedDataException corrupted = new CorruptedDataException("bad bytes", null);
        Object session = ((SessionData) new ConsumerAdapter(2, serializer).invoke(corrupted)).session;
        // Kind 2 answers corrupted data with new SessionData. Each call draws a fresh random
        // session id, so two results differ.
        assertNotEquals(session, ((SessionData) new ConsumerAdapter(2, serializer).invoke(corrupted)).session);
        Object future = new Object();
        // Kind 3 ignores its argument and returns the wrapped future.
        assertSame(future, new ConsumerAdapter(3, new FutureHolder(future)).invoke(null));

        List<Object> submitted = new ArrayList<>();
        new ConsumerAdapter(4, (events.ResultSink) submitted::add).invoke(7);
        new ConsumerAdapter(5, (events.ResultSink) submitted::add).invoke((support.ZoomState) () -> 2.5f);
        new ConsumerAdapter(6, (events.ResultSink) submitted::add).invoke(Arrays.asList(new Entry("fps", 30)));
        new ConsumerAdapter(6, (events.ResultSink) submitted::add).invoke(new ArrayList<>());
        // Kinds 4 to 6 hand converted values to the sink: the number as is, the float ratio
        // widened to 2.5 as a double, entries as name and value lists, and an empty list as null.
        assertEquals(Arrays.asList(7, 2.5, Arrays.asList(Arrays.asList("fps", 30)), null), submitted);

        Descriptor element = new Descriptor() {
            @Override
            public String elementName(int index) {
                return "field" + index;
            }

            @Override
            public Descriptor elementDescriptor(int index) {
                return this;
            }

            @Override
            public String serialName() {
                return "Type";
            }
        };
        // Kind 9 joins the element name and the descriptor's serial name with a colon and a space.
        assertEquals("field1: Type", new ConsumerAdapter(9, element).invoke(1));
    }
}
