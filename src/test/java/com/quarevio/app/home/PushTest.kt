package com.quarevio.app.home

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.quarevio.app.core.services.FirebaseMessageService
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.annotation.experimental.LazyApplication

/** Job 4: a data push is shown as a notification, the badge counter is stored, and NotificationWorker reports it received. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushTest {
    private val backend = Backend()

    @get:Rule
    val backendRule = object : ExternalResource() {
        override fun before() { backend.start() }
        override fun after() { backend.shutdown() }
    }

    @Test
    fun dataPushIsShownAndReportedReceived() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.headerAuthToken = backend.store.issueToken(user)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // After an earlier test class in this JVM, Robolectric leaves ApplicationInfo.processName null while the process is
        // named after the package: WorkManager then sees a secondary process and its GreedyScheduler never runs the work.
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)

        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("push@quarevio").setData(mapOf(
            "TitleNotification" to "Tu orden está lista", "MessageNotification" to "Pasa por tu café",
            "NotificationClientId" to "301", "NotificationActionId" to "3", "BadgeNumber" to "2",
        )).build())

        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(301)
        assertEquals("Tu orden está lista", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("2", prefs.pushCounter)

        val row = backend.store.table("notifications").first { (it["NotificationClientId"] as Number).toInt() == 301 }
        val end = System.currentTimeMillis() + 20_000
        while (row["Received"] != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(backend.requests.any { it.path.endsWith("Notifications/Received/301") })
        assertEquals(true, row["Received"])
    }
}
