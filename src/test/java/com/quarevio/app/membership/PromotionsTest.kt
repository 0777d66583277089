/*
 * Drives the promotions flow inside MainActivity against a local Backend, which keeps users in its
 * store and logs every request. The rule chain starts the backend before the compose rule begins,
 * then closes the launched activity and shuts the backend down once the rule ends. The test writes
 * a device id and an auth token into preferences before launch, so the app opens logged in. It
 * then drives the home NavController directly and walks the list, the detail and back. Counts of
 * AddCode requests show that an empty code stops in the app, while the unknown and the accepted
 * codes both reach the server.
 */
package com.quarevio.app.membership

import com.quarevio.app.homeNavController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.quarevio.app.ui.navigation.AppRoutes
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Promotions from MainActivity, logged in: list → detail (its texts); add a promo code (empty refused, the seeded one stored). */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PromotionsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend store
     * and request log.
     */
    private val backend = Backend()
    /** Closed after the test: the test classes share one JVM, and an open activity keeps its screens running. */
    private var opened: ActivityScenario<MainActivity>? = null
    /**
     * An empty compose rule launches no activity of its own; it attaches to the ActivityScenario
     * that the test launches by hand.
     */
    private val compose = createEmptyComposeRule()

    /**
     * The backend rule is the outer one, so the server is up before the compose rule starts and is
     * stopped only after that rule has finished.
     */
    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            // opened is still null if the test fails before launching, and the safe call then
            // skips the close; the activity is closed before the backend shuts down.
            override fun after() { opened?.close(); backend.shutdown() }
        })
        .around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<SuperApp>()
    private fun prefs() = QuarevioPreferences(PreferencesManager(ApplicationProvider.getApplicationContext()))
    /**
     * fetchSemanticsNodes returns an empty list when nothing matches, where onNodeWithText would
     * fail, so this can be polled safely.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * Polls for up to 20 seconds; waitUntil throws on timeout, and that is what fails the test
     * when a text never appears.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) { shown(text) }
    /**
     * Requests refused inside the app never reach the backend, so they leave this count unchanged.
     */
    private fun addCalls() = backend.requests.count { it.path.endsWith("/Promotions/AddCode") }

    @Test
    fun aPromoCodeIsRefusedEmptyAndAddedToTheList() {
        // The id comes from the store's own counter, so the seeded user cannot clash with another
        // row.
        val user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        prefs().setUUID("device-1")
        // The token is issued by the same store that checks it, so the app's calls are accepted as
        // this user from the first screen.
        prefs().headerAuthToken = backend.store.issueToken(user)
        // Stored in opened so the rule closes the activity even when an assertion below fails.
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }

        // The main graph shows; its home NavHost hangs on that entry's lifecycle (as MyCardsTest finds it).
        val home = compose.homeNavController(scenario)
        // NavController must be driven on the main thread, hence onActivity.
        scenario.onActivity { home.navigate(AppRoutes.PromotionsScreen.route) }
        waitForText("Café 2x1")
        // Checked only after Café 2x1 has appeared, so an empty result means the entry is not
        // listed, not that the list is still loading.
        assertTrue(compose.onAllNodesWithText("Bienvenida").fetchSemanticsNodes().isEmpty())

        // A promotion opens its detail.
        compose.onAllNodesWithText("Ordenar ahora")[0].performClick()
        waitForText(context.getString(R.string.promotions_detail_title))
        // The detail shows the promotion it was opened with.
        waitForText("Dos cafés por uno")
        waitForText("Un canje por día")
        // Going back through the dispatcher returns to the list, which carries the add-code
        // button.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(context.getString(R.string.promotions_add_code))

        compose.onNodeWithText(context.getString(R.string.promotions_add_code)).performClick()
        waitForText(context.getString(R.string.promotions_enter_code))
        // The list entry has to disappear first, so that the nodes found below belong to the
        // add-code screen.
        compose.waitUntil(10_000) { !shown("Café 2x1") }
        val add = compose.onNodeWithText(context.getString(R.string.promotions_confirm_code))
        // The semantics action calls the node's click handler directly instead of injecting a
        // touch.
        add.performSemanticsAction(SemanticsActions.OnClick)
        waitForText(context.getString(R.string.promotions_code_required))
        // No request yet: the empty code is refused in the app.
        assertEquals(0, addCalls())

        // An unknown code is refused with the server's message, and the screen leaves its loading state.
        compose.onNode(hasSetTextAction()).performTextInput("NOEXISTE")
        add.performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Código no válido")
        // Once the error is shown, no node tagged loading may remain.
        assertTrue(compose.onAllNodes(hasTestTag("loading")).fetchSemanticsNodes().isEmpty())

        // performTextInput adds to the existing text, so without this clear the field would send
        // NOEXISTEHOLA2024.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("HOLA2024")
        add.performSemanticsAction(SemanticsActions.OnClick)
        // Waits on the backend's store rather than the screen; the list must hold exactly this
        // code, so the unknown one was never stored.
        compose.waitUntil(20_000) { user.data["promoCodes"] == listOf("HOLA2024") }
        // Two calls, for the unknown code and for this one; the empty attempt never reached the
        // server.
        assertEquals(2, addCalls())
    }
}
