package com.obnedor.megacampus.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * The factory for the hilt worker.
 */
@AssistedFactory
public interface StatusNotificationWorker_AssistedFactory extends
    WorkerAssistedFactory<StatusNotificationWorker> {
}
