package com.quarevio.app.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.quarevio.app.MainActivity
import com.quarevio.app.core.services.FirebaseMessageService
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.domain.home.model.NotificationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home part's jobs, each run from MainActivity against the backend stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {
    private val customer = SignedInCustomer()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(customer).around(compose)

    private fun waitFor(text: String) = compose.waitUntilAtLeastOneExists(hasText(text, substring = true), 20_000)

    @Test
    fun homeFeedShowsTheCustomersSections() {
        waitFor("Latte frecuente")
        waitFor("Capuchino popular")
        compose.onNodeWithText("Quarevio+").assertExists()
        compose.onNodeWithText("Favoritos").assertExists()
        assertTrue(customer.backend.requests.any { it.path.endsWith("/Super/Frequent/12") })
    }

    @Test
    fun openingANotificationMarksItRead() {
        waitFor("Latte frecuente")
        compose.onNodeWithContentDescription("Notification title").performClick()
        waitFor("Nueva promoción")
        compose.onNodeWithText("Nueva promoción").performClick()
        compose.waitUntil(10_000) { customer.notification(302)["Viewed"] == true }
        waitFor("Solo hoy")
    }

    @Test
    fun pushShowsNotificationUpdatesBadgeAndReportsReceipt() {
        waitFor("Latte frecuente")
        val service = Robolectric.setupService(FirebaseMessageService::class.java)
        service.onMessageReceived(
            RemoteMessage.Builder("test").setData(
                mapOf("TitleNotification" to "Tu orden está lista", "MessageNotification" to "Pasa por tu café",
                    "NotificationClientId" to "301", "BadgeNumber" to "4", "DetailDescription" to "Tu orden 8841 está lista")
            ).build()
        )
        val context = ApplicationProvider.getApplicationContext<Context>()
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(301)
        assertEquals("Tu orden está lista", shadowOf(posted).contentTitle)
        assertEquals("4", context.getSharedPreferences(PreferencesManager.PREFS_NAME, Context.MODE_PRIVATE).getString("pref_push_counter", null))
        compose.waitUntil(20_000) { customer.notification(301)["Received"] == true }
        // The tap opens MainActivity with the notification, which shows its detail.
        val tap: Intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        val data = tap.getSerializableExtra(MainActivity.NOTIFICATION_DATA, NotificationData::class.java)
        assertEquals(301, data?.notificationClientId)
    }

    @Test
    fun pendingSurveyIsAnsweredWithCommentWithinTheLimit() {
        waitFor("Tardó mucho")
        compose.onNodeWithText("Otro").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("a".repeat(300))
        compose.onNode(hasSetTextAction()).performTextInput("Sin azúcar")
        compose.onNodeWithText("Survey send replay").performClick()
        compose.waitUntil(10_000) { customer.backend.store.table("surveys").single()["Answered"] == true }
        @Suppress("UNCHECKED_CAST")
        val reply = customer.backend.store.table("surveys").single()["Reply"] as Map<String, Any?>
        assertEquals("Sin azúcar", reply["SurveyComment"])
    }

    @Test
    fun qrButtonShowsTheCustomersCode() {
        waitFor("Latte frecuente")
        compose.onNodeWithContentDescription("Desc qr image").performClick()
        compose.waitUntil(10_000) { customer.user.data["qrContent"] != null }
        assertTrue(customer.backend.requests.any { it.path.endsWith("/Customers/QRContent") })
    }

    @Test
    fun miQuarevioTabShowsLevelAndMovements() {
        waitFor("Latte frecuente")
        compose.onNodeWithText("Home menu my quarevio").performClick()
        waitFor("Nivel Oro")
        waitFor("6 de 10 órdenes")
        compose.onNodeWithText("Movements").performClick()
        waitFor("Drive Centro")
    }
}
