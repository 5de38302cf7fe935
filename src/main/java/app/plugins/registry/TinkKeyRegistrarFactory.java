/*
 * Bundles unrelated callbacks behind one class whose int kind, fixed at construction, picks the
 * behavior of each switching method: mapping a value for a LiveData, turning serialized Tink key
 * protos into typed key objects, creating Firebase components, and building cipher helpers.
 * MergedLiveData creates kind 0 and routes every source value through apply, which returns it
 * unchanged. Key parsing follows one sequence per key type: check the type URL, parse the proto
 * bytes with an empty extension registry, require version 0, validate sizes, then fill parameter
 * and key builders. The only state the class keeps is kind; create also reads and may set the
 * static VersionRegistry.instance.
 */
package app.plugins.registry;

import common.CipherKeyBuilder;
import common.DualKeyBuilder;
import common.KeyCipherBase;
import common.SecretBytesUtil;
import common.Strings;
import common.SurfaceProviderCallback;
import common.SurfaceRequestHandle;

import keys.ParsedKey;
import keys.SecretAccess;

import aead.AeadVariant;
import aead.ChaChaKey;
import aead.ChaChaVariants;
import aead.CtrHmacAeadFormats;
import aead.CtrHmacAeadParameters;
import aead.EaxParameters;
import aead.EaxVariants;
import aead.GcmParameters;
import aead.GcmSivParameters;
import aead.GcmSivVariants;
import aead.GcmVariants;
import aead.XChaChaKey;
import aead.XChaChaVariants;

import serialization.ProtoSerialization;

import mac.CmacParameters;
import mac.CmacVariants;
import mac.HmacFormats;
import mac.HmacParameters;
import mac.MacConstants;

import value.VoidResult;

import daead.SivParameters;
import daead.SivVariant;
import daead.SivVariants;

import versions.UserAgentSource;
import versions.VersionEntry;
import versions.VersionRegistry;

import util.ExecutorProvider;

import surface.SurfaceReleaseCallback;

import builder.ParametersBuilder;

import events.Event;
import events.EventHandler;

import components.ComponentCreator;
import components.ComponentLookup;
import components.QualifiedKey;
import components.RegistrarProcessor;

import functions.Mapper;

import listeners.ErrorListener;

