/*
 * Decides for each CaptureSpec whether it should be skipped.
 */
package filters;

import capture.CaptureSpec;

public interface SpecFilter {
    boolean shouldSkip(CaptureSpec spec);
}
