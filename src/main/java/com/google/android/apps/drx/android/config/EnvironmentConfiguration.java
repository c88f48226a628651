/*
 * Reads the bundled config/config.properties asset once, through the injected singleton, and
 * exposes four immutable settings for the mobile API. A missing or unreadable asset yields an
 * empty Properties, so every field falls back to its default: both booleans false and both URL
 * parts the built-in values.
 */
package com.google.android.apps.drx.android.config;

import android.content.Context;

import com.google.android.apps.drx.android.common.ApplicationContext;
import com.google.common.base.Optional;
import com.google.common.io.Closeables;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class holds the mobile environment configuration.
 */
@Singleton
public class EnvironmentConfiguration {
  public final boolean useFakeApi;
  public final String rootUrl;
  public final String servicePath;
  public final boolean useIcs;

  @Inject
  EnvironmentConfiguration(@ApplicationContext Context context) {
    // On an empty Properties the getProperty calls below return null, and Boolean.valueOf(null) is
    // false.
    Properties properties = loadProperties(context).or(new Properties());
    useFakeApi = Boolean.valueOf(properties.getProperty("use_fake_api"));
    // containsKey, not a null check, decides here: a key present in the file wins over the default
    // whatever its value.
    rootUrl = properties.containsKey("root_url")
        ? properties.getProperty("root_url")
        // Default root URL of the mobile api.
        : "https://service-root.example";
    servicePath = properties.containsKey("service_path")
        ? properties.getProperty("service_path") : "_ah/api/drxmobile/v1/";
    useIcs = Boolean.valueOf(properties.getProperty("use_ics"));
  }

  /** Returns a properties object from the config file. */
  private static Optional<Properties> loadProperties(Context context) {
    InputStream inputStream = null;
    try {
      inputStream = context.getAssets().open("config/config.properties");
      Properties properties = new Properties();
      properties.load(inputStream);
      return Optional.of(properties);
    } catch (IOException e) {
      return Optional.absent();
    } finally {
      if (inputStream != null) {
        Closeables.closeQuietly(inputStream);
      }
    }
  }
}
