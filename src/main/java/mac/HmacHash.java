/*
 * Each constant carries its digest length in bytes, and checkTagSize limits a tag to between 10
 * bytes and that length.
 */
package mac;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * The hash functions HMAC accepts, with their output size in bytes: the longest tag they give.
 */
public enum HmacHash {
    SHA1(20),
    SHA224(28),
    SHA256(32),
    SHA384(48),
    SHA512(64);

    public final int outputSize;

    HmacHash(int outputSize) {
        this.outputSize = outputSize;
    }

    public void checkTagSize(int tagSize) throws GeneralSecurityException {
        // Both ends are inclusive: for SHA224, 10 and 28 pass, while 9 and 29 throw
        // InvalidAlgorithmParameterException.
        if (tagSize < 10 || tagSize > outputSize) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid tag size %d; %s allows 10 to %d bytes", tagSize, this, outputSize));
        }
    }
}
