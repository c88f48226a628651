/*
 * Holds a single compile-time-constant identifier, for the menu resource main.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

public final class R$menu {
    public static final int main = 2131623936;
}
