package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

import common.CipherKeyBuilder;
import common.KeyCipherBase;

/**
 * Stand-in for the secure storage plugin's default storage cipher.
 */
public class g_2 extends CipherKeyBuilder {
    public g_2(Context context, KeyCipherBase keyCipher) {
        super(context, keyCipher);
    }
}
