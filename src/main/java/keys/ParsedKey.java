/*
 * Gives every key type the same validation: the constructors check byte lengths and then the id
 * requirement. They store the arrays as given, so later changes to the caller's array show in the
 * key.
 */
package keys;

import java.security.GeneralSecurityException;

/**
 * A parsed key: its parameters, its key bytes (and the HMAC key's bytes for AES-CTR-HMAC) and its
 * id requirement. The bytes must be as long as the parameters say, and an id requirement is given
 * exactly when the variant puts a key id in front of the output (prefixed).
 */
public class ParsedKey {
    public final Object parameters;
    public final byte[] keyBytes;
    public final byte[] secondKeyBytes;
    public final Integer idRequirement;

    public ParsedKey(Object parameters, boolean prefixed, Integer idRequirement, byte[] keyBytes, int keySize) throws GeneralSecurityException {
        // The one-key form passes no second array and size 0, so only keyBytes is length-checked.
        this(parameters, prefixed, idRequirement, keyBytes, keySize, null, 0);
    }

    public ParsedKey(Object parameters, boolean prefixed, Integer idRequirement, byte[] keyBytes, int keySize, byte[] secondKeyBytes, int secondKeySize) throws GeneralSecurityException {
        // Lengths are checked first, so a key with both a wrong length and a wrong id requirement
        // reports the length. Null keyBytes throws NullPointerException. For example, keySize 32
        // with 16 bytes fails.
        if (keyBytes.length != keySize || (secondKeyBytes != null && secondKeyBytes.length != secondKeySize)) {
            throw new GeneralSecurityException("Key bytes do not match the key size of the parameters");
        }
        // prefixed demands a non-null idRequirement and its absence forbids one: TINK with id 42
        // passes, while NO_PREFIX with id 42 fails.
        if (prefixed != (idRequirement != null)) {
            throw new GeneralSecurityException(prefixed ? "The variant needs an id requirement" : "The variant takes no id requirement");
        }
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.secondKeyBytes = secondKeyBytes;
        this.idRequirement = idRequirement;
    }
}
