/*
 * Holds a single compile-time-constant identifier, for the raw resource gtm_analytics.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

public final class R$raw {
    public static final int gtm_analytics = 2131099648;
}
