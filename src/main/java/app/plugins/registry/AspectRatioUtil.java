/*
 * Holds four common aspect ratios and tests whether a size matches a ratio, allowing for
 * dimensions padded up to a multiple of 16. isSupportedRatio accepts an exact match at once.
 * Otherwise it rejects sizes under the minimum area, then defers to isCloseToRatio on whichever
 * side is 16-aligned.
 */
package app.plugins.registry;

import helpers.Checks;

import android.util.Rational;
import android.util.Size;

public abstract class AspectRatioUtil {
    public static final Rational RATIO_16_9;
    public static final Rational RATIO_3_4;
    public static final Rational RATIO_4_3;
    public static final Rational RATIO_9_16;

    static {
        RATIO_9_16 = new Rational(9, 16);
        RATIO_16_9 = new Rational(16, 9);
        RATIO_3_4 = new Rational(3, 4);
        RATIO_4_3 = new Rational(4, 3);
    }

    public static boolean isSupportedRatio(Rational rational, Size size) {
        // A null ratio never matches any size.
        if (rational == null) {
            return false;
        }
        // Rational keeps its terms in reduced form, so 1920x1080 equals 16/9 exactly and returns
        // true without the tolerance checks.
        if (!rational.equals(new Rational(size.getWidth(), size.getHeight()))) {
            if (size.getWidth() * size.getHeight() < sizes.SizeUtil.area(sizes.SizeUtil.MINIMUM_SIZE)) {
                return false;
            }
            int width = size.getWidth();
            int height = size.getHeight();
            Rational inverseRatio = new Rational(rational.getDenominator(), rational.getNumerator());
            // Dimensions aligned to 16 pixels may have been padded, so they are matched with a tolerance.
            if (width % 16 == 0 && height % 16 == 0) {
                if (!isCloseToRatio(Math.max(0, height - 16), width, rational) && !isCloseToRatio(Math.max(0, width - 16), height, inverseRatio)) {
                    return false;
                }
            } else if (width % 16 == 0) {
                return isCloseToRatio(height, width, rational);
            } else if (height % 16 == 0) {
                return isCloseToRatio(width, height, inverseRatio);
            } else {
                return false;
            }
        }
        return true;
    }

    public static boolean isCloseToRatio(int dimension, int alignedDimension, Rational rational) {
        Checks.checkArgument(alignedDimension % 16 == 0);
        double scaledDimension = (double) (rational.getNumerator() * dimension) / rational.getDenominator();
        // The window excludes both ends and its lower bound is clamped at 0.
        return scaledDimension > Math.max(0, alignedDimension - 16) && scaledDimension < alignedDimension + 16;
    }
}
