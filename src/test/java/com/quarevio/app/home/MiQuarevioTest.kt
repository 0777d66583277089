/*
 * Drives the Mi Quarevio tab of MainActivity under Robolectric, against a Backend that the outer
 * rule starts before each test and shuts down after it. Each test adds a user to the backend store
 * and marks every survey answered. It then writes a token, a device UUID and a drive id into
 * QuarevioPreferences, so the app starts already logged in. Next it launches the activity and
 * waits for the home's Favoritos text before navigating. The first test covers the level, the plan
 * card, a movement's detail, two backs and copying the referral code. The second makes the
 * referral request answer 404 and checks that the screen still stops loading.
 */
package com.quarevio.app.home

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.onAllNodesWithText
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
import com.quarevio.backend.Reply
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

/** Job 8: the Mi Quarevio tab shows the level, a movement and its detail, and the recommend-a-friend code is copied. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MiQuarevioTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Backend and
     * store.
     */
    private val backend = Backend()
    /** Closed after the test: the test classes share one JVM, and an open activity keeps its screens running. */
    private var opened: ActivityScenario<MainActivity>? = null
    /**
     * An empty compose rule launches no activity of its own: each test launches MainActivity
     * through ActivityScenario, and this rule only finds nodes and waits.
     */
    private val compose = createEmptyComposeRule()

    /**
     * The outer rule wraps the compose rule, so the backend is up before the compose rule starts.
     * On the way out, the activity is closed and the backend shut down only after the compose rule
     * has finished.
     */
    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            // opened is still null when a test fails before it launches the activity, hence the
            // safe call.
            override fun after() { opened?.close(); backend.shutdown() }
        })
        .around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * fetchSemanticsNodes returns an empty list when no node matches instead of throwing, which
     * makes this check usable inside waitUntil.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun levelMovementDetailAndReferralCode() {
        // The user is added straight to the store under the next free id, and the referral code
        // checked later is derived from that id.
        val user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        // With every survey answered, no survey is put over the home.
        backend.store.table("surveys").forEach { it["Answered"] = true }
        // A Plan Americano (monthly type) she contracted, as the stand-in stores a created plan.
        backend.store.table("userPlans") += mutableMapOf<String, Any?>("UserId" to user.id, "PlanClientId" to 901L, "RelPlanTypeId" to 11.0)
        // The price is stored as text with cents, so the card has to render both decimals.
        backend.store.table("suscriptionPlans").first { it["Name"] == "Plan Café Americano" }["MinimumPrice"] = "245.50"
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        // A token that the store issued for this user makes the app's requests run as this user
        // without going through log-in.
        prefs.headerAuthToken = backend.store.issueToken(user)
        prefs.driveId = 12
        // Kept in opened so that the outer rule closes the activity even if an assertion below
        // fails.
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        compose.waitUntil(30_000) { shown("Favoritos") }

        compose.onNodeWithText(context.getString(R.string.home_menu_my_quarevio)).performClick()
        // Waiting on all three texts together makes sure that the tab has loaded before the price
        // is checked.
        compose.waitUntil(15_000) { shown("Nivel Oro") && shown("6 de 10 órdenes este trimestre") && shown("Plan Café Americano") }
        // The plan's price, with its cents, is the card's whole price text.
        assertTrue(shown("$245.50"))
        val layouts = mutableListOf<TextLayoutResult>()
        // The unmerged tree reaches the Text node itself, and GetTextLayoutResult adds that node's
        // layout to the list.
        compose.onAllNodesWithText("$245.50", useUnmergedTree = true).onFirst().performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // single() fails when zero layouts or more than one come back; a line count of 1 means the
        // price did not wrap.
        assertEquals(1, layouts.single().lineCount)

        compose.onNodeWithText(context.getString(R.string.movements)).performClick()
        compose.waitUntil(15_000) { shown("Compra") }
        compose.onNodeWithText("Compra").performClick()
        compose.waitUntil(15_000) { shown("Compra en Drive Centro") && shown("Drive Centro") }

        // The first back leaves the detail for the movements list: Compra must still show while
        // the detail title is gone.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(15_000) { shown("Compra") && !shown("Compra en Drive Centro") }
        // The second back returns to the Mi Quarevio tab, where the recommend entry is.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(15_000) { shown(context.getString(R.string.recommended)) }
        compose.onNodeWithText(context.getString(R.string.recommended)).performClick()
        // The expected code is QV followed by the user id zero-padded to six digits; for example,
        // id 42 gives QV000042.
        val code = "QV" + user.id.toString().padStart(6, '0')
        compose.waitUntil(15_000) { shown(code) }
        // The copy button is found by its label in upper case, so the string resource is
        // upper-cased to match it.
        compose.onNodeWithText(context.getString(R.string.copy).uppercase()).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reads back the text of the first clip item on the app's clipboard.
        assertEquals(code, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun aUserWithoutReferralSeesTheRecommendScreenLoad() {
        // A different email and phone from the user of the first test.
        val user = Store.User(backend.store.nextId(), "eva@example.com", "5512345679", "secreto1").also { backend.store.users += it }
        backend.store.table("surveys").forEach { it["Answered"] = true }
        // a 404 reads as a success without data
        backend.routeFirst("POST", "nspv/v1/ReferralProgram") { Reply.error(404, "Sin programa") }
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        prefs.headerAuthToken = backend.store.issueToken(user)
        prefs.driveId = 12
        ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        compose.waitUntil(30_000) { shown("Favoritos") }
        compose.onNodeWithText(context.getString(R.string.home_menu_my_quarevio)).performClick()
        compose.waitUntil(15_000) { shown(context.getString(R.string.recommended)) }
        compose.onNodeWithText(context.getString(R.string.recommended)).performClick()
        // Waits until the referral request has actually been sent, so the next check cannot pass
        // before loading has begun.
        compose.waitUntil(15_000) { backend.requests.any { it.path.contains("ReferralProgram") } }
        // Passes once no node tagged loading is left; a screen stuck loading after the 404 times
        // out here.
        compose.waitUntil(15_000) { compose.onAllNodes(hasTestTag("loading")).fetchSemanticsNodes().isEmpty() }
    }
}
