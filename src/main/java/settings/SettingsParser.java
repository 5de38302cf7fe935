/*
 * Builds Settings from a time source and a remote config object.
 */
package settings;

import clock.TimeSource;

import org.json.JSONObject;

public interface SettingsParser {
    Settings parseConfig(TimeSource app, JSONObject remoteConfigs);
}
