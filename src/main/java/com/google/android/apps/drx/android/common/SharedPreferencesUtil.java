/*
 * Opens the app's private SharedPreferences files: one app-level file named preferences and one
 * file per user, named from that user's hash.
 */
package com.google.android.apps.drx.android.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.drx.android.user.DrxUser;

public class SharedPreferencesUtil {

    /**
     * Returns an app-level SharedPreferences instance.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static String getPreferencesFileName(DrxUser forUser) {
        // The hash is placed before the shared name, so a hash of abc gives the file
        // abcpreferences.
        return forUser.computeHash() + "preferences";
    }

    /**
     * Returns user-specific preferences.
     */
    public static SharedPreferences getUserPreferences(Context context, DrxUser forUser) {
        return context.getSharedPreferences(getPreferencesFileName(forUser), Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        // Edits the app-level file, not any user file, and the caller must apply or commit the
        // returned editor.
        return getPreferences(context).edit();
    }
}
