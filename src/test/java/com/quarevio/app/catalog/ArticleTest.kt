package com.quarevio.app.catalog

import com.quarevio.app.homeNavController
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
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
 * Job 6, from MainActivity with a stored token and a V2 venue: the menu's sub-grouper → its article → a presentation,
 * a modifier detail (with its extra charge) and a topping twice → added to the cart (Room).
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleTest {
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
    private fun cartRows() = compose.waitForIdle().let { runBlocking { context.roomApp.shoppingCartItemDao.getAllArticlesWithName() } }

    /** The topping's add (then plus) button: the highest "plus" (the quantity's own lies in the total bar below). */
    private fun clickToppingPlus() {
        val plus = compose.onAllNodesWithContentDescription("plus").fetchSemanticsNodes().minBy { it.boundsInRoot.top }
        compose.onNode(SemanticsMatcher("topping plus") { it.id == plus.id }).performClick()
        compose.waitForIdle()
    }

    private fun clickLowest(description: String) {
        val button = compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().maxBy { it.boundsInRoot.top }
        compose.onNode(SemanticsMatcher(description) { it.id == button.id }).performClick()
    }

    @Test
    fun subgrouperArticleWithPresentationModifierAndToppingGoesToTheCart() {
        val user = Store.User(backend.store.nextId(), "luis@example.com", "5587654321", "secreto1").also { backend.store.users += it }
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        prefs.headerAuthToken = backend.store.issueToken(user)
        prefs.driveId = 20
        prefs.locationGuid = "loc-20"
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario, 30_000)
        // The venue's V2 menu is loaded into Room, then the menu's sub-grouper "Calientes" (of "Bebidas") opens its screen.
        scenario.onActivity { home.navigate("menu_graph") }
        compose.waitUntil(30_000) { compose.waitForIdle(); runBlocking { context.roomApp.articleMenuDao.getAll() }.isNotEmpty() }

        waitForText("Calientes")
        compose.onNodeWithText("Calientes").performClick()
        waitForText("Latte")
        compose.onNodeWithText("Latte").performClick()
        waitForText("Mediano")
        compose.onNodeWithText("Mediano").performClick()
        waitForText("Almendra")
        // the modifier detail's radio button, on the row of its label
        val label = compose.onAllNodesWithText("Almendra").fetchSemanticsNodes().first().boundsInRoot
        val radio = compose.onAllNodes(isSelectable()).fetchSemanticsNodes().first { it.boundsInRoot.center.y in label.top..label.bottom }
        compose.onNode(SemanticsMatcher("Almendra radio") { it.id == radio.id }).performClick()
        // the topping shows once every modifier has a detail: one free, the second one charged
        compose.waitUntil(30_000) { shown(context.getString(R.string.toppings)) }
        clickToppingPlus()
        clickToppingPlus()
        // 49 presentation + 6 almond + 7 the charged topping, from the venue's price lists
        waitForText("Subtotal 62.00 MXN")
        // the quantity's own buttons (the lowest) multiply the subtotal and bring it back
        clickLowest("plus")
        waitForText("Subtotal 124.00 MXN")
        clickLowest("minus")
        waitForText("Subtotal 62.00 MXN")
        compose.onNodeWithText(context.getString(R.string.combo_detail_add_more)).performClick()

        compose.waitUntil(30_000) { cartRows().isNotEmpty() }
        val row = cartRows().single()
        assertEquals(900L to 60L, row.articleId to row.presentationId)
        assertEquals(listOf(81L to 6.0), row.modifiersDetails!!.map { it.modifierDetailId to it.price })
        assertEquals(listOf(61L to 2), row.toppings!!.map { it.presentationId to it.quantity })
        waitForText("Calientes")
    }
}
