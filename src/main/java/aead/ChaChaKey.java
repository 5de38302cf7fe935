/*
 * Builds ChaCha20-Poly1305 keys through ParsedKey's length and id checks with a fixed size of 32
 * bytes; create is the only way in.
 */
package aead;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

/**
 * A ChaCha20-Poly1305 key: 32 key bytes; its parameters are its variant.
 */
public final class ChaChaKey extends ParsedKey {
    private ChaChaKey(AeadVariant variant, byte[] keyBytes, Integer idRequirement) throws GeneralSecurityException {
        // Every variant except NO_PREFIX counts as prefixed. TINK and CRUNCHY keys therefore need
        // an id requirement, and NO_PREFIX keys must have none.
        super(variant, variant != AeadVariant.NO_PREFIX, idRequirement, keyBytes, 32);
    }

    public static ChaChaKey create(AeadVariant variant, byte[] keyBytes, Integer idRequirement) throws GeneralSecurityException {
        return new ChaChaKey(variant, keyBytes, idRequirement);
    }
}
