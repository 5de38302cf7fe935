/*
 * Converts rectangles, sizes and rotation angles between coordinate spaces, passing transforms
 * through a normalized square and keeping degrees within 0 to 359.
 */
package app.plugins.registry;

import common.Strings;

import util.Checks;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public abstract class RectUtils {
    public static final RectF NORMALIZED_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * Rotation and flip happen inside the centered -1..1 square, so both pivot on the rectangle's
     * center; the flip is applied after the rotation.
     */
    public static Matrix getTransformMatrix(RectF source, RectF target, int rotationDegrees, boolean mirrored) {
        Matrix matrix = new Matrix();
        RectF rectF = NORMALIZED_RECT;
        matrix.setRectToRect(source, rectF, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirrored) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix targetMatrix = new Matrix();
        targetMatrix.setRectToRect(rectF, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(targetMatrix);
        return matrix;
    }

    /**
     * values[0] and values[3] hold cosine and sine for a pure rotation; 90 degrees gives atan2(1,
     * 0), which converts to 90.
     */
    public static int getRotationDegrees(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Converts the rotation angle from radians to degrees.
        return normalizeDegrees((int) Math.round(Math.atan2(values[3], values[0]) * 57.295779513082323d));
    }

    /**
     * Adding 360 before the second modulo turns Java's negative remainders positive: -90 becomes
     * 270.
     */
    public static int normalizeDegrees(int degrees) {
        return ((degrees % 360) + 360) % 360;
    }

    public static boolean isQuarterTurn(int degrees) {
        if (degrees == 90 || degrees == 270) {
            return true;
        }
        if (degrees == 0 || degrees == 180) {
            return false;
        }
        throw new IllegalArgumentException(Strings.concat(degrees, "Invalid rotation degrees: "));
    }

    /**
     * For 1920x1080 against 1280x720 the ranges are about 1.7752..1.7804 and 1.7739..1.7816; they
     * overlap, so the result is true.
     */
    public static boolean isAspectRatioMatch(Size size, Size other) {
        // The ratio ranges allowing one pixel of rounding must overlap.
        float maxRatio = (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f);
        float minRatio = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
        float otherMaxRatio = (other.getWidth() + 1.0f) / (other.getHeight() - 1.0f);
        float otherMinRatio = (other.getWidth() - 1.0f) / (other.getHeight() + 1.0f);
        return maxRatio >= otherMinRatio && otherMaxRatio >= minRatio;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    /**
     * The multiple-of-90 check runs first, so isQuarterTurn never throws here; 640x480 at -90
     * normalizes to 270 and becomes 480x640.
     */
    public static Size rotateSize(Size size, int degrees) {
        boolean isMultipleOf90 = degrees % 90 == 0;
        Checks.checkArgument("Invalid rotation degrees: " + degrees, isMultipleOf90);
        return isQuarterTurn(normalizeDegrees(degrees)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }
}
