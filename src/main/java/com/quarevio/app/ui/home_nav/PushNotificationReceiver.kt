/*
 * Listens for local broadcasts, and acts only on those flagged as push-originated. For those, it
 * marks the pending notification viewed, resets its action ids, clears the shared notification
 * state and sets the UI state's processed flag.
 */
package com.quarevio.app.ui.home_nav

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.quarevio.app.domain.home.model.NotificationData

class PushNotificationReceiver(
  private val notificationData: NotificationData?,
  private val notification: MutableState<NotificationData?>,
  private val homeUiState: HomeViewModel.UiState,
) : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    // A null intent or a missing extra counts as not a push, so nothing changes.
    val wasPushNotification = intent?.getBooleanExtra("isPushOrigin", false) ?: false
    if (wasPushNotification) {
      // A push arrived: mark the pending notification as handled and clear it
      notificationData?.viewed = true
      notificationData?.notificationActionId = 0
      // The id is reset on the current object before the state is nulled, because after that this
      // code can no longer reach it.
      notification.value?.notificationActionId = 0
      notification.value = null
      homeUiState.notificationProcessed = true
    }
  }
}
