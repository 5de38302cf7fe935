/*
 * Converts proto HMAC format fields: the prefix through CmacVariants and the hash by matching enum
 * constant names.
 */
package mac;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class HmacFormats {
    public static MacVariant toVariant(OutputPrefixType outputPrefix) throws GeneralSecurityException {
        return CmacVariants.fromOutputPrefix(outputPrefix);
    }

    public static HmacHash toHashType(HashType hash) throws GeneralSecurityException {
        // Matching is by name, so HashType.SHA256 finds HmacHash.SHA256. A hash with no constant
        // of the same name here reaches the throw after all five have been tried.
        for (HmacHash candidate : HmacHash.values()) {
            if (candidate.name().equals(hash.name())) {
                return candidate;
            }
        }
        throw new GeneralSecurityException("Unable to parse HashType: " + hash);
    }
}
