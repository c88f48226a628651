package com.google.android.apps.drx.android.mainactivity;

import static com.google.android.apps.drx.android.TestSupport.addAccount;
import static com.google.android.apps.drx.android.TestSupport.launch;
import static com.google.android.apps.drx.android.TestSupport.texts;
import static com.google.android.apps.drx.android.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView.LoadingState;
import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.common.base.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private ApiServer server;

  @Before public void startServer() throws Exception {
    server = TestSupport.startServer();
  }

  @After public void stopServer() {
    server.stop();
  }

  @Test public void showsTheSignedInUsersCards() {
    addAccount("bob@example.com");
    final MainActivity activity = launch().get();
    waitFor(new Supplier<Boolean>() {
      @Override public Boolean get() {
        return activity.loadingStateView.state == LoadingState.LOADING_FINISHED
            && !activity.swipeRefreshLayout.isRefreshing();
      }
    });
    System.out.println(texts(activity.getWindow().getDecorView()));
  }
}
