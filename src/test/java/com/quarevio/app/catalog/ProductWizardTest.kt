/*
 * Walks a logged-in user through the product wizard from the home menu to the cart. The backend
 * gets a user and a token, and the preferences get that token and drive 10. After launch each step
 * is clicked by its visible text. Plain buttons go through choose, while options and toppings go
 * through chooseOption, which finds the control on the same horizontal line as a label. The test
 * ends by asserting that Room's cart table holds exactly one row, and checking its recipe, topping
 * and quantities.
 */
package com.quarevio.app.catalog

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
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
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job: the product wizard of a classification (venue 10, seed-catalog.json): recipe type → size → flavour → grain → milk,
 * a topping, one more unit, then "add more" stores the chosen recipe with its topping in Room's cart table.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductWizardTest {
    private val backend = Backend()
    private val compose = createEmptyComposeRule()
    /**
     * Kept so the outer rule can close the activity after the test. It is null if launch never
     * happened.
     */
    private var opened: ActivityScenario<MainActivity>? = null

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

    /**
     * Waits for the text, clicks the first match and waits for idle, so the next step starts on a
     * settled screen.
     */
    private fun choose(text: String) {
        waitForText(text)
        compose.onAllNodesWithText(text).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Clicks the [control] on the same line as [text] (an option's radio button, a topping's plus). */
    private fun chooseOption(text: String, control: SemanticsMatcher = isSelectable()) {
        waitForText(text)
        // The vertical centre of the first node with the label, in root coordinates.
        val y = compose.onAllNodesWithText(text).fetchSemanticsNodes().first().boundsInRoot.center.y
        val controls = compose.onAllNodes(control)
        // Picks the first control whose top..bottom range contains that centre. For a label
        // centred at y=150, a radio spanning 120..180 matches and one spanning 200..260 does not.
        // If nothing matches, index is -1 and the click on controls[-1] finds no node.
        val index = controls.fetchSemanticsNodes().indexOfFirst { y in it.boundsInRoot.top..it.boundsInRoot.bottom }
        controls[index].performClick()
        compose.waitForIdle()
    }

    @Test
    fun wizardChoicesLandInTheCart() {
        val user = Store.User(backend.store.nextId(), "pablo@example.com", "5599887766", "secreto1").also { backend.store.users += it }
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        prefs.headerAuthToken = backend.store.issueToken(user)
        prefs.driveId = 10
        ActivityScenario.launch(MainActivity::class.java).also { opened = it }

        // Each step waits up to 30 s for its label, so a screen that never appears fails at its
        // own step instead of clicking a stale node.
        choose(context.getString(R.string.home_menu_menu))
        choose("Americano")
        chooseOption("Caliente")
        choose("Chico 12 oz")
        chooseOption("Natural")
        chooseOption("Arábica")
        chooseOption("Deslactosada")
        // The topping's control is matched by its "plus" content description instead of by
        // selectability, and only the one on the "Crema batida" line is pressed.
        chooseOption("Crema batida", hasContentDescription("plus"))
        choose(context.getString(R.string.combo_detail_add_more))

        // The return to a screen showing "Americano" and the Room write may finish in either
        // order, so one wait checks both.
        compose.waitUntil(15_000) { shown("Americano") && runBlocking { context.roomApp.shoppingCartDao().getShoppingCard() }.isNotEmpty() }
        // single() also fails if more than one row was written.
        val row = runBlocking { context.roomApp.shoppingCartDao().getShoppingCard() }.single()
        assertEquals(106, row.recipeId)
        assertEquals(501, row.toppingId)
        // One topping unit, from the single plus press.
        assertEquals(1, row.toppingQty)
        assertEquals(1, row.recipeQty)
    }
}
