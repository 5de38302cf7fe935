/*
 * An on/off flag fixed at construction.
 */
package flags;

public final class Toggle {
    public final boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }
}
