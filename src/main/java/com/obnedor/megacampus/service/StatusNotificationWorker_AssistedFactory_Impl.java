/*
 * Implements StatusNotificationWorker_AssistedFactory by forwarding each create call to
 * StatusNotificationWorker_Factory. That factory combines the runtime Context and WorkerParameters
 * with an injected dependency. Each static method wraps a new implementation in an InstanceFactory
 * and returns it as either a javax.inject Provider or a dagger.internal Provider. Every get on
 * that provider then returns the same implementation object.
 */
package com.obnedor.megacampus.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StatusNotificationWorker_AssistedFactory_Impl implements StatusNotificationWorker_AssistedFactory {
  private final StatusNotificationWorker_Factory delegateFactory;

  StatusNotificationWorker_AssistedFactory_Impl(StatusNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StatusNotificationWorker create(Context context, WorkerParameters workerParameters) {
    // The context and worker parameters come from the caller when the work is created; the
    // delegate supplies the injected part.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<StatusNotificationWorker_AssistedFactory> create(
      StatusNotificationWorker_Factory delegateFactory) {
    return InstanceFactory
        .create(new StatusNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<StatusNotificationWorker_AssistedFactory> createFactoryProvider(
      StatusNotificationWorker_Factory delegateFactory) {
    return InstanceFactory
        .create(new StatusNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
