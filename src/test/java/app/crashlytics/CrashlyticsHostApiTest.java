/*
 * Drives every Crashlytics channel through InMemoryMessenger and checks the effect on the
 * FirebaseCrashlytics test instance, whose logs, keys, user id and report lists the assertions
 * read directly. The first test depends on its call order: reports recorded early are counted by
 * later checks, and setUp with a null api runs last to show that every handler is removed. The
 * second test checks that StackFrame and RecordErrorRequest compare and hash by field content,
 * with nested lists compared by their elements.
 */
package app.crashlytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.InMemoryMessenger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.HostApiImpl;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsHostApiTest {
    /**
     * Void calls reply with a one-element list holding null, and this singletonList compares equal
     * to any such list.
     */
    private static final List NO_RESULT = Collections.singletonList(null);

    @Test
    public void eachChannelRunsItsOwnMethod() {
        InMemoryMessenger messenger = new InMemoryMessenger();
        CrashlyticsHostApi.setUp(CrashlyticsHostApi.INSTANCE, messenger, new HostApiImpl());
        FirebaseCrashlytics sdk = FirebaseCrashlytics.getInstance();
        // setUp registers one handler per host method, ten in all.
        assertEquals(10, messenger.handlers.size());

        assertEquals(NO_RESULT, messenger.send("log", "first"));
        messenger.send("log", "second");
        // Log messages reach the SDK in the order they were sent.
        assertEquals(Arrays.asList("first", "second"), sdk.logs);
        messenger.send("setCustomKey", "level", "3");
        messenger.send("setUserIdentifier", "user-7");
        messenger.send("setCrashlyticsCollectionEnabled", false);
        assertEquals("3", sdk.customKeys.get("level"));
        assertEquals("user-7", sdk.userId);
        assertFalse(sdk.collectionEnabled);
        // Value-returning calls reply with a one-element list holding the result.
        assertEquals(Arrays.asList(false), messenger.send("didCrashOnPreviousExecution"));

        assertEquals(Arrays.asList(false), messenger.send("checkForUnsentReports"));
        List frames = Arrays.asList(Arrays.asList("Main", "run", "main.dart", "12"), Arrays.asList("App", "start", "app.dart", "3"));
        // Arguments arrive in RecordErrorRequest constructor order. Each frame is a list of class,
        // method, file and line text, which recordError turns into a StackTraceElement.
        messenger.send("recordError", "StateError", "info", "reason", true, "build-1", Arrays.asList(), frames);
        // The recorded error stays in the SDK's unsent list until it is sent or deleted.
        assertEquals(Arrays.asList(true), messenger.send("checkForUnsentReports"));
        StackTraceElement[] trace = sdk.unsentReports.get(0).getStackTrace();
        assertEquals("StateError", sdk.unsentReports.get(0).getMessage());
        // The line texts "12" and "3" come back as int line numbers, and frame order is kept.
        assertEquals(Arrays.asList(new StackTraceElement("Main", "run", "main.dart", 12), new StackTraceElement("App", "start", "app.dart", 3)), Arrays.asList(trace));
        messenger.send("sendUnsentReports");
        assertTrue(sdk.unsentReports.isEmpty());
        assertEquals(1, sdk.sentReports.size());
        // Nulls and an empty frame list are accepted. This error is still unsent when the delete
        // below runs, so the sent count stays 1.
        messenger.send("recordError", "Other", null, null, false, null, null, Arrays.asList());
        messenger.send("deleteUnsentReports");
        assertEquals(Arrays.asList(false), messenger.send("checkForUnsentReports"));
        assertEquals(1, sdk.sentReports.size());

        // crash never replies normally. Its thrown exception comes back as a list of class name,
        // message and a null third entry.
        List error = (List) messenger.send("crash");
        assertEquals("FirebaseCrashlyticsException", error.get(0));
        assertEquals("Crash requested through the host API", error.get(1));
        assertEquals(null, error.get(2));

        // Passing a null api unregisters every channel.
        CrashlyticsHostApi.setUp(CrashlyticsHostApi.INSTANCE, messenger, null);
        assertTrue(messenger.handlers.isEmpty());
    }

    @Test
    public void requestsAndFramesCompareByContent() {
        StackFrame frame = new StackFrame("Main", "run", "main.dart", "12");
        StackFrame same = new StackFrame("Main", "run", "main.dart", "12");
        StackFrame other = new StackFrame("Main", "run", "main.dart", "13");
        assertEquals(frame, same);
        assertEquals(frame.hashCode(), same.hashCode());
        // A single differing line text is enough to break equality.
        assertNotEquals(frame, other);

        RecordErrorRequest request = new RecordErrorRequest("E", "i", "r", true, "b", Arrays.asList("unit"), Arrays.asList(frame));
        // ArrayList copies compare equal to the Arrays.asList originals, so nested lists compare
        // by their elements.
        RecordErrorRequest copy = new RecordErrorRequest("E", "i", "r", true, "b", new ArrayList<>(Arrays.asList("unit")), new ArrayList<>(Arrays.asList(same)));
        assertEquals(request, copy);
        assertEquals(request.hashCode(), copy.hashCode());
        // Changing only the boolean, or only a nested frame, makes the requests unequal.
        assertNotEquals(request, new RecordErrorRequest("E", "i", "r", false, "b", Arrays.asList("unit"), Arrays.asList(frame)));
        assertNotEquals(request, new RecordErrorRequest("E", "i", "r", true, "b", Arrays.asList("unit"), Arrays.asList(other)));
    }
}
