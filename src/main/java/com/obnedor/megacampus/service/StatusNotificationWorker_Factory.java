/*
 * Creates StatusNotificationWorker objects from a caller-supplied Context and WorkerParameters
 * plus a RemoteAuthDataSource taken from a provider. It does not implement Factory, because get
 * needs those two runtime arguments. The assisted-factory implementation calls get, and get passes
 * everything on to the static newInstance.
 */
package com.obnedor.megacampus.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.obnedor.megacampus.pay.datasource.auth.RemoteAuthDataSource;

import javax.inject.Provider;

public final class StatusNotificationWorker_Factory {
  private final Provider<RemoteAuthDataSource> remoteAuthDataSourceProvider;

  public StatusNotificationWorker_Factory(
      Provider<RemoteAuthDataSource> remoteAuthDataSourceProvider) {
    this.remoteAuthDataSourceProvider = remoteAuthDataSourceProvider;
  }

  public StatusNotificationWorker get(Context context, WorkerParameters workerParams) {
    // A RemoteAuthDataSource is requested from the provider on each call, after the runtime
    // arguments are known.
    return newInstance(context, workerParams, remoteAuthDataSourceProvider.get());
  }

  public static StatusNotificationWorker_Factory create(
      Provider<RemoteAuthDataSource> remoteAuthDataSourceProvider) {
    return new StatusNotificationWorker_Factory(remoteAuthDataSourceProvider);
  }

  public static StatusNotificationWorker newInstance(Context context,
      WorkerParameters workerParams, RemoteAuthDataSource remoteAuthDataSource) {
    return new StatusNotificationWorker(context, workerParams, remoteAuthDataSource);
  }
}
