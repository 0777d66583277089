package com.quarevio.app.catalog

import com.quarevio.app.homeNavController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import kotlinx.coroutines.runBlocking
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

/**
 * Job 7, combos, from MainActivity with a stored token and venue: the venue's combo is listed and opened; leaving it
 * with one recipe chosen asks and discards it; opened again, each recipe is edited and added, and the complete combo
 * goes to the cart (Room).
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CombosTest {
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
    private fun waitForText(text: String) = compose.waitUntil(30_000) { shown(text) }
    /** Room is read between UI idles (a bare database condition would not let the main looper run). */
    private fun comboRows() = compose.waitForIdle().let { runBlocking { context.roomApp.shoppingCartDao().getShoppingCard() }.filter { it.comboId == 5 } }

    /** The add card of the combo edit screen: a clickable card with no text of its own. */
    private val emptyClickable = SemanticsMatcher("clickable without text") {
        SemanticsActions.OnClick in it.config && it.children.isEmpty() &&
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
    }

    /** Opens the recipe [product] of the combo, waits for its choices to be priced, and adds it. */
    private fun editAndAdd(product: String, rowsAfter: Int) {
        // the combo reloads on each return to it, under a loading overlay that takes taps
        compose.waitUntil(30_000) { compose.onAllNodes(hasTestTag("loading")).fetchSemanticsNodes().isEmpty() }
        val loads = backend.requests.count { it.path.endsWith("/Combos/GetComboRecipes/5") }
        compose.onNodeWithText(product).performClick()
        val total = context.getString(R.string.total_ticket)
        compose.waitUntil(30_000) { compose.onAllNodesWithText(total, substring = true).fetchSemanticsNodes().isNotEmpty() }
        // the recipe is chosen only once its toppings are read from Room, off the main thread (a row added before has no
        // recipe and the combo never completes); a recipe without toppings shows nothing then, so give that read real time
        Thread.sleep(1_000)
        compose.waitForIdle()
        // the add card lies just below the total (other text-less clickables, such as the QR button, lie elsewhere)
        val totalTop = compose.onAllNodesWithText(total, substring = true).fetchSemanticsNodes().first().boundsInRoot.top
        val add = compose.onAllNodes(emptyClickable).fetchSemanticsNodes().filter { it.boundsInRoot.top > totalTop }.minBy { it.boundsInRoot.top }
        compose.onNode(SemanticsMatcher("add card") { it.id == add.id }).performClick()
        compose.waitUntil(30_000) { comboRows().size == rowsAfter }
        // back on the combo: the edit screen's total has left, and the combo has reloaded (its recipes fetched again, its overlay gone)
        compose.waitUntil(30_000) { compose.onAllNodesWithText(total, substring = true).fetchSemanticsNodes().isEmpty() && shown(product) &&
            backend.requests.count { it.path.endsWith("/Combos/GetComboRecipes/5") } > loads && compose.onAllNodes(hasTestTag("loading")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun comboRecipesAreEditedIntoTheCartAndAnIncompleteComboIsDiscarded() {
        val user = Store.User(backend.store.nextId(), "luis@example.com", "5587654321", "secreto1").also { backend.store.users += it }
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        prefs.headerAuthToken = backend.store.issueToken(user)
        prefs.driveId = 10
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario, 30_000)
        // The menu of the venue is loaded into Room (the recipes the combo edit offers come from there).
        scenario.onActivity { home.navigate("menu_graph") }
        compose.waitUntil(30_000) { compose.waitForIdle(); runBlocking { context.roomApp.menuDriveDao.getMenuDrive() }.size == 2 }
        scenario.onActivity { home.navigate(AppRoutes.CombosScreen.passUrlBackground("fondo")) }

        waitForText("Desayuno")
        compose.onNodeWithText("Desayuno").performClick()
        waitForText("Americano chico")
        assertTrue(shown("Frappé grande") && shown("Bebida caliente"))

        // One recipe chosen, then back: the app asks, and confirming discards the incomplete combo.
        editAndAdd("Americano chico", 1)
        compose.onNodeWithContentDescription(context.getString(R.string.desc_ic_close)).performClick()
        waitForText(context.getString(R.string.combo_detail_alert_cancel_btn_main))
        assertTrue(shown(context.getString(R.string.combo_detail_alert_cancel_title)) && shown(context.getString(R.string.combo_detail_alert_cancel_subtitle)))
        compose.onNodeWithText(context.getString(R.string.combo_detail_alert_cancel_btn_main)).performClick()
        compose.waitUntil(30_000) { comboRows().isEmpty() && shown("Desayuno") && !shown("Americano chico") }

        // Again, each recipe edited and added; then the order button sends the complete combo to the cart.
        compose.onNodeWithText("Desayuno").performClick()
        waitForText("Americano chico")
        editAndAdd("Americano chico", 1)
        editAndAdd("Frappé grande", 2)
        waitForText(context.getString(R.string.combo_detail_add_order)) // the pay bar shows once the combo's rows are read back
        compose.onNodeWithText(context.getString(R.string.combo_detail_add_order)).performClick()
        // the order button marks the combo complete: its rows lose the random combo id
        compose.waitUntil(30_000) { comboRows().size == 2 && comboRows().all { it.randomIdCombo == null } }
        assertEquals(setOf(101, 201), comboRows().map { it.recipeId }.toSet())
        assertTrue(backend.requests.any { it.path.endsWith("/nspv/v2/Combos/GetComboRecipes/5") })
    }
}
