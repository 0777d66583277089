package com.quarevio.app.cart

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.homeNavController
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.shopping_cart.entity.ShoppingCartItemEntity
import com.quarevio.app.domain.shopping_cart.model.ModifierDetailShoppingCart
import com.quarevio.app.domain.shopping_cart.model.ToppingShoppingCart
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Cart V2 from MainActivity: a logged-in start with an article in the cart's Room table, opened from the menu's cart. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CartV2Test {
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

    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(20_000) {
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Bea, logged in at venue 10, with a Latte (45) in the cart's Room table. */
    private fun beaWithALatte() = Store.User(backend.store.nextId(), "bea@example.com", "5512345678", "secreto1").also { user ->
        backend.store.users += user
        QuarevioPreferences(PreferencesManager(context)).apply {
            headerAuthToken = backend.store.issueToken(user)
            driveId = 10
        }
        runBlocking {
            context.roomApp.shoppingCartItemDao.insert(ShoppingCartItemEntity(
                null, 10, "Latte", "", 1, "Latte", "", 1, 45.0, 45.0, false, null, emptyList(), emptyList()))
        }
    }

    @Test
    fun theStoredArticleIsValidatedThenPaidWithTheWalletAndTheCartCleared() {
        val user = beaWithALatte()
        user.data["SaldoPrepago"] = 0.0 // no prepaid balance: the wallet (50) pays the 45
        ActivityScenario.launch(MainActivity::class.java).also { opened = it }

        val menu = context.getString(R.string.home_menu_menu)
        waitFor(hasText(menu))
        compose.onAllNodesWithText(menu, useUnmergedTree = true)[0].performClick()
        waitFor(hasText(context.getString(R.string.menu_app_bar_title)))
        waitReal(20) { backend.requests.any { it.path.endsWith("super/FeatureProducts") } }
        compose.waitForIdle()
        // The menu's top bar: its cart (no badge, the V1 count is 0) is the rightmost clickable at the top.
        val clickables = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val cart = clickables.indices.filter { clickables[it].boundsInRoot.top < 300f }
            .maxBy { clickables[it].boundsInRoot.right }
        compose.onAllNodes(hasClickAction())[cart].performClick()

        waitReal(20) { backend.requests.any { it.path.endsWith("ticket/ValidateTicket") } }
        assertTrue(backend.requests.any { it.path.endsWith("ticket/ValidateTicket") && it.token == QuarevioPreferences(PreferencesManager(context)).headerAuthToken })

        payAndSend()

        waitReal(20) { backend.store.table("orders").isNotEmpty() }
        val order = backend.store.table("orders").single()
        fun amount(key: String) = (order.entries.first { it.key.equals(key, ignoreCase = true) }.value as Number).toDouble()
        assertEquals(45.0, amount("WalletAmount"), 0.001)
        assertEquals(0.0, amount("PrepaidAmount"), 0.001)
        assertEquals(user.id, order["UserId"])
        waitReal(20) { runBlocking { context.roomApp.shoppingCartItemDao.getAllArticlesWithName() }.isEmpty() }
        // Then the order is followed (no location shared): its status is asked for.
        waitFor(hasText(context.getString(R.string.order_withoutgps_send_order)))
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Draws the decor view into [file], as AppLauncher does. */
    private fun screenshot(scenario: ActivityScenario<MainActivity>, file: File) = scenario.onActivity { activity ->
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Pays once the cart is validated, then accepts the confirmation. */
    private fun payAndSend() {
        val pay = context.getString(R.string.shoppingcar_pay_btn)
        waitReal(20) { compose.onAllNodes(hasText(pay) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(pay) and isEnabled()).performClick()
        val send = context.getString(R.string.confirm_order_accept_changes)
        waitFor(hasText(send))
        compose.onAllNodesWithText(send)[0].performClick()
    }

    @Test
    fun sharingTheLocationAsksForPermissionAndTheLastArticleIsDeletedThroughTheAlert() {
        beaWithALatte()
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario)
        scenario.onActivity { home.navigate(AppRoutes.ShoppingCartV2Screen.route) }
        waitReal(20) { backend.requests.any { it.path.endsWith("ticket/ValidateTicket") } }

        // No location permission yet: the share button opens the permission screen.
        val share = context.getString(R.string.shoppingcar_share_location)
        waitFor(hasText(share))
        compose.onNodeWithText(share).performClick()
        waitFor(hasText(context.getString(R.string.btn_allow)))
        scenario.onActivity { home.popBackStack() }
        // Back on the cart it reloads and validates again (the rows come back under new ids): that is awaited first.
        waitReal(20) { backend.requests.count { it.path.endsWith("ticket/ValidateTicket") } == 2 &&
            compose.onAllNodes(hasTestTag("loading")).fetchSemanticsNodes().isEmpty() }

        // Removing the last unit asks first: cancel keeps the article, remove deletes it from Room.
        val minus = context.getString(R.string.shoppingcar_desc_delete_product_icon)
        val title = context.getString(R.string.shoppingcar_remove_product_title_alert)
        waitFor(hasContentDescription(minus))
        compose.onNodeWithContentDescription(minus).performClick()
        waitFor(hasText(title))
        assertTrue(compose.onAllNodesWithText(context.getString(R.string.shoppingcar_remove_product_msg_alert)).fetchSemanticsNodes().isNotEmpty())
        compose.onNodeWithText(context.getString(R.string.shoppingcar_remove_product_cancel)).performClick()
        compose.waitForIdle()
        assertEquals(1, runBlocking { context.roomApp.shoppingCartItemDao.getAllArticlesWithName() }.size)
        compose.onNodeWithContentDescription(minus).performClick()
        waitFor(hasText(title))
        compose.onNodeWithText(context.getString(R.string.shoppingcar_remove_product_remove)).performClick()
        waitReal(20) { runBlocking { context.roomApp.shoppingCartItemDao.getAllArticlesWithName() }.isEmpty() }
    }

    /** Location allowed in the system's dialog while GPS is off: the permission screen gives way to the one asking for GPS. */
    @Test
    fun allowingTheLocationInTheSystemDialogLeavesThePermissionScreen() {
        beaWithALatte()
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario)
        scenario.onActivity { home.navigate(AppRoutes.ShoppingCartV2Screen.route) }
        waitReal(20) { backend.requests.any { it.path.endsWith("ticket/ValidateTicket") } }

        val share = context.getString(R.string.shoppingcar_share_location)
        waitFor(hasText(share))
        compose.onNodeWithText(share).performClick()
        val allow = context.getString(R.string.btn_allow)
        waitFor(hasText(allow))
        compose.onNodeWithText(allow).performClick()
        // The system's dialog asks for fine location, and the user allows it.
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
            shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        waitFor(hasText(context.getString(R.string.title_gps_disabled)))
        assertTrue(compose.onAllNodesWithText(allow).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aVenue20ArticleIsPricedFromTheVenuesPresentationAndExtraPricesAndTheOrderAccepted() {
        val user = Store.User(backend.store.nextId(), "bea@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        QuarevioPreferences(PreferencesManager(context)).apply {
            headerAuthToken = backend.store.issueToken(user)
            driveId = 20
            locationGuid = "loc-20"
        }
        user.data["SaldoPrepago"] = 200.0 // covers both articles
        // Two Latte "Mediano" (presentation 60) with almond (81) and two toppings 61 (one free), stored unpriced,
        // and an Americano (presentation 2, priced from the stand-in's ticket prices).
        runBlocking {
            context.roomApp.shoppingCartItemDao.insert(ShoppingCartItemEntity(null, 900, "Latte", "", 60, "Mediano", "", 2, 0.0, 0.0, false, null,
                listOf(ModifierDetailShoppingCart(81, "Almendra", null, 0.0)), listOf(ToppingShoppingCart(61, null, null, 0.0, 2, 1.0))))
            context.roomApp.shoppingCartItemDao.insert(ShoppingCartItemEntity(
                null, 901, "Americano", "", 2, "Grande", "", 1, 0.0, 0.0, false, null, emptyList(), emptyList()))
        }
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario) { runBlocking { context.roomApp.venueDriveDao.getVenueDriveById(20) } != null }
        scenario.onActivity { home.navigate(AppRoutes.ShoppingCartV2Screen.route) }

        // 2 x (49 presentation + 6 almond + 7 the charged topping), from the venue's price lists in the store
        waitReal(20) { runBlocking { context.roomApp.shoppingCartItemDao.getAllArticlesWithName() }.first { it.articleId == 900L }.totalPrice == 124.0 }
        // Each line shows its price and the cart its total (124 + 55).
        waitFor(hasText("Total 179.00 MXN", substring = true)) // in the venue's currency
        assertTrue(shown("124.00") && shown("55.00"))
        screenshot(scenario, File("target/cart-v2.png"))
        payAndSend()
        waitReal(20) { backend.store.table("orders").isNotEmpty() }
        assertEquals(179.0, backend.store.table("orders").single()["Amount"] as Double, 0.001)
    }
}
