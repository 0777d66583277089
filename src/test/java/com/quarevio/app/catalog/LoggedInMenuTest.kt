/*
 * Drives the app from MainActivity under Robolectric against a local Backend to check the
 * logged-in menu of drive 20. A user is added to the backend store and a token is issued for it.
 * The preferences get that token, a device id, drive 20 and location "loc-20", and then the menu
 * route is opened directly. The test checks the menu request, narrows the menu with the grouper
 * filter, and switches the pick-up type from car to counter. It reads that last change back from
 * the stored preferences.
 */
package com.quarevio.app.catalog

import com.quarevio.app.homeNavController
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.BuildConfig
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Job: the logged-in menu of a restructured venue (groupers, flavour v2), its grouper filter and the car / counter toggle. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoggedInMenuTest {
    /**
     * Each test instance gets its own backend. Its store receives the user and token before
     * launch, and its recorded requests are read by the assertions.
     */
    private val backend = Backend()
    private val compose = createEmptyComposeRule()
    /**
     * This is set once the activity is launched so the outer rule can close it in after(). It
     * stays null if the test fails before launch, and the safe call then skips the close.
     */
    private var opened: ActivityScenario<MainActivity>? = null

    /**
     * outerRule wraps compose, so the backend starts before the Compose rule's setup and shuts
     * down only after it. The activity is closed before the backend goes down.
     */
    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            override fun after() { opened?.close(); backend.shutdown() }
        })
        .around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<SuperApp>()
    private fun prefs() = QuarevioPreferences(PreferencesManager(context))
    /**
     * A non-blocking check that is true when any node carries exactly this text at the moment of
     * the call.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * Polls shown until the text appears. waitUntil throws after 30 s, which fails the test.
     */
    private fun waitForText(text: String) = compose.waitUntil(30_000) { shown(text) }

    @Test
    fun groupedMenuIsFilteredAndThePickUpTypeToggles() {
        // The grouped menu needs flavour v2. Under another flavour the test stops here instead of
        // failing later on a missing screen.
        assertEquals("v2", BuildConfig.APP_FLAVOR)
        val user = Store.User(backend.store.nextId(), "marta@example.com", "5511223344", "secreto1").also { backend.store.users += it }
        prefs().setUUID("device-1")
        prefs().headerAuthToken = backend.store.issueToken(user)
        prefs().driveId = 20
        prefs().locationGuid = "loc-20"
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        // The menu tab by its route, as the bottom bar does (the home's feed is not part of this job).
        val home = compose.homeNavController(scenario)
        scenario.onActivity {
            // popUpTo with inclusive pops the home route and everything above it, so the menu is
            // pushed onto a stack without the home.
            home.navigate(AppRoutes.MenuNavScreen.route) { popUpTo(AppRoutes.HomeScreen.route) { inclusive = true } }
        }
        waitForText("Pastel de chocolate")
        assertTrue(shown("Bebidas") && shown("Postres") && shown("Norte"))
        // Confirms the menu was fetched for the stored location id "loc-20".
        assertTrue(backend.requests.any { it.path.endsWith("/nspv/v5/menus/loc-20") })

        // Filter: only the "Postres" grouper stays.
        compose.onNodeWithText(context.getString(R.string.menu_filter)).performClick()
        waitForText(context.getString(R.string.filter_aply))
        // "Postres" is matched by more than one node once the filter is open, so the last one in
        // the tree is clicked.
        compose.onAllNodesWithText("Postres").onLast().performClick()
        compose.onNodeWithText(context.getString(R.string.filter_aply)).performClick()
        // Waits until the other grouper's name is gone, then confirms that a dessert item is still
        // listed.
        compose.waitUntil(10_000) { !shown("Bebidas") }
        assertTrue(shown("Pastel de chocolate"))

        // Car → counter.
        assertTrue(shown(context.getString(R.string.pick_up_car)))
        // Matches the clickable node carrying the car pick-up description, so the click lands on
        // the toggle and not on the plain car label checked above.
        compose.onNode(hasClickAction() and hasContentDescription(context.getString(R.string.shoppingcar_pick_up_car))).performClick()
        waitForText(context.getString(R.string.pick_up_window))
        // deliveryCarType being false in freshly read preferences shows the switch to counter was
        // persisted, not only drawn.
        assertFalse(prefs().deliveryCarType)
    }
}
