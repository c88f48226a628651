/*
 * Empty holder class whose private constructor prevents any instance.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

public final class NetworkProto {
  private NetworkProto() {}
}
