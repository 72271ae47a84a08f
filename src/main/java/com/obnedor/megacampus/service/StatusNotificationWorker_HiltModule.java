package com.obnedor.megacampus.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the given worker factory in the worker factory map in hilt.
 */
@dagger.Module
public interface StatusNotificationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.obnedor.megacampus.service.StatusNotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(StatusNotificationWorker_AssistedFactory factory);
}
