/*
 * Robolectric tests of the other roles of TinkKeyRegistrarFactory, where the number given at
 * construction decides what each method returns. The tests cover building components from a
 * lookup, handing back a registrar's component list, serving camera surface requests, building the
 * secure-storage cipher classes and passing values through apply. Instances with the same number
 * share state, as the shared registry and executor show.
 */
package app.plugins.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Size;

import com.google.firebase.components.ComponentRegistrar;
import com.it_nomads.fluttersecurestorage.ciphers.c_2;
import com.it_nomads.fluttersecurestorage.ciphers.g_2;

import common.CipherKeyBuilder;
import common.KeyCipherBase;
import common.SurfaceRequestHandle;

import components.ComponentLookup;
import components.QualifiedKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import value.VoidResult;

import versions.UserAgentSource;
import versions.VersionEntry;

@RunWith(RobolectricTestRunner.class)
public class TinkRolesTest {
    @Test
    public void createPicksTheComponentByKind() {
        // A raw Set, so it can be compared by identity after passing through the factory. The
        // lookup returns it only for the VersionEntry key and null for any other key.
        Set entries = Collections.singleton(new VersionEntry("fire-core", "1.0"));
        ComponentLookup container = key -> key.equals(QualifiedKey.of(VersionEntry.class)) ? entries : null;
        assertNotNull(new TinkKeyRegistrarFactory(1).create(container));
        assertNotNull(new TinkKeyRegistrarFactory(4).create(container));
        assertNotNull(new TinkKeyRegistrarFactory(5).create(container));
        // Number 3 builds a UserAgentSource that keeps the looked-up set itself rather than a
        // copy.
        UserAgentSource source = (UserAgentSource) new TinkKeyRegistrarFactory(3).create(container);
        assertSame(entries, source.entries);
        // Two separate factories give sources with the same registry instance, so that registry is
        // shared rather than built per call.
        assertSame(source.registry, ((UserAgentSource) new TinkKeyRegistrarFactory(3).create(container)).registry);
        ScheduledExecutorService executor = (ScheduledExecutorService) new TinkKeyRegistrarFactory(2).create(container);
        // Numbers 2 and 0 return the same executor object from separate factory instances.
        assertSame(executor, new TinkKeyRegistrarFactory(0).create(container));
    }

    @Test
    public void processReturnsTheRegistrarsComponents() {
        List components = Arrays.asList("a", "b");
        ComponentRegistrar registrar = () -> components;
        // The registrar's list comes back by identity, not as a copy.
        assertSame(components, new TinkKeyRegistrarFactory(0).process(registrar));
    }

    @Test
    public void surfaceIsProvidedAndReleasedWhenTheCameraIsDone() {
        SurfaceRequestHandle request = new SurfaceRequestHandle(new Size(640, 480));
        new TinkKeyRegistrarFactory(0).onSurfaceRequested(request);
        // The request holds a valid surface once it is handled, and release makes that surface
        // invalid.
        assertTrue(request.surface.isValid());
        request.release();
        assertFalse(request.surface.isValid());
    }

    @Test
    public void storageCiphersByKind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Number 18 gives a plain KeyCipherBase whose kind is 22, while number 0 gives the c_2
        // subclass.
        KeyCipherBase keyCipher = new TinkKeyRegistrarFactory(18).e(context);
        assertEquals(KeyCipherBase.class, keyCipher.getClass());
        assertEquals(22, keyCipher.kind);
        assertEquals(c_2.class, new TinkKeyRegistrarFactory(0).e(context).getClass());
        // Number 20 gives a plain builder holding the very cipher passed in, while number 0 gives
        // g_2.
        CipherKeyBuilder builder = new TinkKeyRegistrarFactory(20).b(context, keyCipher);
        assertEquals(CipherKeyBuilder.class, builder.getClass());
        assertSame(keyCipher, builder.keyCipher);
        assertEquals(g_2.class, new TinkKeyRegistrarFactory(0).b(context, keyCipher).getClass());
    }

    @Test
    public void applyPassesInputOnlyForKindZero() {
        Object input = new Object();
        assertSame(input, new TinkKeyRegistrarFactory(0).apply(input));
        // With number 1 the input is dropped and the VoidResult singleton is returned.
        assertSame(VoidResult.INSTANCE, new TinkKeyRegistrarFactory(1).apply(input));
    }
}
