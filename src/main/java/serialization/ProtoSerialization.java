/*
 * Immutable carrier of a serialized key. All four fields are stored as given, with no checks.
 */
package serialization;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * A serialized key: its type URL, the key proto's bytes, its output prefix and its id
 * requirement (null for keys without a prefix).
 */
public final class ProtoSerialization {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefixType outputPrefix;
    /**
     * This field is boxed so that it can be null. Example passes 42 here with a TINK prefix.
     */
    public final Integer idRequirement;

    public ProtoSerialization(String typeUrl, ByteString value, OutputPrefixType outputPrefix, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
