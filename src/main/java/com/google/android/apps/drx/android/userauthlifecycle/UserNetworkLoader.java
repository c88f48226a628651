package com.google.android.apps.drx.android.userauthlifecycle;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.android.apps.drx.android.server.NetworkDataProvider;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.io.ByteStreams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.HashedEmail;
import unnamed.Network;

/**
 * An {@link AsyncTaskLoader} that fetches the list of user's networks from the server, persists
 * them to the disk and returns the new list.
 */
public final class UserNetworkLoader
    extends AsyncTaskLoader<AsyncResult<ImmutableList<Network>>> {
  /**
   * One file holds cached networks for every user who has loaded on this device, keyed by hashed
   * email; a refresh replaces only the current user's entries.
   */
  public static final String CACHED_NETWORKS_FILE_NAME = "user_cached_networks.pb";
  /**
   * Converts a {@link NetworkProto$Network} to a {@link Network}.
   */
  private static final Function<NetworkProto$Network, Network> PROTO_TO_NETWORK =
      new Function<NetworkProto$Network, Network>() {
        @Override
        public Network apply(NetworkProto$Network networkProto) {
          Network network = new Network();
          network.id = networkProto.getId();
          network.displayName = networkProto.getDisplayName();
          network.networkCode = networkProto.getNetworkCode();
          return network;
        }
      };
  /**
   * A function that extracts a hashed user email from a {@link NetworkProto$Network}.
   */
  private static final Function<NetworkProto$Network, HashedEmail> GET_USER_EMAIL =
      new Function<NetworkProto$Network, HashedEmail>() {
        @Override
        public HashedEmail apply(NetworkProto$Network network) {
          return network.getHashedUserEmail();
        }
      };
  private static final String TAG = UserNetworkLoader.class.getSimpleName();

  private final NetworkDataProvider dataProvider;
  /**
   * Tags this user's entries in the shared cache file; only the digest is stored, never the email
   * itself.
   */
  final HashedEmail hashedUserEmail;

  /**
   * Converts a {@link Network} to a {@link NetworkProto$Network}.
   */
  private final Function<Network, NetworkProto$Network> NETWORK_TO_PROTO =
      new Function<Network, NetworkProto$Network>() {
        @Override
        public NetworkProto$Network apply(Network network) {
          // Stamps each proto with this loader's hashed email, which is why this function is an
          // instance field; a null display name is written as an empty string.
          return new NetworkProto$Network()
              .setDisplayName(Optional.fromNullable(network.displayName).or(""))
              .setId(network.id)
              .setNetworkCode(network.networkCode)
              .setHashedUserEmail(hashedUserEmail);
        }
      };

  public UserNetworkLoader(NetworkDataProvider dataProvider, Context context, String userEmail) {
    super(context);
    try {
      // A null userEmail fails here with NullPointerException.
      hashedUserEmail = HashedEmail.fromBytes(MessageDigest.getInstance("MD5").digest(
          userEmail.getBytes()));
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform is required to provide MD5, so this branch is not expected to run.
      throw new RuntimeException(e);
    }
    this.dataProvider = dataProvider;
  }

  @Override
  public void onStartLoading() {
    // Loads again on every start, even after a result was delivered, so each start issues a server
    // call.
    forceLoad();
  }

  /**
   * Reads the cached file containing proto networks and extracts them as a {@link HashMultimap}
   * mapping users to their cached networks. If the file can't be read, returns an empty
   * {@link HashMultimap}.
   */
  private Multimap<HashedEmail, NetworkProto$Network> readNetworks() {
    NetworkProto$Networks networks;
    FileInputStream in = null;
    try {
      in = getContext().openFileInput(CACHED_NETWORKS_FILE_NAME);
      if (in == null) {
        throw new IOException("Unable to open file: " + CACHED_NETWORKS_FILE_NAME);
      }
      networks = NetworkProto$Networks.parseFrom(ByteStreams.toByteArray(in));
      // Multimaps.index returns an immutable multimap; copying it into a HashMultimap lets
      // loadInBackground remove and add entries.
      return HashMultimap.create(Multimaps.index(networks.getNetworkList(), GET_USER_EMAIL));
    } catch (IOException e) {
      // If there is no saved version of networks, initialize an empty list and it will be filled
      // after fetching new networks.
      return HashMultimap.create();
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          Log.e(TAG, "Failed to close the stream.", e);
        }
      }
    }
  }

  /**
   * Writes a fresh list of networks to the file storage.
   */
  private void writeNetworks(Iterable<NetworkProto$Network> newNetworks) {
    NetworkProto$Networks allNetworks;
    FileOutputStream out = null;
    try {
      // MODE_PRIVATE truncates the file, so every write replaces the whole cache for all users.
      out = getContext().openFileOutput(CACHED_NETWORKS_FILE_NAME, Context.MODE_PRIVATE);
      allNetworks = new NetworkProto$Networks();
      for (NetworkProto$Network network : newNetworks) {
        allNetworks.addNetwork(network);
      }
      out.write(allNetworks.toByteArray());
    } catch (IOException e) {
      // Write failures are only logged; the caller still returns the freshly fetched list.
      Log.e(TAG, "Failed to cache new list of networks.", e);
    } catch (NullPointerException e) {
      Log.e(TAG, "Failed to open file stream.", e);
    } finally {
      try {
        if (out != null) {
          out.close();
        }
      } catch (IOException e) {
        Log.e(TAG, "Failed to close the stream.", e);
      }
    }
  }

  /**
   * Fetches the list of user's networks from the server, persists them to the disk and returns
   * this list. If the server call fails with an {@link IOException}, returns the networks that
   * are cached in the file storage for the given user.
   */
  @Override
  public AsyncResult<ImmutableList<Network>> loadInBackground() {
    AsyncResult<ImmutableList<Network>> result;
    try {
      ImmutableList<Network> newNetworks = ImmutableList.copyOf(dataProvider.getNetworks());

      // The cache is read only after the server call succeeds, so a failed fetch never rewrites
      // the file.
      // Loaders of other users may run at once (the background refresh loads accounts in
      // parallel), so the file is read and rewritten under one lock.
      synchronized (UserNetworkLoader.class) {
        Multimap<HashedEmail, NetworkProto$Network> allNetworks = readNetworks();
        // Discard old networks.
        if (allNetworks.containsKey(hashedUserEmail)) {
          allNetworks.removeAll(hashedUserEmail);
        }

        // The transform is lazy; putAll materializes it with this user's hashed email.
        allNetworks.putAll(hashedUserEmail, Iterables.transform(newNetworks, NETWORK_TO_PROTO));
        // Writes every user's networks, not only this user's, because the file is rewritten in
        // full.
        writeNetworks(allNetworks.values());
      }
      result = new AsyncResult<>(newNetworks);
    } catch (IOException e) {
      // The cached-networks fallback applies only to IOException; readNetworks never throws one
      // because it handles its own.
      Multimap<HashedEmail, NetworkProto$Network> allNetworks = readNetworks();
      // If there are no cached networks then return the IOException defining that it was caused by
      // the server call.
      result = !allNetworks.containsKey(hashedUserEmail)
          ? new AsyncResult<ImmutableList<Network>>(e)
          : new AsyncResult<ImmutableList<Network>>(
              ImmutableList.copyOf(Iterables.transform(allNetworks.get(hashedUserEmail),
                  PROTO_TO_NETWORK)));
    } catch (Exception e) {
      // Any other exception is returned as an error without consulting the cache.
      result = new AsyncResult<ImmutableList<Network>>(e);
    }
    return result;
  }
}
