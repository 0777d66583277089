/*
 * Handles UPDATE_BADGE_COUNT broadcasts by passing the count to sendBroadCast and writing it into
 * shared Compose state; any other action is ignored.
 */
package com.quarevio.app.ui.home_nav

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

class BadgeUpdateReceiver(private val badgeCount: MutableState<Int>) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "UPDATE_BADGE_COUNT") {
            // A missing extra yields 0, which is still stored.
            val newCount = intent.getIntExtra("badgeCount", 0)
            if (context != null) {
                sendBroadCast(context, newCount)
            }
            badgeCount.value = newCount
        }
    }
}
