/*
 * Both MAC defaults are NO_PREFIX, so keys built with them take no id requirement.
 */
package mac;

public final class MacConstants {
    public static final MacVariant DEFAULT_CMAC_VARIANT = MacVariant.NO_PREFIX;
    public static final MacVariant DEFAULT_HMAC_VARIANT = MacVariant.NO_PREFIX;
}
