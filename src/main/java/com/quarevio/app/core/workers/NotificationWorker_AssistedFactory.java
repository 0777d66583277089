/*
 * Marks an assisted factory through which NotificationWorker instances are created for WorkManager
 * via Hilt.
 */
package com.quarevio.app.core.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NotificationWorker_AssistedFactory extends WorkerAssistedFactory<NotificationWorker> {
}
