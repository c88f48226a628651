/*
 * Dagger binding for the people Graph key that returns PeopleImages.graph through
 * DrxModule.provideGraph; although it is not a singleton, each call reads the same static field.
 */
package com.google.android.apps.drx.android;

import javax.inject.Provider;

import dagger.internal.ProvidesBinding;

public final class DrxModule$$ModuleAdapter$ProvideGraphProvidesAdapter 
	extends ProvidesBinding 
	implements Provider {
	private final DrxModule module;

	public DrxModule$$ModuleAdapter$ProvideGraphProvidesAdapter(DrxModule module) {
		super("com.google.android.gms.people.Graph", false, "com.google.android.apps.drx.android.DrxModule", "provideGraph");
    this.module = module;
    
		setLibrary(true);
	}

	@Override
	public final Object get() {
		return DrxModule.provideGraph();
	}
}
