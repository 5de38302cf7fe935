/*
 * Turns an output prefix type into an AEAD variant through one static method, which every
 * per-key-type variant class inherits. TINK stays TINK, LEGACY is folded into CRUNCHY, and RAW
 * becomes NO_PREFIX.
 */
package aead;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * The one mapping from output prefixes to AEAD variants. The variant classes of each AEAD key
 * type extend this class, so that all of them share it.
 */
public class AeadVariants {
    /**
     * A null argument throws NullPointerException from the switch before any case is tried.
     */
    public static AeadVariant fromOutputPrefix(OutputPrefixType outputPrefix) throws GeneralSecurityException {
        switch (outputPrefix) {
            case TINK:
                return AeadVariant.TINK;
            case CRUNCHY:
            // LEGACY falls through to the CRUNCHY return, so the two become one variant.
            case LEGACY:
                return AeadVariant.CRUNCHY;
            case RAW:
                return AeadVariant.NO_PREFIX;
            default:
                // Any other prefix type is refused, and the message gives its enum number.
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix.getNumber());
        }
    }
}
