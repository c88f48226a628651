/*
 * Application entry point that sets up Play Services support at startup and then builds the Dagger
 * object graph from one DrxModule wrapping the application context. Other components reach that
 * graph through getObjectGraph.
 */
package com.google.android.apps.drx.android;

import android.app.Application;

import com.google.android.apps.drx.android.common.HasObjectGraph;

import dagger.ObjectGraph;

import unnamed.IntentResult;
import unnamed.PlayServicesErrors;
import unnamed.PlayServicesSetup;
import unnamed.PlayServicesUnavailableException;

public class DrxApplication extends Application implements HasObjectGraph {
    private ObjectGraph objectGraph;
    
    public DrxApplication() {
    }
    
    @Override
    public final ObjectGraph getObjectGraph() {
        // Null until onCreate has built the graph.
        return objectGraph;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
			PlayServicesSetup.install(this);
		} catch (IntentResult e) {
			PlayServicesErrors.show(e.resultCode, this);
		} catch (PlayServicesUnavailableException e) {
			throw new RuntimeException(e);
		}

        objectGraph = ObjectGraph.create(
                new Object[] {new DrxModule(getApplicationContext())});
    }

}
