/*
 * Returns a ModuleSelection for a context and string, reading versions through the ModuleVersions
 * passed in.
 */
package modules;

import android.content.Context;

public interface ModulePolicy {
    ModuleSelection checkFeature(Context context, String seed, ModuleVersions apiRegistry);
}
