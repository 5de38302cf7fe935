package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

import common.KeyCipherBase;

/**
 * Stand-in for the secure storage plugin's key-cipher factory.
 */
public interface f {
    KeyCipherBase e(Context context);
}
