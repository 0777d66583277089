package com.quarevio.app.core.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.HomeRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Enqueued by FirebaseMessageService for each push it shows: reports to the server that the
 * notification with the "notificationClientId" input was received. A failed call is retried.
 */
@HiltWorker
class NotificationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val homeRepository: HomeRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val notificationClientId = inputData.getInt("notificationClientId", 0)
        return when (homeRepository.notificationReceived(notificationClientId)) {
            is DataResult.Success -> Result.success()
            is DataResult.Error -> Result.retry()
        }
    }
}
