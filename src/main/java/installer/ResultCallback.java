/*
 * Reports an install result code with an optional cause, and reports a compressed profile.
 */
package installer;

import java.io.Serializable;

public interface ResultCallback {
    void logResult(int resultCode, Serializable throwable);

    void logCompressedProfile();
}
