/*
 * Looks up camcorder profiles by camera id and quality level.
 */
package recording;

import android.media.CamcorderProfile;

public interface ProfileSource {
    CamcorderProfile getCamcorderProfile(int cameraId, int quality);

    boolean hasCamcorderProfile(int cameraId, int quality);
}
