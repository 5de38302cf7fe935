/*
 * Connects one host channel to one HostApiImpl method: each handler instance is fixed to a single
 * index. The handler casts positional elements of the message list to that method's parameter
 * types, then replies once per message.
 */
package app.crashlytics;

import plugin.HostApiImpl;

import results.Reply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Runs the api method that index picks, in setUp's order, with the arguments of the message (a
 * list). The reply is [result], or [error class name, message, null] when the method throws.
 */
public final class HostApiHandler implements BiConsumer<Object, Reply> {
    public final HostApiImpl api;
    /**
     * Values 1 to 9 each name one method, and every other value picks setCustomKey.
     */
    public final int index;

    public HostApiHandler(HostApiImpl api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void accept(Object message, Reply reply) {
        try {
            // The cast runs inside the try. A message that is not a list therefore comes back as a
            // ClassCastException error reply. A null message fails only for the methods that read
            // arguments.
            reply.send(Collections.singletonList(call((List) message)));
        } catch (RuntimeException e) {
            reply.send(Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null));
        }
    }

    private Object call(List args) {
        switch (index) {
            case 1:
                return api.checkForUnsentReports();
            case 2:
                api.crash();
                // Methods with no result still reply, with the one-element list [null].
                return null;
            case 3:
                api.deleteUnsentReports();
                return null;
            case 4:
                return api.didCrashOnPreviousExecution();
            case 5:
                // The arguments are RecordErrorRequest's fields in constructor order; each stack
                // frame arrives as [className, method, file, line].
                List frames = new ArrayList();
                // A missing or non-list element 6 throws before recordError is reached. Each of
                // the four frame fields, the line included, must arrive as a String, or the cast
                // throws ClassCastException.
                for (Object item : (List) args.get(6)) {
                    List frame = (List) item;
                    frames.add(new StackFrame((String) frame.get(0), (String) frame.get(1), (String) frame.get(2), (String) frame.get(3)));
                }
                // Element 3 must be a Boolean or null, and element 5 is passed on as a list
                // without looking inside it.
                api.recordError(new RecordErrorRequest((String) args.get(0), (String) args.get(1), (String) args.get(2), (Boolean) args.get(3), (String) args.get(4), (List) args.get(5), frames));
                return null;
            case 6:
                api.log((String) args.get(0));
                return null;
            case 7:
                api.sendUnsentReports();
                return null;
            case 8:
                api.setCrashlyticsCollectionEnabled((Boolean) args.get(0));
                return null;
            case 9:
                api.setUserIdentifier((String) args.get(0));
                return null;
            // Every index outside 1 to 9 lands here, so a wrongly numbered handler calls
            // setCustomKey instead of failing.
            default:
                api.setCustomKey((String) args.get(0), (String) args.get(1));
                return null;
        }
    }
}
