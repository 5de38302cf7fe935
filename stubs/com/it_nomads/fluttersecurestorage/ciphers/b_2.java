package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

import common.CipherKeyBuilder;
import common.KeyCipherBase;

/**
 * Stand-in for the secure storage plugin's storage-cipher factory.
 */
public interface b_2 {
    CipherKeyBuilder b(Context context, KeyCipherBase keyCipher) throws Exception;
}
