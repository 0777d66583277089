package com.quarevio.app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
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
        compose.waitUntil(30_000) { shown("Plan Americano") && shown("Favoritos") && shown("Latte frecuente") }
        assertTrue(shown("Quarevio+") && shown("Plan Agua") && shown("Capuchino popular"))
        // The plan's price reads in its line.
        assertTrue(compose.onAllNodesWithText("$299", substring = true).fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithContentDescription("Promo frappé").fetchSemanticsNodes().isNotEmpty())
        // The feed was asked for the stored venue, with the stored token.
        assertTrue(backend.requests.any { it.token == token && it.path.contains("/Super/Frequent/12") })
    }
}
