package com.google.android.apps.drx.android.settingsactivity;

public final class R {
}
