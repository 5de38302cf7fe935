/*
 * Checks geometry helpers against fixed sizes whose expected results can be worked out by hand.
 * They cover aspect ratio matching that tolerates heights padded to a multiple of 16, a transform
 * matrix that rotates and then mirrors, angle normalization, quarter-turn checks and size
 * rotation. They also cover the shared main-thread handler and the lookup of theme animation
 * resources. No test depends on another test's state.
 */
package app.plugins.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeometryTest {
    @Test
    public void supportedRatiosAllowForSixteenPixelAlignment() {
        // 1280x720 is exactly 16:9, and a null ratio never matches.
        assertTrue(AspectRatioUtil.isSupportedRatio(AspectRatioUtil.RATIO_16_9, new Size(1280, 720)));
        assertFalse(AspectRatioUtil.isSupportedRatio(null, new Size(1280, 720)));
        // 1080 rounded up to a multiple of 16 is 1088 (68 x 16), so 1920x1088 still counts as
        // 16:9.
        assertTrue(AspectRatioUtil.isSupportedRatio(AspectRatioUtil.RATIO_16_9, new Size(1920, 1088)));
        // 1000x750 is 4:3, and 750 rounded up to a multiple of 16 is 752 (47 x 16).
        assertTrue(AspectRatioUtil.isSupportedRatio(AspectRatioUtil.RATIO_4_3, new Size(1000, 752)));
        // 320x176 is rejected, although 176 lies within one 16-pixel step of 180.
        assertFalse(AspectRatioUtil.isSupportedRatio(AspectRatioUtil.RATIO_16_9, new Size(320, 176)));
        // Being one pixel off in both dimensions is enough for rejection.
        assertFalse(AspectRatioUtil.isSupportedRatio(AspectRatioUtil.RATIO_16_9, new Size(1921, 1081)));
        // 1920x1440 is 4:3, so it fails the 16:9 check.
        assertFalse(AspectRatioUtil.isSupportedRatio(AspectRatioUtil.RATIO_16_9, new Size(1920, 1440)));
        // A width of 1080 with a height of 1090 makes isCloseToRatio throw
        // IllegalArgumentException rather than return false.
        assertThrows(IllegalArgumentException.class, () -> AspectRatioUtil.isCloseToRatio(1080, 1090, AspectRatioUtil.RATIO_16_9));
    }

    @Test
    public void transformMatrixRotatesThenMirrors() {
        // A 100x50 source turned a quarter turn fits the 50x100 target exactly.
        RectF source = new RectF(0, 0, 100, 50);
        RectF target = new RectF(0, 0, 50, 100);
        float[] corner = {0, 0};
        Matrix rotated = RectUtils.getTransformMatrix(source, target, 90, false);
        // The source's top-left corner lands at (50, 0), the target's top-right.
        rotated.mapPoints(corner);
        assertEquals(50f, corner[0], 0.001f);
        assertEquals(0f, corner[1], 0.001f);
        // The rotation can be read back from the matrix alone.
        assertEquals(90, RectUtils.getRotationDegrees(rotated));
        float[] mirroredCorner = {0, 0};
        // Mirroring after the rotation flips x across the 50-wide target, sending the corner back
        // to (0, 0).
        RectUtils.getTransformMatrix(source, target, 90, true).mapPoints(mirroredCorner);
        assertEquals(0f, mirroredCorner[0], 0.001f);
        assertEquals(0f, mirroredCorner[1], 0.001f);
    }

    @Test
    public void anglesAndSizes() {
        // Angles wrap by 360, so -90 becomes 270 and 450 becomes 90.
        assertEquals(270, RectUtils.normalizeDegrees(-90));
        assertEquals(90, RectUtils.normalizeDegrees(450));
        // Angles that are not quarter turns throw, with the angle named in the message.
        assertEquals("Invalid rotation degrees: 45", assertThrows(IllegalArgumentException.class, () -> RectUtils.isQuarterTurn(45)).getMessage());
        assertEquals(new Size(1080, 1920), RectUtils.rotateSize(new Size(1920, 1080), 90));
        // Width and height swap for 90 and -90 but not for 180.
        assertEquals(new Size(1080, 1920), RectUtils.rotateSize(new Size(1920, 1080), -90));
        assertEquals(new Size(1920, 1080), RectUtils.rotateSize(new Size(1920, 1080), 180));
        assertEquals("Invalid rotation degrees: 45", assertThrows(IllegalArgumentException.class, () -> RectUtils.rotateSize(new Size(1920, 1080), 45)).getMessage());
        // 641x481 is one pixel off each way and still matches 640x480. 640x360 is 16:9 and does
        // not.
        assertTrue(RectUtils.isAspectRatioMatch(new Size(640, 480), new Size(641, 481)));
        assertFalse(RectUtils.isAspectRatioMatch(new Size(640, 480), new Size(640, 360)));
        // toSize takes 110-10 by 70-20 and ignores the offset.
        assertEquals(new Size(100, 50), RectUtils.toSize(new Rect(10, 20, 110, 70)));
    }

    @Test
    public void mainHandlerAndActivityAnimations() {
        // The handler is created once, reused, and bound to the main looper.
        assertSame(MainHandler.getMainHandler(), MainHandler.getMainHandler());
        assertSame(Looper.getMainLooper(), MainHandler.getMainHandler().getLooper());
        Context context = RuntimeEnvironment.getApplication();
        // The platform animation id, found by name, is what the theme attribute resolves to.
        int enter = context.getResources().getIdentifier("activity_open_enter", "anim", "android");
        assertTrue(enter != 0);
        assertEquals(enter, MainHandler.resolveResourceId(context, android.R.attr.activityOpenEnterAnimation));
        // textColor resolves to no animation id, which is reported as -1.
        assertEquals(-1, MainHandler.resolveResourceId(context, android.R.attr.textColor));
    }
}
