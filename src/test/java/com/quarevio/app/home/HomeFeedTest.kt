package com.quarevio.app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.homeNavController
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Job 1: after log-in (a stored valid token) with a stored venue, the home shows the seeded feed. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeFeedTest {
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

    private fun prefs() = QuarevioPreferences(PreferencesManager(ApplicationProvider.getApplicationContext()))
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theHomeShowsTheSeededFeedForTheStoredVenue() {
        val user = Store.User(backend.store.nextId(), "luis@example.com", "5587654321", "secreto1").also { backend.store.users += it }
        val token = backend.store.issueToken(user)
        prefs().setUUID("device-1")
        prefs().headerAuthToken = token
        prefs().driveId = 12
        ActivityScenario.launch(MainActivity::class.java).also { opened = it }

        // luis has no pending survey (that would open the survey over the feed).
        compose.waitUntil(30_000) { shown("Plan Café Americano") && shown("Favoritos") && shown("Latte frecuente") }
        assertTrue(shown("Quarevio+") && shown("Plan Agua") && shown("Capuchino popular"))
        // The plan's price reads in its line.
        assertTrue(compose.onAllNodesWithText("$299", substring = true).fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithContentDescription("Promo frappé").fetchSemanticsNodes().isNotEmpty())
        // The feed was asked for the stored venue, with the stored token.
        assertTrue(backend.requests.any { it.token == token && it.path.contains("/Super/Frequent/12") })
    }

    @Test
    fun aMembersHomeCardOpensTheQuarevioPlusHub() {
        val user = Store.User(backend.store.nextId(), "luis@example.com", "5587654321", "secreto1").also { backend.store.users += it }
        user.data["membership"] = mutableMapOf<String, Any?>("MembershipId" to 77, "MembershipIdType" to 1, "Name" to "Quarevio+ Mensual", "Active" to true)
        prefs().setUUID("device-1")
        prefs().headerAuthToken = backend.store.issueToken(user)
        prefs().driveId = 12
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario)

        // Once the customer is read, the membership card opens the Quarevio+ hub, not the onboarding.
        compose.waitUntil(30_000) { compose.waitForIdle(); shown("Beneficios exclusivos") && backend.requests.any { it.path.endsWith("nspv/v2/customers/") } }
        repeat(8) { Thread.sleep(250); compose.waitForIdle() } // the customer's reply reaches the home's state
        compose.onNodeWithText("Beneficios exclusivos").performClick()
        compose.waitUntil(20_000) { compose.waitForIdle(); home.currentDestination?.route == AppRoutes.QuarevioPlusScreen.route }
    }

    /** A pick-up countdown polls the order from a java.util.Timer; closing the home clears its view model, which stops that timer. */
    @Test
    fun closingTheHomeDuringAPickupCountdownStopsItsOrderTimer() {
        val timers = { Thread.getAllStackTraces().keys.filter { it.isAlive && it.javaClass.name == "java.util.TimerThread" }.toSet() }
        val before = timers()
        val user = Store.User(backend.store.nextId(), "luis@example.com", "5587654321", "secreto1").also { backend.store.users += it }
        prefs().setUUID("device-1")
        prefs().headerAuthToken = backend.store.issueToken(user)
        prefs().driveId = 12
        prefs().pickupTime = "900"
        prefs().buzzerData = """{"LoyaltyAccount":${user.id},"DriveIdLoc":12,"ClientName":"Luis","Order":"501","billingCode":"77",
            "timeOrder":${System.currentTimeMillis()},"timeToArriveSec":900,"shareLocation":false,"isRestructure":false}"""
        ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        compose.waitUntil(30_000) { compose.waitForIdle(); backend.requests.any { it.path.endsWith("OrderStatus/501") } }
        assertTrue((timers() - before).isNotEmpty())

        opened!!.close(); opened = null
        repeat(20) { if ((timers() - before).isEmpty()) return; Thread.sleep(250) }
        assertTrue("the home's order timer still runs", (timers() - before).isEmpty())
    }
}
