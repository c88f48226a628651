package com.google.android.apps.drx.android.navigation;

/**
 * Stub for the generated resource class.
 */
public final class R {

}
