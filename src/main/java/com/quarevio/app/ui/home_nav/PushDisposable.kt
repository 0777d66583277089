/*
 * When the owning Compose effect is disposed, unregisters the push receiver from the app's
 * LocalBroadcastManager so it stops receiving broadcasts.
 */
package com.quarevio.app.ui.home_nav

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class PushDisposable(
  private val context: Context,
  private val receiver: PushNotificationReceiver,
) : DisposableEffectResult {
  override fun dispose() {
    LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
  }
}
