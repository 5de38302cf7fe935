/*
 * Keeps the table from output prefix to SIV variant in an EnumMap filled once when the class
 * loads, with LEGACY sharing CRUNCHY's variant.
 */
package daead;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.util.EnumMap;
import java.util.Map;

public final class SivVariants {
    // The output prefixes that AES-SIV accepts, mapped as for AEAD keys.
    public static final Map BY_OUTPUT_PREFIX = new EnumMap(OutputPrefixType.class);

    static {
        // Any prefix type left out of these four puts is absent, so get returns null for it and
        // callers must treat that null as refused.
        BY_OUTPUT_PREFIX.put(OutputPrefixType.RAW, SivVariant.NO_PREFIX);
        BY_OUTPUT_PREFIX.put(OutputPrefixType.TINK, SivVariant.TINK);
        BY_OUTPUT_PREFIX.put(OutputPrefixType.CRUNCHY, SivVariant.CRUNCHY);
        BY_OUTPUT_PREFIX.put(OutputPrefixType.LEGACY, SivVariant.CRUNCHY);
    }
}
