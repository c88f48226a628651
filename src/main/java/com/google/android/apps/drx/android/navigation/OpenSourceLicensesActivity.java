/*
 * Displays the bundled licenses page by making a WebView the whole content view and loading the
 * HTML file from the app's assets.
 */
package com.google.android.apps.drx.android.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a list of all the open source licenses
 */
public class OpenSourceLicensesActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    setContentView(webView);
    webView.loadUrl("file:///android_asset/licenses.html");
  }

}
