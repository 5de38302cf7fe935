/*
 * Builds XChaCha20-Poly1305 keys through ParsedKey's length and id checks with a fixed size of 32
 * bytes; create is the only way in.
 */
package aead;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

/**
 * An XChaCha20-Poly1305 key: 32 key bytes; its parameters are its variant.
 */
public final class XChaChaKey extends ParsedKey {
    private XChaChaKey(AeadVariant variant, byte[] keyBytes, Integer idRequirement) throws GeneralSecurityException {
        // Every variant except NO_PREFIX counts as prefixed. A TINK or CRUNCHY key without an id
        // requirement throws, and so does a NO_PREFIX key with one.
        super(variant, variant != AeadVariant.NO_PREFIX, idRequirement, keyBytes, 32);
    }

    public static XChaChaKey create(AeadVariant variant, byte[] keyBytes, Integer idRequirement) throws GeneralSecurityException {
        return new XChaChaKey(variant, keyBytes, idRequirement);
    }
}
