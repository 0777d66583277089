/*
 * Drives the app end to end under Robolectric against an in-process backend. A user is added to
 * the backend's store, and a token issued for it is written into the app's preferences before
 * MainActivity is launched. The test picks an answer on the survey that opens, types a comment and
 * sends it. It then polls the survey row the backend stored to check the answer id and the
 * comment, and waits for the home feed to come back. The rule chain starts the backend before the
 * compose rule and, after it, closes the activity and shuts the backend down.
 */
package com.quarevio.app.home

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
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Job 5: ana's pending order survey opens over the home; an answer and a comment (a too long one is dropped) are saved. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SurveyTest {
    /**
     * Built when the test instance is created but only started by the outer rule, so every test
     * gets a server of its own.
     */
    private val backend = Backend()
    /** Closed after the test: the test classes share one JVM, and an open activity keeps its screens running. */
    private var opened: ActivityScenario<MainActivity>? = null
    /**
     * An empty compose rule has no activity of its own: it attaches to the one ActivityScenario
     * launches, so the launch must come before any compose query.
     */
    private val compose = createEmptyComposeRule()

    /**
     * outerRule wraps around the compose rule, so after() runs once the compose rule is torn down,
     * and the activity is closed before the server it talks to stops.
     */
    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            override fun after() { opened?.close(); backend.shutdown() }
        })
        .around(compose)

    /**
     * A getter, so the application is looked up only when a test uses it, since lazy application
     * loading is on.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * fetchSemanticsNodes returns an empty list on no match instead of failing, so this can serve
     * as a predicate that waitUntil polls.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun pendingSurveyIsAnsweredAndSaved() {
        val user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        // The token comes from the same store the backend answers from, so the app's requests are
        // authorised as this user.
        prefs.headerAuthToken = backend.store.issueToken(user)
        prefs.driveId = 12
        // Kept in opened so the rule's after() closes it even when an assertion fails.
        ActivityScenario.launch(MainActivity::class.java).also { opened = it }

        // The long timeout covers the cold start and the home's requests before the survey shows.
        compose.waitUntil(30_000) { shown("Tardó mucho") }
        compose.onNodeWithText("Tardó mucho").performClick()
        // Had the 255 characters been kept, the saved comment would begin with them, and the check
        // on SurveyComment below would fail.
        compose.onNode(hasSetTextAction()).performTextInput("x".repeat(255)) // 255 characters or more are refused
        compose.onNode(hasSetTextAction()).performTextInput("Tardó 20 minutos")
        compose.onNodeWithText(context.getString(R.string.survey_send_replay)).performClick()

        // The row is read once and then polled in place, so the wait relies on the backend
        // updating this same map.
        val survey = backend.store.table("surveys").first()
        compose.waitUntil(15_000) { survey["Answered"] == true }
        @Suppress("UNCHECKED_CAST") val reply = survey["Reply"] as Map<String, Any?>
        // Cast through Number so the check holds whether the stored id is an Int, a Long or a
        // Double.
        assertEquals(1, (reply["SurveyAnswerId"] as Number).toInt())
        assertEquals("Tardó 20 minutos", reply["SurveyComment"])
        // The survey closes back to the home feed.
        compose.waitUntil(15_000) { !shown("Tardó mucho") && shown("Favoritos") }
    }
}
