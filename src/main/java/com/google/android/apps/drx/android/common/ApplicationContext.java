package com.google.android.apps.drx.android.common;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for {@link android.content.Context} requested in contexts where an application context
 * will be injected.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
@Documented
public @interface ApplicationContext {
}
