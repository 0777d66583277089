package com.quarevio.app

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.quarevio.app.core.payment.NorvariaImpl
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.ui.root.RootContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The app's only activity. A tapped push notification starts it with its NotificationData as the
 * "notificationData" extra; without one the root gets an empty NotificationData.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /** The card tokens of plans and memberships are made with this activity. */
    @Inject lateinit var norvaria: NorvariaImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        norvaria.createTokenInstance(this)
        val notificationData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(NOTIFICATION_DATA, NotificationData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(NOTIFICATION_DATA) as? NotificationData
        } ?: NotificationData()
        setContent {
            RootContent(notificationData = notificationData)
        }
    }

    companion object {
        const val NOTIFICATION_DATA = "notificationData"
    }
}
