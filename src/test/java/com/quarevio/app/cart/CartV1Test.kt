package com.quarevio.app.cart

import com.quarevio.app.homeNavController
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.menu_nav.entity.ShoppingCartEntity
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

/** Cart V1 (shoppingCartScreen) from MainActivity: a recipe in the Room cart, opened by its route. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CartV1Test {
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

    /** Waits in real time for the stand-in (the test's fake clock runs ahead of the app's network calls). */
    private fun waitReal(seconds: Int, condition: () -> Boolean) {
        repeat(seconds * 4) { if (condition()) return; Thread.sleep(250); compose.waitForIdle() }
        assertTrue("still not satisfied after $seconds s", condition())
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    private fun waitForText(text: String) = compose.waitUntil(20_000) { shown(text) }
    private fun click(text: String) = compose.onAllNodesWithText(text).onLast().apply { runCatching { performScrollTo() } }.performClick()

    /** A logged-in user at venue 10 with [qty] "Americano chico" (recipe 101, 35.0, or [total] as stored) in the Room cart; opens the V1 cart. */
    private fun openCart(qty: Int = 1, total: Double = 35.0) {
        val user = Store.User(backend.store.nextId(), "bea@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        QuarevioPreferences(PreferencesManager(context)).apply {
            headerAuthToken = backend.store.issueToken(user)
            driveId = 10
        }
        runBlocking {
            context.roomApp.shoppingCartDao().insert(ShoppingCartEntity(recipeId = 101, toppingId = null, toppingQty = null,
                recipeQty = qty, totalAmount = total, randomId = "r1", comboId = null, randomIdCombo = null,
                idrelComboReceta = null, idRecipeCombo = null, isFavorite = false))
        }
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario) { backend.requests.any { it.path.endsWith("/nspv/v3/Recipes") } }
        compose.waitForIdle()
        scenario.onActivity { home.navigate(AppRoutes.ShoppingCartScreen.route) }
        waitForText("Americano chico")
    }

    @Test
    fun deletingTheLastUnitAsksFirstAndTheOrderIsSent() {
        openCart()
        // Removing the last unit asks first; the article stays when the alert is declined.
        compose.onAllNodesWithContentDescription(context.getString(R.string.shoppingcar_desc_delete_product_icon)).onFirst().performClick()
        waitForText(context.getString(R.string.shoppingcar_delete_product_confirmation))
        click(context.getString(R.string.alert_dialog_btn_text_negative))
        assertTrue(runBlocking { context.roomApp.shoppingCartDao().getShoppingCard() }.isNotEmpty())

        val pay = "IR A PAGAR"
        waitForText(pay)
        click(pay)
        val send = context.getString(R.string.confirm_order_accept_changes)
        waitForText(send)
        click(send)
        waitReal(20) { backend.store.table("orders").isNotEmpty() }
        assertTrue(backend.requests.any { it.path.endsWith("Promotions/ValidateOrder") })
        val order = backend.store.table("orders").single()
        val items = order.entries.first { it.key.equals("Items", ignoreCase = true) }.value as List<*>
        assertEquals(1, items.size)
    }

    @Test
    fun threeUnitsArePricedFromTheVenuesListAndTheOrderCarriesTheirTotal() {
        openCart(qty = 3, total = 0.0)
        // The unpriced row is priced by the validation: a line total (3 x 35) that the cart spreads over its units.
        waitReal(20) { runBlocking { context.roomApp.shoppingCartDao().getShoppingCard() }.single().totalAmount == 35.0 }
        // The line shows its price and the cart its total (no currency code in V1).
        waitForText("105.00")
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Total 105.00", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        waitForText("IR A PAGAR")
        click("IR A PAGAR")
        val send = context.getString(R.string.confirm_order_accept_changes)
        waitForText(send)
        click(send)
        waitReal(20) { backend.store.table("orders").isNotEmpty() }
        assertEquals(105.0, backend.store.table("orders").single()["Amount"] as Double, 0.001)
    }

    /** Home delivery at a venue that offers it: its switch, clicked, adds the delivery line and asks for the minimum. */
    @Test
    fun homeDeliveryAddsItsChargeAndAsksForTheMinimum() {
        backend.store.table("venues").forEach { it["HomeService"] = true }
        openCart()
        compose.onNode(isToggleable() and isOff()).performScrollTo().assertIsDisplayed().performClick()
        for (text in listOf("Envío", "Total 50.00")) compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        waitForText(context.getString(R.string.shoppingcar_minimum_purchase, "80.0"))
    }

    /** At the counter, at a scheduled time: the delivery-type switch and the time picker's OK reach the order. */
    @Test
    fun aScheduledPickupAtTheCounterIsSent() {
        // the picker offers times from five minutes ahead until 23:59: run at a local noon, so that range is never empty
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).hour)))
        try { scheduledPickupAtTheCounterIsSent() } finally { java.util.TimeZone.setDefault(zone) }
    }

    private fun scheduledPickupAtTheCounterIsSent() {
        openCart()
        // Both switches start on "car": the delivery type's comes first, then the arrival time's.
        val onCar = hasClickAction() and hasContentDescription(context.getString(R.string.shoppingcar_pick_up_car))
        compose.onAllNodes(onCar).onFirst().assertIsDisplayed().performClick()
        waitForText(context.getString(R.string.shoppingcar_pick_up_counter))
        compose.onNode(onCar).performClick()
        // The scheduled time's field opens the picker; five minutes later than offered, confirmed with OK.
        compose.onNode(hasClickAction() and hasText(":", substring = true)).performClick()
        waitForText(context.getString(R.string.shoppingcar_timepicker_ok))
        repeat(5) { click("+") }
        click(context.getString(R.string.shoppingcar_timepicker_ok))
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(" M.", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        click("IR A PAGAR")
        waitForText(context.getString(R.string.confirm_order_accept_changes))
        click(context.getString(R.string.confirm_order_accept_changes))
        waitReal(20) { backend.store.table("orders").isNotEmpty() }
        val order = backend.store.table("orders").single()
        assertEquals(2, (order["DeliveryTypeId"] as Number).toInt())
        assertTrue("${order["TimePickUp"]}", (order["TimePickUp"] as Number).toInt() in 7..10)
    }

    /** A dialog holding a text field never gets idle under Robolectric on windows wider than 320dp. */
    @Test
    @Config(qualifiers = "w320dp-h2400dp")
    fun theCartIsSavedAsAFavourite() {
        openCart()
        compose.onNodeWithContentDescription(context.getString(R.string.shoppingcar_desc_favorites)).performScrollTo().performClick()
        waitForText(context.getString(R.string.shoppingcar_add_favorite_alert_msg))
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Mi americano")
        click(context.getString(R.string.shoppingcar_add_favorite_alert_save_btn))
        waitReal(20) { backend.store.table("favorites").isNotEmpty() }
        assertEquals("Mi americano", backend.store.table("favorites").single()["FavoriteName"])
    }
}
