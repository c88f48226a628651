/*
 * Loader callbacks that fetch the networks available to the picker activity's user and turn them
 * into a tappable list. onCreateLoader builds a UserNetworkLoader from the activity's injected
 * data provider factory and the user's email. onLoadFinished hides the progress view, then either
 * shows an error toast or fills the list with one name per network. A tap starts the stored
 * destination for a user built from the email and the chosen network's code. All inputs are read
 * from the activity's fields, so those fields must be set before initLoader runs.
 */
package com.google.android.apps.drx.android.networkpickerproxyactivity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.android.apps.drx.android.user.DrxUser;
import com.google.android.apps.drx.android.userauthlifecycle.UserNetworkLoader;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import unnamed.Network;

class NetworkPickerProxyActivity$UserNetworkLoaderCallbacks
      implements LoaderCallbacks<AsyncResult<ImmutableList<Network>>> {

    final NetworkPickerProxyActivity activity;

    NetworkPickerProxyActivity$UserNetworkLoaderCallbacks(NetworkPickerProxyActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onLoadFinished(
        Loader<AsyncResult<ImmutableList<Network>>> loader,
        final AsyncResult<ImmutableList<Network>> result) {
      activity.findViewById(R$id.progressView).setVisibility(View.GONE);
      final ListView networkList = (ListView) activity.findViewById(R$id.networkList);
      if (result.exception.isPresent()) {
        Toast.makeText(activity, R$string.networkErrorMessage, Toast.LENGTH_LONG).show();
      } else {
        // Lists.transform returns a lazy view, so names are computed as the adapter asks for them.
        // A network with a null or empty display name shows its code instead; for example,
        // displayName "" with code "123" is shown as "123".
        List<String> networkNames = Lists.transform(result.value.get(),
            new Function<Network, String>() {
              @Override
              public String apply(Network network) {
                return Strings.isNullOrEmpty(network.displayName)
                    ? network.networkCode
                    : network.displayName;
              }
            });

        networkList.setAdapter(
            new ArrayAdapter<>(
                activity, android.R.layout.simple_list_item_1, networkNames));
        networkList.setOnItemClickListener(
            new OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the names came from, so row n selects network n.
                activity.activityStarter.startForUser(
                    activity,
                    activity.navigation,
                    new DrxUser(
                        activity.userEmail,
                        result.value.get().get(position).networkCode));
              }
            });
      }
    }

    @Override
    public Loader<AsyncResult<ImmutableList<Network>>> onCreateLoader(int id, Bundle args) {
      return new UserNetworkLoader(
          activity.dataProviderFactory
              .createNetworkDataProvider(
                  activity,
                  activity.userEmail,
                  null,
                  false,
                  null),
          activity,
          activity.userEmail);
    }

    @Override
    public void onLoaderReset(Loader<AsyncResult<ImmutableList<Network>>> loader) {}
  }
