/*
 * Converts two proto fields of an AES-CTR-HMAC AEAD key format. The output prefix goes through the
 * shared AEAD mapping, where LEGACY becomes CRUNCHY, and the hash goes through HmacFormats' name
 * match.
 */
package aead;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

import mac.HmacFormats;
import mac.HmacHash;

public final class CtrHmacAeadFormats {
    public static AeadVariant toVariant(OutputPrefixType outputPrefix) throws GeneralSecurityException {
        return AeadVariants.fromOutputPrefix(outputPrefix);
    }

    public static HmacHash toHashType(HashType hash) throws GeneralSecurityException {
        return HmacFormats.toHashType(hash);
    }
}
