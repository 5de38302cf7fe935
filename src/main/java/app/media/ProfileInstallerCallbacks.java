/*
 * Bundles small implementations of many unrelated callback interfaces into one class. A single
 * instance can act as module-install failure logger, capture filter, module version chooser,
 * source of key agreements and camcorder profiles, settings parser, component factory,
 * profile-installer result logger and method-call handler. Only createComponent reads kind; every
 * other method behaves the same whatever kind holds. parseConfig always returns createConfig's
 * defaults, whatever JSON it receives.
 */
package app.media;

import capture.CaptureSpec;

import android.content.Context;
import android.media.CamcorderProfile;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

import org.json.JSONObject;

import components.ComponentContainer;
import components.ComponentHook;

import quirks.ComponentCache;

public final class ProfileInstallerCallbacks implements filters.SpecFilter, modules.ModulePolicy, listeners.FailureListener, ComponentHook, recording.ProfileSource, installer.ResultCallback, engines.EngineFactory, settings.SettingsParser, channels.MethodHandler {
    public final int kind;

    // Default settings that expire one hour from now.
    public static settings.Settings createConfig(clock.TimeSource app) {
        // The time source argument is unused; expiry is the wall clock plus 3,600,000 ms, so a
        // call at 1,000,000 ms gives 4,600,000.
        return new settings.Settings(
            System.currentTimeMillis() + 3600000,
            new modules.SessionSettings(8),
            new settings.FeatureFlags(true, false, false),
            10.0,
            1.2,
            60,
            new flags.Toggle(false)
        );
    }

    @Override
    public void onInstallFailed(Exception exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exception);
    }

    @Override
    public boolean shouldSkip(CaptureSpec spec) {
        // No capture spec is ever filtered out.
        return false;
    }

    @Override
    public modules.ModuleSelection checkFeature(Context context, String seed, modules.ModuleVersions apiRegistry) {
        modules.ModuleSelection result = new modules.ModuleSelection();
        // A local version wins; the remote version is only asked for when there is none.
        result.localVersion = apiRegistry.getLocalVersion(context, seed);
        // Local version 3 gives selection -1 without querying the remote; local 0 and remote 2
        // give selection 1; both 0 leave selection at the value the new ModuleSelection started
        // with.
        if (result.localVersion != 0) {
            result.selection = -1;
        } else {
            result.remoteVersion = apiRegistry.getRemoteVersion(context, seed, true);
            if (result.remoteVersion != 0) {
                result.selection = 1;
            }
        }
        return result;
    }

    @Override
    public Object getKeyAgreement(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider lets KeyAgreement search the installed providers; either way an unknown
        // algorithm throws NoSuchAlgorithmException.
        return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
    }

    @Override
    public CamcorderProfile getCamcorderProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public boolean hasCamcorderProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public settings.Settings parseConfig(clock.TimeSource app, JSONObject remoteConfigs) {
        // remoteConfigs is ignored, so every parse yields fresh defaults with a new one-hour
        // expiry.
        return ProfileInstallerCallbacks.createConfig(app);
    }

    @Override
    public Object createComponent(ComponentContainer container) {
        // Kind 6 builds a VersionAggregator from the provider of VersionComponent. Every other
        // kind, including 15 from the ComponentCache constructor, builds a VersionReporter from
        // the registered VersionRegistrar.
        switch (kind) {
            case 6:
                return new platform.VersionAggregator(container.getProvider(platform.VersionComponent.class));
            default:
                return new reporting.VersionReporter((platform.VersionRegistrar) container.get(platform.VersionRegistrar.class));
        }
    }

    @Override
    public void logResult(int resultCode, Serializable throwable) {
        String string;
        switch (resultCode) {
            case 1:
                string = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                string = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                string = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                string = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                string = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                string = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                string = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                string = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                string = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                string = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                string = "";
                break;
        }
        // Only the missing-profile, IO and parse results log at error level with the cause, so for
        // those codes throwable must be a Throwable or null or the cast throws. All other codes
        // log at debug, including unknown ones such as 9, which map to an empty message.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", string, (Throwable) throwable);
        } else {
            Log.d("ProfileInstaller", string);
        }
    }

    @Override
    public void handleRequest(invocation.MethodInvocation request, results.Reply reply) {
        // Answers every incoming method call with a null result, whatever method is named.
        reply.send(null);
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public static ProfileInstallerCallbacks sInstance;
    public static ProfileInstallerCallbacks sAltInstance;

    public ProfileInstallerCallbacks(int kind) {
        this.kind = kind;
    }

    public ProfileInstallerCallbacks(ComponentCache componentCache) {
        // Instances made from a ComponentCache always get kind 15.
        this(15);
        componentCache.contains(UseTorchAsFlashQuirk.class);
    }
}
