/*
 * Pairs an Android context with an int kind in final fields and has no behaviour of its own.
 */
package common;

import android.content.Context;

/**
 * The key cipher of the secure storage, made for a context.
 */
public class KeyCipherBase {
    public final Context context;
    public final int kind;

    public KeyCipherBase(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
