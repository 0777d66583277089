/*
 * Follows the venue list reached without logging in. With the app version stored, launch shows the
 * locations button; the test taps it and declines the location prompt. It then checks the two
 * seeded venues on screen, the status request and the venue ids stored in Room. Next it filters
 * the list by typing and opens one venue's detail. From there it checks the started directions
 * intent and that log-in-to-order reaches start session.
 */
package com.quarevio.app.catalog

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.backend.Backend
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

/** Job: venues from start session (location permission declined): the list, a search, a venue's detail. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VenuesTest {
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
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * Each text gets at most 15 s, and the test fails on timeout.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) { shown(text) }

    @Test
    fun venuesAreListedSearchedAndShownInDetail() {
        // Seeds the stored app version with the build's own value before launch.
        QuarevioPreferences(PreferencesManager(context)).appVersion = context.getString(R.string.app_version)
        ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        waitForText(context.getString(R.string.btn_locations))
        // Tapping locations leads to a prompt whose deny button is pressed, so the list below is
        // shown without location permission.
        compose.onNodeWithText(context.getString(R.string.btn_locations)).performClick()
        waitForText(context.getString(R.string.btn_deny))
        compose.onNodeWithText(context.getString(R.string.btn_deny)).performClick()

        waitForText("Av. Norte 100")
        assertTrue(shown("Centro") && shown("Av. Centro 100"))
        assertTrue(backend.requests.any { it.path.endsWith("/nspv/v3/Venues/Status") })
        // The ids are sorted before comparing, so the order Room returns rows in does not matter.
        // Both venues 10 and 20 must have been saved.
        assertEquals(listOf(10, 20), runBlocking { context.roomApp.venueDao.getAll() }.map { it.DriveId }.sorted())

        // Assumes the search field is the only node accepting text input, since onNode fails when
        // several match.
        compose.onNode(hasSetTextAction()).performTextInput("Norte")
        // Typing "Norte" must drop the other venue's address within 10 s.
        compose.waitUntil(10_000) { !shown("Av. Centro 100") }
        compose.onNodeWithText("Av. Norte 100").performClick()
        // Expects the Monday to Friday format string filled with "07:00 - 22:00".
        waitForText(context.getString(R.string.text_monday_Friday, "07:00 - 22:00"))
        assertTrue(shown("22:00"))
        // The directions open the maps app at the venue; log-in-to-order opens the log-in.
        compose.onNodeWithText(context.getString(R.string.btn_go_location)).performClick()
        // Robolectric records started activities instead of opening them. nextStartedActivity
        // returns the earliest recorded one, whose data must begin with this geo URI.
        assertTrue(shadowOf(context).nextStartedActivity.data.toString().startsWith("geo:25.6866,-100.3161"))
        compose.onNodeWithText(context.getString(R.string.btn_login_for_order)).performClick()
        // Reaching the start-session title confirms the log-in-to-order button navigated.
        waitForText(context.getString(R.string.start_session_title))
    }
}
