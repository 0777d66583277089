/*
 * Follows a push from FirebaseMessageService to the notification tray, the stored preferences, the
 * backend and the app's navigation. The first test hands the service a data message directly and
 * reads the posted notification from Robolectric's NotificationManager shadow. It then runs the
 * main looper until the store marks the notification received. A second push without BadgeNumber
 * raises the counter from 2 to 3. Finally, MainActivity is launched with the notification's
 * content intent, and one back press must land on the home route. The second test sends a
 * token-refresh intent with no session stored and polls the preferences for the new token.
 */
package com.quarevio.app.home

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.quarevio.app.MainActivity
import com.quarevio.app.core.services.FirebaseMessageService
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.homeNavController
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowApplication
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 4: a data push is shown as a notification, the badge counter is stored (one more for a push without BadgeNumber),
 * NotificationWorker reports it received, and the notification opened shows its detail once: back stays on the home.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushTest {
    private val backend = Backend()
    /** Closed after the test: the test classes share one JVM, and an open activity keeps its screens running. */
    private var opened: ActivityScenario<MainActivity>? = null
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            override fun after() { opened?.close(); backend.shutdown() }
        })
        .around(compose)

    /**
     * fetchSemanticsNodes returns an empty list when nothing matches, so this check can be polled
     * inside waitUntil.
     */
    private fun onScreen(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun dataPushIsShownAndReportedReceived() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        val prefs = QuarevioPreferences(PreferencesManager(context))
        // Only the token is set here; the UUID and the drive id are written later, just before the
        // activity is launched.
        prefs.headerAuthToken = backend.store.issueToken(user)
        // From API 33 on, posting a notification needs POST_NOTIFICATIONS, and this test runs on
        // sdk 35.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // After an earlier test class in this JVM, Robolectric leaves ApplicationInfo.processName null while the process is
        // named after the package: WorkManager then sees a secondary process and its GreedyScheduler never runs the work.
        context.applicationInfo.processName = context.packageName
        // Sets the process name on the shadow as well, so that both sources report the package
        // name.
        ShadowApplication.setProcessName(context.packageName)

        // The service is built and created through Robolectric, so onMessageReceived is called
        // straight from the test.
        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        // NotificationClientId 301 is also the id the notification is posted under, since the next
        // check reads it back by 301.
        service.onMessageReceived(RemoteMessage.Builder("push@quarevio").setData(mapOf(
            "TitleNotification" to "Tu orden está lista", "MessageNotification" to "Pasa por tu café",
            "NotificationClientId" to "301", "NotificationActionId" to "3", "BadgeNumber" to "2", "ActivityAndroid" to "PUSH",
        )).build())

        // The shadow looks up the posted notification by id 301.
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(301)
        assertEquals("Tu orden está lista", shown.extras.getString(Notification.EXTRA_TITLE))
        // BadgeNumber 2 is stored as the counter's text.
        assertEquals("2", prefs.pushCounter)

        // The row is read once, and the loop below polls this same map for the Received flag.
        val row = backend.store.table("notifications").first { (it["NotificationClientId"] as Number).toInt() == 301 }
        // Polls for up to 20 s, idling the main looper on each round so that work posted to it can
        // run.
        val end = System.currentTimeMillis() + 20_000
        while (row["Received"] != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // The request log shows that the received call for id 301 reached the backend.
        assertTrue(backend.requests.any { it.path.endsWith("Notifications/Received/301") })
        assertEquals(true, row["Received"])

        // No BadgeNumber this time, so the counter goes up by one from the stored 2 to 3.
        service.onMessageReceived(RemoteMessage.Builder("push@quarevio").setData(mapOf(
            "TitleNotification" to "Nueva promoción", "NotificationClientId" to "302", "NotificationActionId" to "3",
        )).build())
        assertEquals("3", prefs.pushCounter)

        backend.store.table("surveys").forEach { it["Answered"] = true } // no survey over the home here
        prefs.setUUID("device-1")
        prefs.driveId = 12
        // savedIntent is the Intent inside the notification's PendingIntent, so the activity
        // starts as a tap on the notification would start it.
        val scenario = ActivityScenario.launch<MainActivity>(shadowOf(shown.contentIntent).savedIntent).also { opened = it }
        compose.waitUntil(30_000) { onScreen("Tu orden está lista") }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // After back, the home has to show, the home nav controller has to sit on HomeScreen, and
        // the detail must not come back, so it opened only once.
        compose.waitUntil(15_000) { onScreen("Favoritos") }
        compose.waitForIdle()
        assertEquals(AppRoutes.HomeScreen.route, compose.homeNavController(scenario).currentDestination?.route)
        assertTrue(!onScreen("Tu orden está lista"))
    }

    @Test
    fun aRefreshedTokenIsKeptBeforeLogIn() {
        val prefs = QuarevioPreferences(PreferencesManager(ApplicationProvider.getApplicationContext<Application>()))
        // No session yet: Firebase's token refresh still reaches onNewToken, which stores the token
        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        // NEW_TOKEN is the action that handleIntent hands to onNewToken, with the new token
        // carried in the token extra.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"))
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s in 50 ms steps until the stored token matches.
        while (prefs.notificationToken != "fcm-token-2" && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals("fcm-token-2", prefs.notificationToken)
    }
}
