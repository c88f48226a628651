package com.google.android.apps.drx.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;

import com.google.android.apps.drx.android.mainactivity.MainActivity;
import com.google.android.apps.drx.android.navigation.ActivityStarter;
import com.google.android.apps.drx.android.navigation.impl.ActivityStarterImpl;
import com.google.android.apps.drx.android.server.DataProviderFactory;
import com.google.android.gms.analytics.Tracker;
import com.google.common.time.Clock;

import dagger.ObjectGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrxApplicationTest {
  @Test public void startsUnderItsApplicationWithTheObjectGraph() {
    MainActivity activity = TestSupport.launch().get();

    assertTrue(activity.getApplication() instanceof DrxApplication);
    ObjectGraph graph = ((DrxApplication) activity.getApplication()).getObjectGraph();
    assertTrue(graph.get(ActivityStarter.class) instanceof ActivityStarterImpl);
    assertNotNull(graph.get(Clock.class).a());
    assertNotNull(graph.get(Tracker.class));
    // @Inject classes come through Dagger's reflection fallback.
    assertSame(graph.get(DataProviderFactory.class).configuration,
        graph.get(DataProviderFactory.class).configuration);
    assertEquals("Dashboard",
        ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
  }
}
