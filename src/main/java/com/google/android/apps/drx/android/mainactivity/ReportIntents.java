/*
 * Builds ACTION_VIEW intents that open a report page for a network, one keyed by rid and one by
 * lid. Each joins a fixed base URL, the network code, a fragment path and the ID, then sets the
 * parsed URI as the intent data.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Intent;
import android.net.Uri;

public class ReportIntents {
  public static Intent createRidReportIntent(final String networkCode, final Long reportId) {
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    // String.valueOf maps a null reportId to the text "null" rather than throwing. The builder
    // capacity 47 is the combined length of the two fixed pieces, 27 for the base URL and 20 for
    // the fragment. With network code 1234 and ID 56 the result is exactly 4 + 47 + 2 = 53
    // characters, so the builder never grows.
    final String idString = String.valueOf(reportId);
    // @formatter:off
    final String url = new StringBuilder(String.valueOf(networkCode).length() + 47 + String.valueOf(idString).length()).
        append("https://www.google.com/dfp/").
        append(networkCode).
        append("#reports/report/rid=").
        append(idString).
        toString();
    // @formatter:on
    return intent.setData(Uri.parse(url));
  }

  public static Intent createLidReportIntent(final String networkCode, final Long reportId) {
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    // Built the same way as the rid intent but with lid= in the fragment; for network 1234 and ID
    // 56 the fragment becomes #reports/report/lid=56.
    final String idString = String.valueOf(reportId);
    // @formatter:off
    final String url = new StringBuilder(String.valueOf(networkCode).length() + 47 + String.valueOf(idString).length()).
        append("https://www.google.com/dfp/").
        append(networkCode).
        append("#reports/report/lid=").
        append(idString).
        toString();
    // @formatter:on
    return intent.setData(Uri.parse(url));
  }
}
