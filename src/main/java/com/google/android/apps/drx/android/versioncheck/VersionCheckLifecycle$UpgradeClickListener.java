/*
 * Dialog button listener that opens the store details page for the running app's own package
 * through an ACTION_VIEW intent.
 */
package com.google.android.apps.drx.android.versioncheck;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OnClickListener that sends the user to the app's update page.
 */
class VersionCheckLifecycle$UpgradeClickListener implements DialogInterface.OnClickListener {
    private VersionCheckLifecycle lifecycle;

    VersionCheckLifecycle$UpgradeClickListener(VersionCheckLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * The dialog and which arguments are ignored, so the result is the same whichever button this
     * is attached to.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Presizes the builder to the package name length plus 27, which covers the 20-character
        // prefix; capacity only sizes the buffer.
        Intent intent =
            new Intent(Intent.ACTION_VIEW,
                    Uri.parse(new StringBuilder(String.valueOf(lifecycle.activity.getPackageName()).length() + 27).append(
                            "market://details?id=").append(lifecycle.activity.getPackageName()).toString()));
        lifecycle.activity.startActivity(intent);
    }
}
