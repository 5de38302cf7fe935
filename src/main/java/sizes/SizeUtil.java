/*
 * Size helpers: a 640x480 minimum size and an int area computed as width times height.
 */
package sizes;

import android.util.Size;

public final class SizeUtil {
    public static final Size MINIMUM_SIZE = new Size(640, 480);

    public static int area(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
