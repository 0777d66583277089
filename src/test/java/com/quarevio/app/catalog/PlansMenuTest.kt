package com.quarevio.app.catalog

import com.quarevio.app.homeNavController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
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
 * Job 8, plans menu, from MainActivity with a stored token: the user's redeemable plan is listed with its status; a tap
 * loads the plan's recipes and opens the combo edit screen in its plan mode, whose choice goes to the cart.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlansMenuTest {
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

    @Test
    fun redeemablePlanRecipeGoesToTheCart() {
        val user = Store.User(backend.store.nextId(), "luis@example.com", "5587654321", "secreto1").also { backend.store.users += it }
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        prefs.headerAuthToken = backend.store.issueToken(user)
        prefs.driveId = 10
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario, 30_000)
        // the plan's classification comes from the catalogs synced at start, its choices from the venue's menu
        compose.waitUntil(30_000) { compose.waitForIdle(); runBlocking { context.roomApp.classificationDao.getClassificationsByIds(listOf(1L)) }.isNotEmpty() }
        scenario.onActivity { home.navigate("menu_graph") }
        compose.waitUntil(30_000) { compose.waitForIdle(); runBlocking { context.roomApp.menuDriveDao.getMenuDrive() }.size == 2 }
        scenario.onActivity { home.navigate(AppRoutes.QuarevioMenuScreen.route) }

        compose.waitUntil(30_000) { compose.onAllNodesWithText("Disponible").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Plan Café Americano").performClick()
        // (a wait on the NavController lets the main looper run through waitForIdle)
        compose.waitUntil(30_000) { compose.waitForIdle(); home.currentDestination?.route == AppRoutes.ComboEditScreen.route }
        assertTrue(backend.requests.any { it.path.endsWith("/nspv/v2/Suscriptions/GetPlanRecipes/4") })
        assertTrue(backend.requests.any { it.path.endsWith("/nspv/v2/Suscriptions/RedeemAvailable") && it.bodyText.contains("\"items\":[]") })

        // The plan's recipe comes preset (type, size, flavour, grain); the milk is the customer's choice, then it goes to the cart.
        compose.waitUntil(30_000) { compose.waitForIdle(); compose.onAllNodesWithText("Entera").fetchSemanticsNodes().isNotEmpty() }
        val milkRow = compose.onAllNodesWithText("Entera").fetchSemanticsNodes().first().boundsInRoot
        compose.onNode(SemanticsMatcher("milk check") { SemanticsActions.OnClick in it.config && it.boundsInRoot.top == milkRow.top }).performClick()
        val total = context.getString(R.string.total_ticket)
        compose.waitUntil(30_000) { compose.onAllNodesWithText(total, substring = true).fetchSemanticsNodes().isNotEmpty() }
        val totalTop = compose.onAllNodesWithText(total, substring = true).fetchSemanticsNodes().first().boundsInRoot.top
        // the add card: the first clickable with no text of its own below the total
        val add = compose.onAllNodes(SemanticsMatcher("clickable without text") { SemanticsActions.OnClick in it.config && it.children.isEmpty() &&
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config }).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top > totalTop }.minBy { it.boundsInRoot.top }
        compose.onNode(SemanticsMatcher("add card") { it.id == add.id }).performClick()
        compose.waitUntil(30_000) { compose.waitForIdle(); home.currentDestination?.route == AppRoutes.QuarevioMenuScreen.route }
        val row = runBlocking { context.roomApp.shoppingCartDao().getShoppingCard() }.single()
        assertEquals(101, row.recipeId)
        assertTrue(row.isComboComplete == true)
    }
}
