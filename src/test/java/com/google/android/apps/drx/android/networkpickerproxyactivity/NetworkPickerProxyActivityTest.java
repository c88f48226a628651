/*
 * Tests the network picker proxy activity, opened the same way the drawer opens it:
 * ActivityStarterImpl starts it from a plain host activity, and the picker is then built from the
 * intent that was recorded. The picker lists the test server's networks and shows the network code
 * when a network has no display name. Tapping a network starts the target activity with the
 * account and that network's code, and a failed load shows the network error toast.
 */
package com.google.android.apps.drx.android.networkpickerproxyactivity;

import static com.google.android.apps.drx.android.TestSupport.addAccount;
import static com.google.android.apps.drx.android.TestSupport.context;
import static com.google.android.apps.drx.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.android.navigation.TopLevelActivityNavigation;
import com.google.android.apps.drx.android.navigation.impl.ActivityStarterImpl;
import com.google.android.apps.drx.android.settingsactivity.SettingsActivity;
import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.common.base.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkPickerProxyActivityTest {
  private ApiServer server;

  @Before public void startServer() throws Exception {
    server = TestSupport.startServer();
  }

  @After public void stopServer() {
    server.stop();
  }

  @Test public void listsTheNetworksAndStartsTheActivityForTheTappedOne() throws Exception {
    // Removes the display name of network 2002 from the server's store while holding the store's
    // lock; the list must then show that network by its code.
    synchronized (server.store) {
      server.store.getJSONObject("networks").getJSONObject("2002").remove("displayName");
    }
    NetworkPickerProxyActivity picker = start("alice@example.com");
    ListView list = (ListView) picker.findViewById(R$id.networkList);
    assertEquals(2, list.getCount());
    assertEquals("Alice Test Network", list.getItemAtPosition(0));
    assertEquals("2002", list.getItemAtPosition(1));

    // Position 1 is the network without a name; since start asked for SETTINGS, the picker opens
    // SettingsActivity with code "2002".
    list.performItemClick(null, 1, list.getItemIdAtPosition(1));
    Intent started = shadowOf(picker).getNextStartedActivity();
    assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("alice@example.com", started.getStringExtra("USER_EMAIL"));
    assertEquals("2002", started.getStringExtra("NETWORK_CODE"));
  }

  @Test public void aFailedLoadShowsTheToast() {
    // This account is added to the device, but the test expects the server's load for it to fail.
    start("stranger@example.com");
    assertEquals(context().getString(R$string.networkErrorMessage),
        ShadowToast.getTextOfLatestToast());
  }

  /** Opens the picker as the drawer does before a network is chosen, and waits for the load. */
  private static NetworkPickerProxyActivity start(String email) {
    // The progress view becoming GONE marks the end of loading whether it succeeded or failed,
    // which is why the failing test can use this same helper.
    addAccount(email);
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    new ActivityStarterImpl().startForAccount(host, TopLevelActivityNavigation.SETTINGS, email);
    final NetworkPickerProxyActivity picker = Robolectric.buildActivity(
        NetworkPickerProxyActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    waitFor(new Supplier<Boolean>() {
      @Override public Boolean get() {
        return picker.findViewById(R$id.progressView).getVisibility() == View.GONE;
      }
    });
    return picker;
  }
}
