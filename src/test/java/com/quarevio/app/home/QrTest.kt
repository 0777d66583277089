/*
 * Opens the customer QR screen from the home and checks that what it shows comes from the Backend.
 * After a logged-in start, the test clicks the first QR image. It waits for the QR title and for
 * the store to hold a qrContent for the user. It then looks for today's date in some text and
 * checks that a Customers/QRContent request carried this user's token. Finally it presses the
 * new-QR button and waits for the stored content to change.
 */
package com.quarevio.app.home

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Job 7: the QR button opens the customer QR screen with the content and expiration the stand-in issued. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QrTest {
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

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun qrScreenShowsTheIssuedCode() {
        val user = Store.User(backend.store.nextId(), "luis@example.com", "5587654321", "secreto1").also { backend.store.users += it }
        // Kept so that the request log below can be matched against this user's token.
        val token = backend.store.issueToken(user)
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        prefs.headerAuthToken = token
        prefs.driveId = 12
        ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        compose.waitUntil(30_000) { shown("Favoritos") }

        // onFirst picks one node when more than one carries the QR image description.
        compose.onAllNodesWithContentDescription(context.getString(R.string.desc_qr_image)).onFirst().performClick()
        // The wait also requires a qrContent in the user's data, so the code request has been
        // served as well.
        compose.waitUntil(15_000) { shown(context.getString(R.string.title_qr)) && user.data["qrContent"] != null }
        // The stand-in's expiration (five minutes from now) is shown under the code.
        val day = java.time.LocalDate.now().toString()
        // LocalDate.toString gives the ISO year-month-day form, and a substring match finds it
        // inside the longer expiration text.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(day, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        org.junit.Assert.assertTrue(backend.requests.any { it.token == token && it.path.endsWith("Customers/QRContent") })
        // The new-QR button asks the stand-in for another code.
        val first = user.data["qrContent"]
        compose.onNodeWithText(context.getString(R.string.qr_code_btn)).performClick()
        // Any different value passes; receiving the same value again would time out.
        compose.waitUntil(15_000) { user.data["qrContent"] != first }
    }
}
