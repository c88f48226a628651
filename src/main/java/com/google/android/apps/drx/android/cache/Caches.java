/*
 * Holds an Android Context for cache code and has no other state.
 */
package com.google.android.apps.drx.android.cache;

import android.content.Context;

public class Caches {
    public final Context context;

    public Caches(Context context) {
        this.context = context;
    }
}
