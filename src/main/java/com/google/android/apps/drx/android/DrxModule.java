/*
 * Dagger module that supplies app-wide objects. The context, Tracker and GoogleApiClient bindings
 * read the stored context. The clock, graph and activity-starter providers are static and use no
 * instance state.
 */
package com.google.android.apps.drx.android;

import android.content.Context;

import com.google.android.apps.drx.android.navigation.ActivityStarter;
import com.google.android.apps.drx.android.navigation.impl.ActivityStarterImpl;
import com.google.android.gms.people.Graph;
import com.google.common.time.Clock;

import dagger.Provides;

import unnamed.DefaultClock;
import unnamed.PeopleImages;

@dagger.Module
public class DrxModule {

    /**
     * Package-private so the binding adapters in this package can read it directly.
     */
    final Context context;

    public DrxModule(Context context) {
        this.context = context;
    }

    @Provides
    static Clock provideClock() {
        return new DefaultClock();
    }
    
    @Provides
    static Graph provideGraph() {
        return PeopleImages.graph;
    }

    @Provides
    static ActivityStarter provideActivityStarter() {
        return new ActivityStarterImpl();
    }
}
