/*
 * Looks up a module's local and remote versions; the remote lookup also takes an allowUpdate flag.
 */
package modules;

import android.content.Context;

public interface ModuleVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean allowUpdate);
}
