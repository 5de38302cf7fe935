/*
 * Mutable result fields; selection stays 0 until a policy sets it.
 */
package modules;

/**
 * The versions found for a module and which one is chosen: -1 local, 1 remote, 0 none.
 */
public final class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection = 0;
}
