package com.quarevio.app.account

import com.quarevio.app.homeNavController
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule

/**
 * The backend stand-in and the app on top of it, as StartTest starts them: the test class is
 * `@LazyApplication(ON)`, so SuperApp (and Hilt's Retrofit, which reads the stand-in's URL once) is created after
 * the stand-in is up; [launch] then opens MainActivity on the start-session screen (onboarding already seen).
 */
class AccountApp {
    val backend = Backend()
    val compose = createEmptyComposeRule()
    val rule: TestRule = RuleChain.outerRule(object : ExternalResource() {
        override fun before() { backend.start() }
        override fun after() { if (::scenario.isInitialized) scenario.close(); backend.shutdown() }
    }).around(compose)

    fun launch() {
        prefs.appVersion = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.app_version)
        prefs.setUUID("device-1") // a device's ANDROID_ID (null under Robolectric)
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    lateinit var scenario: ActivityScenario<MainActivity>

    /** Signs [user] in as a stored session (a token the stand-in issued), as after a log-in. */
    fun storeSession(user: Store.User): String = backend.store.issueToken(user).also { prefs.headerAuthToken = it }

    /** Opens [route] of the main graph's NavHost (the root NavHost's current entry holds it) once the main graph shows. */
    fun openMain(route: String) {
        val home = compose.homeNavController(scenario)
        scenario.onActivity { home.navigate(route) }
    }

    fun waitFor(text: String, timeoutMs: Long = 15_000) = try {
        compose.waitUntil(timeoutMs) { shows(text) }
    } catch (e: Throwable) {
        throw AssertionError("\"$text\" not shown; screen: ${runCatching { screenTexts() }.getOrNull()}; requests: ${backend.requests.map { it.method + " " + it.path }}", e)
    }

    fun waitGone(text: String) = compose.waitUntil(15_000) { !shows(text) }

    /** Clicks the last node with the text (during a screen change the entering screen's nodes come last). */
    fun click(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text).onLast().performClick()
        compose.waitForIdle()
    }

    private fun screenTexts() = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { root ->
        fun walk(n: androidx.compose.ui.semantics.SemanticsNode): List<String> =
            n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { walk(it) }
        walk(root)
    }

    /** Types into the index-th editable field on screen. */
    fun type(index: Int, text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > index }
        compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)
        compose.waitForIdle()
    }

    /** The app's stored session (QuarevioPreferences.headerAuthToken), as the stand-in knows it. */
    val prefs get() = QuarevioPreferences(PreferencesManager(ApplicationProvider.getApplicationContext()))
    fun signedInAs(email: String) = backend.store.userByToken(prefs.headerAuthToken)?.email == email

    fun shows(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    fun shows(text: String) = shows(hasText(text, substring = true))
}
