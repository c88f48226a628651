package com.google.android.apps.drx.android.common;

import dagger.ObjectGraph;

/**
 * Interface for exposing an object graph.
 */
public interface HasObjectGraph {
    /**
     * DrxApplication returns null here until its onCreate has run.
     */
    ObjectGraph getObjectGraph();
}
