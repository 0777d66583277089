package com.quarevio.app.cart

import com.quarevio.app.homeNavController
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.venues.entity.VenueEntity
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs 2 and 3: a sent order followed on ordenWithGpsScreen (tracking, buzzer) and orderWithoutGpsScreen (status). */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrderTrackingTest {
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

    private val context get() = ApplicationProvider.getApplicationContext<SuperApp>()

    /** A logged-in user with an order the stand-in holds and the buzzer data the cart stores after paying; opens [route]. */
    private fun openOrder(route: String, shareLocation: Boolean, venueName: String = "Centro"): MutableMap<String, Any?> {
        val user = Store.User(backend.store.nextId(), "bea@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        val order = mutableMapOf<String, Any?>("OrderId" to 501, "BillingCode" to 77, "UserId" to user.id, "DriveId" to 10,
            "Status" to "Recibida")
        backend.store.table("orders") += order
        QuarevioPreferences(PreferencesManager(context)).apply {
            headerAuthToken = backend.store.issueToken(user)
            driveId = 10
            showNotifyArrival = true
            buzzerData = """{"LoyaltyAccount":${user.id},"DriveIdLoc":10,"ClientName":"Ana","Order":"501","billingCode":"77",
                "timeOrder":${System.currentTimeMillis()},"timeToArriveSec":900,"shareLocation":$shareLocation,"isRestructure":false}"""
        }
        // The venue the user chose (the venues screen stores it): the tracking screens read it from Room.
        runBlocking {
            context.roomApp.venueDao.insertAll(listOf(VenueEntity(10, true, true, "Ciudad de México", "22:00", "MXN", venueName, "", false, 1,
                true, 19.4326, -99.1332, "07:00 - 22:00", 150.0, true, false, true, "08:00 - 22:00", true, "CDMX", "09:00 - 20:00",
                "Av. Centro 100", "", "", 1.0, false, false, null)))
        }
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario) { backend.requests.any { it.path.endsWith("Notifications/Counter") } }
        compose.waitForIdle()
        scenario.onActivity { home.navigate(route) }
        return order
    }

    private fun polls(path: String) = backend.requests.count { it.path.endsWith(path) }

    /** Waits in real time: the app polls from a java.util.Timer, which the test's fake clock does not drive. */
    private fun waitReal(seconds: Int, condition: () -> Boolean) {
        repeat(seconds * 4) { if (condition()) return; Thread.sleep(250); compose.waitForIdle() }
        assertTrue("still not satisfied after $seconds s", condition())
    }

    @Test
    fun withGpsTheTrackingIsPolledUntilCloseAndTheBuzzerStopsAtThree() {
        val order = openOrder(AppRoutes.OrdenWithGpsScreen.route, shareLocation = true)
        // The stand-in closes the tracking at the second poll (10 s apart); the app then stops polling.
        waitReal(30) { order["Status"] == "EnPuntoVenta" }
        assertTrue(backend.requests.first { it.path.endsWith("Order/Tracking") }.bodyText.contains("501"))
        Thread.sleep(10_500)
        assertEquals(2, polls("Order/Tracking"))

        val buzzer = context.getString(R.string.order_withoutgps_buzzer)
        val prefs = QuarevioPreferences(PreferencesManager(context))
        repeat(4) {
            compose.onNodeWithText(buzzer).performClick()
            // the app counts a press once its reply is read
            waitReal(10) { order["Buzzer"] == minOf(it + 1, 3) && prefs.buzzerPressedTimes == minOf(it + 1, 3) }
        }
        Thread.sleep(500)
        compose.waitForIdle()
        assertEquals(3, polls("nspv/v1/Buzzer"))

        compose.onNodeWithText(context.getString(R.string.order_withgps_how_get_there)).performClick()
        assertDirectionsToCentro()
    }

    /** The how-to-get-there buttons open the maps app on venue 10 (Centro, 19.4326,-99.1332). */
    private fun assertDirectionsToCentro() {
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("geo:19.4326,-99.1332?q=19.4326,-99.1332 (Centro)", intent.dataString)
    }

    /** A percent sign is an ordinary character in a venue's name: the maps app still opens on the venue. */
    @Test
    fun withoutGpsTheDirectionsToAVenueWithAPercentSignInItsNameOpen() {
        openOrder(AppRoutes.OrderWithoutGpsScreen.route, shareLocation = false, venueName = "Centro 100% Café")
        waitReal(15) { polls("OrderStatus/501") >= 1 }
        compose.onNodeWithText(context.getString(R.string.order_withoutgps_how_arrive)).performClick()
        val intent = shadowOf(context).nextStartedActivity
        assertEquals("geo:19.4326,-99.1332?q=19.4326,-99.1332 (Centro 100% Café)", intent.dataString)
    }

    @Test
    fun withoutGpsTheStatusIsPolledAndACancelledOrderShowsItsDialog() {
        val order = openOrder(AppRoutes.OrderWithoutGpsScreen.route, shareLocation = false)
        waitReal(15) { polls("OrderStatus/501") >= 1 }
        // The order's number and its 15 minutes to arrive (900 s) read on the screen.
        assertTrue(compose.onAllNodesWithText("Order #77").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("15 minutes").fetchSemanticsNodes().isNotEmpty())
        compose.onNodeWithText(context.getString(R.string.order_withoutgps_how_arrive)).performClick()
        assertDirectionsToCentro()
        // The venue cancels the order: the next poll shows the cancelled dialog and polling stops.
        order["Status"] = "Cancelada"
        val dialog = context.getString(R.string.order_withoutgps_dialog_btn)
        waitReal(15) { compose.onAllNodesWithText(dialog).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.order_withoutgps_dialog_title)).assertExists()
        val polled = polls("OrderStatus/501")
        compose.onAllNodesWithText(dialog).onLast().performClick()
        Thread.sleep(5_500)
        assertEquals(polled, polls("OrderStatus/501"))
    }
}
