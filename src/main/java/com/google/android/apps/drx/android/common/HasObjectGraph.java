package com.google.android.apps.drx.android.common;

import unnamed.InjectionGraph;

/**
 * Interface for exposing an object graph.
 */
public interface HasObjectGraph {
    /**
     * DrxApplication returns null here until its onCreate has run.
     */
    InjectionGraph getObjectGraph();
}
