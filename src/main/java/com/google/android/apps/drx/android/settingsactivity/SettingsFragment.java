/*
 * Preference screen whose values live in a file named from the user described by the hosting
 * activity's intent.
 */
package com.google.android.apps.drx.android.settingsactivity;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.google.android.apps.drx.android.common.SharedPreferencesUtil;

public final class SettingsFragment extends PreferenceFragment {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The file name is set before inflating so the inflated preferences read and write that file.
    getPreferenceManager().setSharedPreferencesName(SharedPreferencesUtil.getPreferencesFileName(
        SettingsActivity.beginLaunch(getActivity().getIntent())));
    addPreferencesFromResource(R$xml.preferences);
  }
}
