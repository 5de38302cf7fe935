/*
 * Creates a key agreement engine for an algorithm and provider, or throws
 * NoSuchAlgorithmException.
 */
package engines;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface EngineFactory {
    Object getKeyAgreement(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
