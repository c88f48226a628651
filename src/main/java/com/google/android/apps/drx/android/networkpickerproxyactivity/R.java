package com.google.android.apps.drx.android.networkpickerproxyactivity;

/**
 * Stub for the generated resource class.
 */
public final class R {

}
