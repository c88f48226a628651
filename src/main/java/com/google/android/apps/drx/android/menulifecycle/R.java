package com.google.android.apps.drx.android.menulifecycle;

public final class R {}
