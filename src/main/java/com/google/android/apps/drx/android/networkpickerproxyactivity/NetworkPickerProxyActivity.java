/*
 * Lets a user pick one of their networks before entering a top-level destination. onCreate injects
 * dependencies from the application's object graph and sets up the layout, toolbar and action bar
 * title. It then reads the email and destination name from the launching intent and starts the
 * network loader, whose callbacks fill the list and forward the choice to ActivityStarter.
 */
package com.google.android.apps.drx.android.networkpickerproxyactivity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.android.apps.drx.android.common.HasObjectGraph;
import com.google.android.apps.drx.android.menulifecycle.ActionBarLifecycle;
import com.google.android.apps.drx.android.navigation.ActivityStarter;
import com.google.android.apps.drx.android.navigation.TopLevelActivityNavigation;
import com.google.android.apps.drx.android.server.DataProviderFactory;
import com.google.android.libraries.stitch.lifecycle.appcompat.ObservableActionBarActivity;

import javax.inject.Inject;

/**
 * Activity to show a list of networks for selection.
 */
public final class NetworkPickerProxyActivity extends ObservableActionBarActivity {

  @Inject
  DataProviderFactory dataProviderFactory;
  @Inject
  ActivityStarter activityStarter;

  String userEmail;
  TopLevelActivityNavigation navigation;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((HasObjectGraph) getApplication()).getObjectGraph().inject(this);

    setContentView(R$layout.activityLayout);

    Toolbar toolbar = (Toolbar) findViewById(R$id.toolbar);
    setSupportActionBar(toolbar);

    lifecycleHelper.register(
        new ActionBarLifecycle(this, this.getString(R$string.actionBarTitle)));

    userEmail = getIntent().getStringExtra("USER_EMAIL");
    // valueOf throws if the extra is missing or is not a constant name;
    // ActivityStarterImpl.startForAccount writes this extra with name().
    navigation =
        TopLevelActivityNavigation.valueOf(getIntent().getStringExtra(
            "TOP_LEVEL_ACTIVITY_NAVIGATION_NAME"));

    getSupportLoaderManager().initLoader(
        R$id.userNetworkLoaderId, null, new NetworkPickerProxyActivity$UserNetworkLoaderCallbacks(this));

  }
}
