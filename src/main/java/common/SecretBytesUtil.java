/*
 * Hands out a fresh clone of secret bytes. A missing token throws NullPointerException before
 * anything is copied, and so do null bytes.
 */
package common;

import checks.Requires;

import keys.SecretAccess;

public final class SecretBytesUtil {
    // Secret bytes are copied only for a holder of the access token.
    public static byte[] copyFrom(byte[] bytes, SecretAccess access) {
        Requires.nonNull(access);
        return bytes.clone();
    }
}
