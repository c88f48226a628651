/*
 * Launches MainActivity under Robolectric and checks three things: its application is a
 * DrxApplication, the application's object graph supplies a DefaultClock, and the toolbar title
 * reads Dashboard.
 */
package com.google.android.apps.drx.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;

import com.google.android.apps.drx.android.mainactivity.MainActivity;
import com.google.common.time.Clock;

import dagger.ObjectGraph;

import unnamed.DefaultClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrxApplicationTest {
  @Test public void startsUnderItsApplicationWithTheObjectGraph() {
    MainActivity activity = TestSupport.launch().get();

    // MainActivity's onCreate injected its fields from this graph (they are used right after).
    assertTrue(activity.getApplication() instanceof DrxApplication);
    ObjectGraph graph = ((DrxApplication) activity.getApplication()).getObjectGraph();
    // Only the bound type is checked, so any DefaultClock instance passes.
    assertTrue(graph.get(Clock.class) instanceof DefaultClock);
    assertEquals("Dashboard",
        ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
  }
}
