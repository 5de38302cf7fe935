/*
 * Exercises ProfileInstallerCallbacks, a class whose behaviour depends on a kind set through its
 * constructor and whose methods cover several unrelated jobs. Settings parsing, module selection,
 * key agreement, camcorder profiles, logging and request handling are checked on a shared kind 0
 * instance. Component creation is checked on fresh instances of kinds 6 and 15, since that is
 * where kind changes the outcome. Camcorder profiles and log output come from Robolectric shadows,
 * so each assertion reads what the shadow recorded during the test.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.CamcorderProfile;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

import components.ComponentContainer;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.crypto.KeyAgreement;

import modules.ModuleSelection;
import modules.ModuleVersions;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowLog;

import platform.VersionAggregator;
import platform.VersionRegistrar;

import quirks.ComponentCache;

import reporting.VersionReporter;

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class ProfileInstallerCallbacksTest {
    /**
     * Kind 0 instance shared by every test whose result does not depend on kind.
     */
    private final ProfileInstallerCallbacks callbacks = new ProfileInstallerCallbacks(0);

    @Test
    public void parseConfigGivesDefaultsThatExpireInAnHour() {
        long before = System.currentTimeMillis();
        Settings settings = callbacks.parseConfig(null, new JSONObject());
        // 3600000 ms is one hour. Bounding the expiry on both sides, from before the call to after
        // it, allows for time passing inside parseConfig.
        assertTrue(settings.expiresAt >= before + 3600000 && settings.expiresAt <= System.currentTimeMillis() + 3600000);
        // An empty config falls back to defaults: eight custom exception events, reports
        // collected, and a 60 second backoff step.
        assertEquals(8, settings.sessionSettings.maxCustomExceptionEvents);
        assertTrue(settings.featureFlags.collectReports);
        assertEquals(60, settings.onDemandBackoffStepDurationSeconds);
    }

    @Test
    public void checkFeaturePrefersTheLocalVersion() {
        // A local version of 3 wins with selection -1, and the remote version is never queried.
        assertEquals(-1, select(3, 5, false).selection);
        ModuleSelection remote = select(0, 5, true);
        // With no local version, a remote version of 5 gives selection 1 and that version is
        // recorded.
        assertEquals(1, remote.selection);
        assertEquals(5, remote.remoteVersion);
        // With neither version present, selection is 0 after the remote lookup.
        assertEquals(0, select(0, 0, true).selection);
    }

    /**
     * Runs checkFeature against fixed versions and asserts whether getRemoteVersion was called.
     */
    private ModuleSelection select(int local, int remote, boolean remoteAsked) {
        List<String> asked = new ArrayList<>();
        ModuleSelection selection = callbacks.checkFeature(null, "module", new ModuleVersions() {
            @Override
            public int getLocalVersion(Context context, String moduleId) {
                return local;
            }

            @Override
            public int getRemoteVersion(Context context, String moduleId, boolean allowUpdate) {
                asked.add(moduleId);
                return remote;
            }
        });
        // asked records each remote lookup, so an empty list means the local version was enough.
        assertEquals(remoteAsked, !asked.isEmpty());
        return selection;
    }

    @Test
    public void getKeyAgreementUsesTheGivenProviderOrAnyInstalledOne() throws Exception {
        // A null provider lets any installed provider that offers DH supply the agreement.
        KeyAgreement installed = (KeyAgreement) callbacks.getKeyAgreement("DH", null);
        assertEquals("DH", installed.getAlgorithm());
        // Passing that provider back yields an agreement from the very same provider.
        assertSame(installed.getProvider(), ((KeyAgreement) callbacks.getKeyAgreement("DH", installed.getProvider())).getProvider());
        // An unknown algorithm surfaces as NoSuchAlgorithmException rather than as a null result.
        assertThrows(NoSuchAlgorithmException.class, () -> callbacks.getKeyAgreement("NoSuchAgreement", null));
    }

    @Test
    public void camcorderProfilesComeFromTheDevice() {
        CamcorderProfile profile = ShadowCamcorderProfile.createProfile(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
        // The profile is registered only for camera 0 at QUALITY_HIGH, so camera 1 has none.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, profile);
        assertTrue(callbacks.hasCamcorderProfile(0, CamcorderProfile.QUALITY_HIGH));
        assertFalse(callbacks.hasCamcorderProfile(1, CamcorderProfile.QUALITY_HIGH));
        // Comparing one field rather than the object lets the test pass whether or not the same
        // instance comes back.
        assertEquals(profile.videoFrameWidth, callbacks.getCamcorderProfile(0, CamcorderProfile.QUALITY_HIGH).videoFrameWidth);
    }

    @Test
    public void createComponentBuildsAnAggregatorForKindSixElseAReporter() {
        // The container hands out the same provider and registrar for every class, so the
        // assertions can check identity.
        Supplier provider = () -> null;
        VersionRegistrar registrar = new VersionRegistrar() {
        };
        ComponentContainer container = new ComponentContainer() {
            @Override
            public Supplier getProvider(Class type) {
                return provider;
            }

            @Override
            public Object get(Class type) {
                return registrar;
            }
        };
        // Kind 6 builds a VersionAggregator over the container's provider.
        assertSame(provider, ((VersionAggregator) new ProfileInstallerCallbacks(6).createComponent(container)).provider);
        // Built from a ComponentCache holding UseTorchAsFlashQuirk, the instance gets kind 15,
        // which builds a VersionReporter from the container's registrar.
        ProfileInstallerCallbacks fromCache = new ProfileInstallerCallbacks(new ComponentCache(new UseTorchAsFlashQuirk()));
        assertEquals(15, fromCache.kind);
        assertSame(registrar, ((VersionReporter) fromCache.createComponent(container)).registrar);
    }

    @Test
    public void installerResultsAreLoggedAtTheirLevel() {
        IOException cause = new IOException("disk");
        // Code 7 logs RESULT_IO_EXCEPTION at error level with its cause, and code 1 logs
        // RESULT_INSTALL_SUCCESS at debug level.
        callbacks.logResult(7, cause);
        callbacks.logResult(1, null);
        callbacks.logResult(9, null);
        callbacks.logCompressedProfile();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(new ShadowLog.LogItem(Log.ERROR, "ProfileInstaller", "RESULT_IO_EXCEPTION", cause), logs.get(0));
        assertEquals(new ShadowLog.LogItem(Log.DEBUG, "ProfileInstaller", "RESULT_INSTALL_SUCCESS", null), logs.get(1));
        // Code 9 matches no name, so it logs an empty debug message.
        assertEquals(new ShadowLog.LogItem(Log.DEBUG, "ProfileInstaller", "", null), logs.get(2));
        // logCompressedProfile adds its message as the fourth entry under the same tag.
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(3).msg);

        // onInstallFailed logs under a different tag and keeps the same throwable.
        callbacks.onInstallFailed(cause);
        assertSame(cause, ShadowLog.getLogsForTag("OptionalModuleUtils").get(0).throwable);
    }

    @Test
    public void requestsGetANullReplyAndNoSpecIsSkipped() {
        Object[] reply = {"unset"};
        // The marker starts non-null, so reading null proves that handleRequest replied with null.
        callbacks.handleRequest(new invocation.MethodInvocation(), result -> reply[0] = result);
        assertEquals(null, reply[0]);
        // A default CaptureSpec is not skipped.
        assertFalse(callbacks.shouldSkip(new capture.CaptureSpec()));
    }
}
