package com.quarevio.app.account

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.quarevio.app.MainActivity
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.backend.Backend
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule

/** The backend stand-in, started before MainActivity (Retrofit reads its URL once), and the app on top of it. */
class AccountApp {
    val backend = Backend()
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> =
        createAndroidComposeRule<MainActivity>()
    val rule: TestRule = RuleChain.outerRule(object : ExternalResource() {
        override fun before() { backend.start() }
        override fun after() { backend.shutdown() }
    }).around(compose)

    fun waitFor(text: String, timeoutMs: Long = 15_000) = compose.waitUntil(timeoutMs) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    fun click(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Types into the index-th editable field on screen. */
    fun type(index: Int, text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > index }
        compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)
        compose.waitForIdle()
    }

    /** The app's stored session (QuarevioPreferences.headerAuthToken), as the stand-in knows it. */
    val prefs get() = QuarevioPreferences(PreferencesManager(compose.activity))
    fun signedInAs(email: String) = backend.store.userByToken(prefs.headerAuthToken)?.email == email

    fun shows(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    fun shows(text: String) = shows(hasText(text, substring = true))
}
