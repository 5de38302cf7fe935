package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

import common.KeyCipherBase;

/**
 * Stand-in for the secure storage plugin's default key cipher.
 */
public class c_2 extends KeyCipherBase {
    public c_2(Context context, int kind) {
        super(context, kind);
    }
}
