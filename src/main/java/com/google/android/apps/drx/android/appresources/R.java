package com.google.android.apps.drx.android.appresources;

/**
 * Resources from the app module.
 */
public final class R {
}
