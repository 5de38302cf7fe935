/*
 * Maps output prefix types to MAC variants one to one, giving four distinct variants. Callers get
 * a variant for each known prefix or a GeneralSecurityException.
 */
package mac;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class CmacVariants {
    // The MAC mapping, shared with HmacFormats: unlike AEAD, LEGACY stays LEGACY.
    public static MacVariant fromOutputPrefix(OutputPrefixType outputPrefix) throws GeneralSecurityException {
        // A null argument throws NullPointerException from the switch before any case is tried.
        switch (outputPrefix) {
            case TINK:
                return MacVariant.TINK;
            case CRUNCHY:
                return MacVariant.CRUNCHY;
            case LEGACY:
                return MacVariant.LEGACY;
            case RAW:
                return MacVariant.NO_PREFIX;
            default:
                // Any constant other than these four is refused, and the message gives its enum
                // number.
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix.getNumber());
        }
    }
}