import tokens.Token;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class TinkKeyRegistrarFactory implements Mapper, ComponentCreator, SurfaceProviderCallback,
        com.it_nomads.fluttersecurestorage.ciphers.b_2, com.it_nomads.fluttersecurestorage.ciphers.f, ErrorListener,
        RegistrarProcessor, EventHandler {
    /**
     * Selects the branch in apply, parseKey, create, b and e. A value that matches no case, such
     * as 12 from the Token constructor, takes each switch's default branch, so one instance
     * answers every interface but only in the way its kind selects.
     */
    public final int kind;

    public TinkKeyRegistrarFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores every event and changes no state.
     */
    @Override
    public final void handle(Event event) {
    }

    /**
     * Only kind 0 passes the input through, which MergedLiveData relies on to forward source
     * values unchanged; every other kind maps any input, null included, to the shared
     * VoidResult.INSTANCE.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return input;
            default:
                return VoidResult.INSTANCE;
        }
    }

    /**
     * Swallows the exception; nothing is logged or rethrown, so reporting an error here has no
     * effect.
     */
    @Override
    public final void onError(Exception exception) {
    }

    /**
     * Reached only from parseKey when kind is 15. A wrong type URL is rejected before the try
     * block, so it escapes as IllegalArgumentException; the version-0 check throws a
     * GeneralSecurityException that the catch clause does not intercept, so its message reaches
     * the caller. Proto decoding errors and IllegalArgumentException from the builders are turned
     * into a GeneralSecurityException with a fixed message and no cause attached.
     */
    private final ParsedKey parseAesCmacKey(ProtoSerialization protoParameters) throws GeneralSecurityException {
        SecretAccess cmacAccess = SecretAccess.INSTANCE;
        if (protoParameters.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            try {
                AesCmacKey keyProto = AesCmacKey.parseFrom(protoParameters.value, ExtensionRegistryLite.getEmptyRegistry());
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                CipherKeyBuilder parametersBuilder = new CipherKeyBuilder(20);
                parametersBuilder.parameters = null;
                parametersBuilder.keyBytes = null;
                parametersBuilder.idRequirement = MacConstants.DEFAULT_CMAC_VARIANT;
                parametersBuilder.setKeySize(keyProto.getKeyValue().size());
                int tagSize = keyProto.getParams().getTagSize();
                // Accepts tag sizes 10 through 16 inclusive; for example 16 passes, while 9 and 17
                // throw before any parameters are built.
                if (tagSize < 10 || 16 < tagSize) {
                    throw new GeneralSecurityException(Strings.concat(tagSize, "Invalid tag size for AesCmacParameters: "));
                }
                parametersBuilder.keyBytes = tagSize;
                // The variant comes from the serialization's output prefix, and the finished
                // parameters are then handed to a second builder together with the key bytes.
                parametersBuilder.idRequirement = CmacVariants.fromOutputPrefix(protoParameters.outputPrefix);
                CmacParameters parameters = parametersBuilder.buildCmacParameters();
                CipherKeyBuilder keyBuilder = new CipherKeyBuilder(19);
                keyBuilder.keyBytes = null;
                keyBuilder.idRequirement = null;
                keyBuilder.parameters = parameters;
                // The secret bytes are copied out of the proto through SecretAccess.INSTANCE, and
                // the serialization's idRequirement is carried over as is, so key bytes and
                // identifier both come from the same serialized record.
                keyBuilder.keyBytes = SecretBytesUtil.copyFrom(keyProto.getKeyValue().toByteArray(), cmacAccess);
                keyBuilder.idRequirement = protoParameters.idRequirement;
                return keyBuilder.buildCmacKey();
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                throw new GeneralSecurityException("Parsing AesCmacKey failed");
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
    }

    /**
     * Ignores kind and returns the registrar's own component list unchanged.
     */
    @Override
    public final List process(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Ignores kind. The texture is created with name 0 and then detached from any GL context, so
     * it is not tied to a GL thread; its default buffer size is set first so frames delivered into
     * the surface match the requested resolution. The release callback receives both the surface
     * and the texture and is passed along with the executor from ExecutorProvider.get().
     */
    @Override
    public final void onSurfaceRequested(SurfaceRequestHandle request) {
        // Hands out a detached texture sized to the requested resolution.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.provideSurface(surface, ExecutorProvider.get(), new SurfaceReleaseCallback(surface, 0, surfaceTexture));
    }

    /**
     * Dispatches on kind to one parser per Tink key type; every branch returns or throws, so
     * nothing falls through even though default is listed first. Any kind without its own case,
     * including 0 and 12, parses an HmacKey. Each branch throws IllegalArgumentException for a
     * mismatched type URL and GeneralSecurityException for malformed bytes or a non-zero version.
     */
    public ParsedKey parseKey(ProtoSerialization protoParameters) throws GeneralSecurityException {
        switch (this.kind) {
            default:
                SecretAccess hmacAccess = SecretAccess.INSTANCE;
                if (!protoParameters.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKey keyProto = HmacKey.parseFrom(protoParameters.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    DualKeyBuilder parametersBuilder = new DualKeyBuilder(7, false);
                    parametersBuilder.parameters = null;
                    parametersBuilder.firstKey = null;
                    parametersBuilder.secondKey = null;
                    parametersBuilder.idRequirement = MacConstants.DEFAULT_HMAC_VARIANT;
                    // No range check happens in this method before buildHmacParameters; an
                    // IllegalArgumentException from that build or from the HmacFormats conversions
                    // is caught below and reported as a failure to parse the HmacKey.
                    parametersBuilder.parameters = keyProto.getKeyValue().size();
                    parametersBuilder.firstKey = keyProto.getParams().getTagSize();
                    parametersBuilder.secondKey = HmacFormats.toHashType(keyProto.getParams().getHash());
                    parametersBuilder.idRequirement = HmacFormats.toVariant(protoParameters.outputPrefix);
                    HmacParameters parameters = parametersBuilder.buildHmacParameters();
                    CipherKeyBuilder keyBuilder = new CipherKeyBuilder(21);
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    keyBuilder.keyBytes = SecretBytesUtil.copyFrom(keyProto.getKeyValue().toByteArray(), hmacAccess);
                    keyBuilder.idRequirement = protoParameters.idRequirement;
                    return keyBuilder.buildHmacKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
            // Validates the two keys separately before building: the AES-CTR key must be 16, 24 or
            // 32 bytes, the HMAC key at least 16 bytes, and the tag at least 10 bytes. For example
            // a 32-byte AES key with a 15-byte HMAC key fails at the second check. Only proto
            // decoding errors are rewrapped in this branch; the size exceptions are
            // GeneralSecurityException or its subclass and keep their own messages, and an
            // IllegalArgumentException from the builders propagates as is.
            case 6:
                SecretAccess ctrHmacAccess = SecretAccess.INSTANCE;
                if (!protoParameters.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                }
                try {
                    AesCtrHmacAeadKey keyProto = AesCtrHmacAeadKey.parseFrom(protoParameters.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    ParametersBuilder parametersBuilder = new ParametersBuilder(7);
                    parametersBuilder.aesKeySize = null;
                    parametersBuilder.hmacKeySize = null;
                    parametersBuilder.tagSize = null;
                    parametersBuilder.hashType = null;
                    parametersBuilder.variant = AeadVariant.DEFAULT;
                    int aesKeySize = keyProto.getAesCtrKey().getKeyValue().size();
                    if (aesKeySize != 16 && aesKeySize != 24 && aesKeySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                Integer.valueOf(aesKeySize)));
                    }
                    parametersBuilder.aesKeySize = aesKeySize;
                    int hmacKeySize = keyProto.getHmacKey().getKeyValue().size();
                    if (hmacKeySize < 16) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes",
                                Integer.valueOf(hmacKeySize)));
                    }
                    parametersBuilder.hmacKeySize = hmacKeySize;
                    int tagSize = keyProto.getHmacKey().getParams().getTagSize();
                    if (tagSize < 10) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes",
                                Integer.valueOf(tagSize)));
                    }
                    parametersBuilder.tagSize = tagSize;
                    parametersBuilder.hashType = CtrHmacAeadFormats.toHashType(keyProto.getHmacKey().getParams().getHash());
                    parametersBuilder.variant = CtrHmacAeadFormats.toVariant(protoParameters.outputPrefix);
                    CtrHmacAeadParameters parameters = parametersBuilder.build();
                    // Both secrets are copied separately, the AES-CTR key into the first key slot
                    // and the HMAC key into the second.
                    DualKeyBuilder keyBuilder = new DualKeyBuilder(5, false);
                    keyBuilder.firstKey = null;
                    keyBuilder.secondKey = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    keyBuilder.firstKey = SecretBytesUtil.copyFrom(keyProto.getAesCtrKey().getKeyValue().toByteArray(), ctrHmacAccess);
                    keyBuilder.secondKey = SecretBytesUtil.copyFrom(keyProto.getHmacKey().getKeyValue().toByteArray(), ctrHmacAccess);
                    keyBuilder.idRequirement = protoParameters.idRequirement;
                    return keyBuilder.buildCtrHmacAeadKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
                }
            // Accepts AES keys of 16, 24 or 32 bytes and IVs of 12 or 16 bytes; the third
            // EaxParameters argument is fixed at 16 instead of being read from the proto, and the
            // variant comes from the output prefix.
            case 7:
                SecretAccess eaxAccess = SecretAccess.INSTANCE;
                if (!protoParameters.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    AesEaxKey keyProto = AesEaxKey.parseFrom(protoParameters.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int keySize = keyProto.getKeyValue().size();
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                Integer.valueOf(keySize)));
                    }
                    int ivSize = keyProto.getParams().getIvSize();
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                Integer.valueOf(ivSize)));
                    }
                    AeadVariant variant = EaxVariants.fromOutputPrefix(protoParameters.outputPrefix);
                    EaxParameters parameters = new EaxParameters(keySize, ivSize, 16, variant);
                    CipherKeyBuilder keyBuilder = new CipherKeyBuilder(12);
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    keyBuilder.keyBytes = SecretBytesUtil.copyFrom(keyProto.getKeyValue().toByteArray(), eaxAccess);
                    keyBuilder.idRequirement = protoParameters.idRequirement;
                    return keyBuilder.buildEaxKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            // Only the key bytes and version are read from the proto; getParams is never called,
            // and GcmParameters receives the fixed sizes 12 and 16 alongside the checked key
            // length.
            case 8:
                SecretAccess gcmAccess = SecretAccess.INSTANCE;
                if (!protoParameters.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    AesGcmKey keyProto = AesGcmKey.parseFrom(protoParameters.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int keySize = keyProto.getKeyValue().size();
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                Integer.valueOf(keySize)));
                    }
                    AeadVariant variant = GcmVariants.fromOutputPrefix(protoParameters.outputPrefix);
                    GcmParameters parameters = new GcmParameters(keySize, 12, 16, variant);
                    CipherKeyBuilder keyBuilder = new CipherKeyBuilder(13);
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    keyBuilder.keyBytes = SecretBytesUtil.copyFrom(keyProto.getKeyValue().toByteArray(), gcmAccess);
                    keyBuilder.idRequirement = protoParameters.idRequirement;
                    return keyBuilder.buildGcmKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            // Unlike the GCM branch, a 24-byte key is rejected here: only 16 and 32 bytes pass.
            case 9:
                SecretAccess gcmSivAccess = SecretAccess.INSTANCE;
                if (!protoParameters.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    AesGcmSivKey keyProto = AesGcmSivKey.parseFrom(protoParameters.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int keySize = keyProto.getKeyValue().size();
                    if (keySize != 16 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                Integer.valueOf(keySize)));
                    }
                    AeadVariant variant = GcmSivVariants.fromOutputPrefix(protoParameters.outputPrefix);
                    GcmSivParameters parameters = new GcmSivParameters(keySize, variant);
                    CipherKeyBuilder keyBuilder = new CipherKeyBuilder(14);
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    keyBuilder.keyBytes = SecretBytesUtil.copyFrom(keyProto.getKeyValue().toByteArray(), gcmSivAccess);
                    keyBuilder.idRequirement = protoParameters.idRequirement;
                    return keyBuilder.buildGcmSivKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            // This method performs no key-length check; the variant, the copied key bytes and the
            // idRequirement go straight to ChaChaKey.create.
            case 10:
                SecretAccess chaChaAccess = SecretAccess.INSTANCE;
                if (!protoParameters.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaCha20Poly1305Key keyProto = ChaCha20Poly1305Key.parseFrom(protoParameters.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    return ChaChaKey.create(ChaChaVariants.fromOutputPrefix(protoParameters.outputPrefix),
                            SecretBytesUtil.copyFrom(keyProto.getKeyValue().toByteArray(), chaChaAccess), protoParameters.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            // Follows the ChaCha20-Poly1305 branch with the XChaCha20-Poly1305 key type and its
            // own variant table; this method again performs no length check before
            // XChaChaKey.create.
            case 11:
                SecretAccess xChaChaAccess = SecretAccess.INSTANCE;
                if (!protoParameters.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    XChaCha20Poly1305Key keyProto = XChaCha20Poly1305Key.parseFrom(protoParameters.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    return XChaChaKey.create(XChaChaVariants.fromOutputPrefix(protoParameters.outputPrefix),
                            SecretBytesUtil.copyFrom(keyProto.getKeyValue().toByteArray(), xChaChaAccess), protoParameters.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            // Accepts AES-SIV keys of 32, 48 or 64 bytes only.
            case 13:
                SecretAccess sivAccess = SecretAccess.INSTANCE;
                if (!protoParameters.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
                }
                try {
                    AesSivKey keyProto = AesSivKey.parseFrom(protoParameters.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int keySize = keyProto.getKeyValue().size();
                    if (keySize != 32 && keySize != 48 && keySize != 64) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                                Integer.valueOf(keySize)));
                    }
                    OutputPrefixType outputPrefix = protoParameters.outputPrefix;
                    // The variant lookup distinguishes two failures: a prefix absent from
                    // SivVariants.BY_OUTPUT_PREFIX reports its numeric value, while a prefix that
                    // is present but mapped to null reports that no variant is set.
                    Map variants = SivVariants.BY_OUTPUT_PREFIX;
                    if (!variants.containsKey(outputPrefix)) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix.getNumber());
                    }
                    SivVariant variant = (SivVariant) variants.get(outputPrefix);
                    if (variant == null) {
                        throw new GeneralSecurityException("Variant is not set");
                    }
                    SivParameters parameters = new SivParameters(keySize, variant);
                    CipherKeyBuilder keyBuilder = new CipherKeyBuilder(17);
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    keyBuilder.keyBytes = SecretBytesUtil.copyFrom(keyProto.getKeyValue().toByteArray(), sivAccess);
                    keyBuilder.idRequirement = protoParameters.idRequirement;
                    return keyBuilder.buildSivKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesSivKey failed");
                }
            // CMAC parsing lives in a separate private method; this branch only forwards the
            // serialization.
            case 15:
                return parseAesCmacKey(protoParameters);
        }
    }

    /**
     * Kinds 1, 4 and 5 return straight from the named registrar calls, and any unlisted kind
     * returns the object from ExecutorsRegistrar.a.get() cast to ScheduledExecutorService, which
     * throws ClassCastException if that object has another type. Only kind 3 breaks out of the
     * switch, so the code below it runs only for kind 3, with set holding the VersionEntry
     * components fetched from the container.
     */
    @Override
    public Object create(ComponentLookup container) {
        Set set = null;
        switch (this.kind) {
            case 1:
                return FirebaseInstallationsRegistrar.a(container);
            case 3:
                set = container.getSet(QualifiedKey.of(VersionEntry.class));
                break;
            case 4:
                return FirebaseSessionsRegistrar.b(container);
            case 5:
                return FirebaseSessionsRegistrar.a(container);
            default:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
        }
        // Lazily creates the shared registry with double-checked locking.
        VersionRegistry registry = VersionRegistry.instance;
        // The second read inside the lock stops two racing callers from each creating a registry,
        // and the outer check skips locking once the instance exists; every kind-3 result then
        // shares this one registry.
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.instance;
                if (registry == null) {
                    VersionRegistry createdRegistry = new VersionRegistry(0);
                    VersionRegistry.instance = createdRegistry;
                    registry = createdRegistry;
                }
            }
        }
        // Pairs the collected version entries with the shared registry; a new UserAgentSource is
        // created on each call even though the registry is reused.
        return new UserAgentSource(set, registry);
    }

    /**
     * Kind 20 builds a CipherKeyBuilder directly from the context and cipher; every other kind
     * builds the g_2 class instead. Exceptions from either constructor pass to the caller, as the
     * method declares throws Exception.
     */
    @Override
    public CipherKeyBuilder b(Context context, KeyCipherBase keyCipher) throws Exception {
        switch (this.kind) {
            case 20:
                return new CipherKeyBuilder(context, keyCipher);
            default:
                return new com.it_nomads.fluttersecurestorage.ciphers.g_2(context, keyCipher);
        }
    }

    /**
     * Kind 18 builds a KeyCipherBase; every other kind builds c_2. Both branches pass the same
     * context and the same constant 22.
     */
    @Override
    public KeyCipherBase e(Context context) {
        switch (this.kind) {
            case 18:
                return new KeyCipherBase(context, 22);
            default:
                return new com.it_nomads.fluttersecurestorage.ciphers.c_2(context, 22);
        }
    }

    /**
     * The token argument is not read. Kind 12 matches no case in any switch, so apply returns
     * VoidResult.INSTANCE, parseKey parses an HmacKey, create returns the executor, and b and e
     * take their default branches.
     */
    public TinkKeyRegistrarFactory(Token token) {
        kind = 12;
    }
}
