/*
 * Binds ten message channels on a messenger, one per Crashlytics host method, each named by a
 * fixed prefix plus the method name. Every channel shares the single codec that getCodec reads
 * from the codec field. When an api is given, each channel gets a HostApiHandler carrying that api
 * and a distinct selector number. The selectors run 1 through 9 in declaration order, and
 * setCustomKey takes 0. Calling setUp again with null detaches every handler registered earlier.
 */
package app.crashlytics;

import support.ParametersBuilder;
import support.Strings;

import plugin.HostApiImpl;

import lang.LazyValue;

import checks.Requires;

import channels.MessageCodec;

public final class CrashlyticsHostApi {

    /**
     * Shared instance; CrashlyticsPlatform exposes it as its default host.
     */
    public static final CrashlyticsHostApi INSTANCE = new CrashlyticsHostApi();
    public static final LazyValue codec = new LazyValue(new factories.Initializer(2));

    /**
     * Reads the shared value from codec and casts it, so whatever the initializer produces must be
     * a MessageCodec or this throws ClassCastException.
     */
    public static final MessageCodec getCodec() {
        return (MessageCodec) codec.getValue();
    }

    // Registers a channel handler for every host API method, or clears them all when api is null.
    public static void setUp(CrashlyticsHostApi crashlyticsHostApi, channels.Messenger messenger, HostApiImpl api) {
        String suffix;
        // getClass dereferences the receiver, so a null crashlyticsHostApi throws
        // NullPointerException before any channel is touched.
        crashlyticsHostApi.getClass();
        Requires.nonNullParameter(messenger, "binaryMessenger");
        // The test is on an empty literal, so it is always false and suffix stays empty; each
        // channel name is the bare prefix plus the method name.
        if ("".length() > 0) {
            suffix = ".".concat("");
        } else {
            suffix = "";
        }
        // Each ParametersBuilder gets the same messenger and codec; only the channel name differs
        // between the ten blocks.
        ParametersBuilder parametersBuilder = new ParametersBuilder(messenger, Strings.join("dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.checkForUnsentReports", suffix), getCodec(), null, 21);
        if (api != null) {
            // Each block passes a different selector to HostApiHandler; keep each number paired
            // with its channel name when editing or reordering blocks.
            parametersBuilder.setHandler(new HostApiHandler(api, 1));
        } else {
            parametersBuilder.setHandler(null);
        }
        ParametersBuilder parametersBuilder2 = new ParametersBuilder(messenger, Strings.join("dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.crash", suffix), getCodec(), null, 21);
        if (api != null) {
            parametersBuilder2.setHandler(new HostApiHandler(api, 2));
        } else {
            parametersBuilder2.setHandler(null);
        }
        ParametersBuilder parametersBuilder3 = new ParametersBuilder(messenger, Strings.join("dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.deleteUnsentReports", suffix), getCodec(), null, 21);
        if (api != null) {
            parametersBuilder3.setHandler(new HostApiHandler(api, 3));
        } else {
            parametersBuilder3.setHandler(null);
        }
        ParametersBuilder parametersBuilder4 = new ParametersBuilder(messenger, Strings.join("dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.didCrashOnPreviousExecution", suffix), getCodec(), null, 21);
        if (api != null) {
            parametersBuilder4.setHandler(new HostApiHandler(api, 4));
        } else {
            parametersBuilder4.setHandler(null);
        }
        ParametersBuilder parametersBuilder5 = new ParametersBuilder(messenger, Strings.join("dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.recordError", suffix), getCodec(), null, 21);
        if (api != null) {
            parametersBuilder5.setHandler(new HostApiHandler(api, 5));
        } else {
            parametersBuilder5.setHandler(null);
        }
        ParametersBuilder parametersBuilder6 = new ParametersBuilder(messenger, Strings.join("dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.log", suffix), getCodec(), null, 21);
        if (api != null) {
            parametersBuilder6.setHandler(new HostApiHandler(api, 6));
        } else {
            parametersBuilder6.setHandler(null);
        }
        ParametersBuilder parametersBuilder7 = new ParametersBuilder(messenger, Strings.join("dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.sendUnsentReports", suffix), getCodec(), null, 21);
        if (api != null) {
            parametersBuilder7.setHandler(new HostApiHandler(api, 7));
        } else {
            parametersBuilder7.setHandler(null);
        }
        ParametersBuilder parametersBuilder8 = new ParametersBuilder(messenger, Strings.join("dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.setCrashlyticsCollectionEnabled", suffix), getCodec(), null, 21);
        if (api != null) {
            parametersBuilder8.setHandler(new HostApiHandler(api, 8));
        } else {
            parametersBuilder8.setHandler(null);
        }
        ParametersBuilder parametersBuilder9 = new ParametersBuilder(messenger, Strings.join("dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.setUserIdentifier", suffix), getCodec(), null, 21);
        if (api != null) {
            parametersBuilder9.setHandler(new HostApiHandler(api, 9));
        } else {
            parametersBuilder9.setHandler(null);
        }
        ParametersBuilder parametersBuilder10 = new ParametersBuilder(messenger, Strings.join("dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.setCustomKey", suffix), getCodec(), null, 21);
        if (api != null) {
            // setCustomKey takes selector 0, not 10, so the ten channels use each of the numbers 0
            // through 9 once.
            parametersBuilder10.setHandler(new HostApiHandler(api, 0));
        } else {
            parametersBuilder10.setHandler(null);
        }
    }
}
