/*
 * Ends a Compose disposable effect by unregistering the given BadgeUpdateReceiver from
 * LocalBroadcastManager, so it needs the same instance that was registered.
 */
package com.quarevio.app.ui.home_nav

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class BadgeReceiverDisposable(
    private val context: Context,
    private val badgeUpdateReceiver: BadgeUpdateReceiver
) :
    DisposableEffectResult {
    override fun dispose() {
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(badgeUpdateReceiver)
    }
}
