/*
 * Drives MainActivity through its Compose UI as a signed-in user at venue 10. The test writes a
 * token, device id and drive id to preferences, seeds the Backend's favorites table, launches the
 * activity and clicks by visible text. Results are checked in the Backend's favorites table after
 * a delete and in Room's cart rows after adding a favourite. The RuleChain starts the Backend
 * before the Compose rule and shuts it down after it. The second test replaces the list route with
 * a 404 to check that the loading overlay still ends.
 */
package com.quarevio.app.catalog

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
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
import com.quarevio.backend.Reply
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

/** Job: favourites from the home shortcut: the list, deleting one (the stand-in forgets it), adding another to the cart. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavoritesTest {
    private val backend = Backend()
    /**
     * An empty Compose rule, since ActivityScenario launches the activity itself and the rule only
     * finds its nodes and waits on them.
     */
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            override fun after() { backend.shutdown() }
        })
        .around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<SuperApp>()
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun waitForText(text: String) = compose.waitUntil(30_000) { shown(text) }

    /**
     * Prints every text under each root of the unmerged tree, so a timed-out wait leaves a record
     * of what the screen showed.
     */
    private fun dump(tag: String) {
        // Works depth first: a node's own Text values come first, then those of each child in
        // order.
        fun texts(n: androidx.compose.ui.semantics.SemanticsNode): List<String> =
            (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }
        println("DUMP $tag: " + compose.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) })
    }

    /**
     * Builds one favourite row for venue 10 with a single recipe line. The line's detail id is id
     * × 10, so favourite 1 gets 10, the id its topping map points back to.
     */
    private fun favorite(userId: Long, id: Int, name: String, recipeId: Int, recipeName: String, toppings: List<Map<String, Any?>>) =
        mutableMapOf<String, Any?>("userId" to userId, "FavoriteId" to id, "IdClient" to userId, "DriveId" to 10, "DriveName" to "Centro",
            "FavoriteName" to name, "Display" to recipeName, "Items" to listOf(mapOf("FavoriteDetailRecipe" to id * 10, "FavoriteId" to id,
                "RecipeId" to recipeId, "RecipeName" to recipeName, "DisplayRecipe" to recipeName, "DisplayToppings" to "", "Quantity" to 1,
                "Toppings" to toppings)))

    @Test
    fun favoritesAreListedDeletedAndAddedToTheCart() {
        val user = Store.User(backend.store.nextId(), "sofia@example.com", "5566778899", "secreto1").also { backend.store.users += it }
        backend.store.table("favorites") += favorite(user.id, 1, "Mañanero", 101, "Americano chico",
            listOf(mapOf("FavoriteDetailToppingId" to 1, "FavoriteDetailRecipe" to 10, "ToppingId" to 501, "Quantity" to 1,
                "ToppingName" to "Crema batida", "ToppingDisplay" to "Crema batida")))
        backend.store.table("favorites") += favorite(user.id, 2, "De la tarde", 102, "Americano grande", emptyList())
        val prefs = QuarevioPreferences(PreferencesManager(context))
        // The token is issued for the stored user. All of these are written before launch, so the
        // activity starts signed in at venue 10.
        prefs.setUUID("device-1")
        prefs.headerAuthToken = backend.store.issueToken(user)
        prefs.driveId = 10
        // Not closed afterwards: closing this activity never returns under Robolectric (it waits for a destroyed state).
        ActivityScenario.launch(MainActivity::class.java)

        waitForText("Favoritos")
        // Several nodes can carry this text, so the first match is clicked.
        compose.onAllNodesWithText("Favoritos").onFirst().performClick()
        waitForText("De la tarde")
        assertTrue(shown("Mañanero") && shown("Americano chico"))

        // Delete "De la tarde" through its confirmation.
        compose.onNode(hasClickAction() and hasContentDescription("") and hasAnySibling(hasText("De la tarde"))).performClick()
        // The delete confirmation uses the same button string as the clear-cart dialog later on.
        compose.onNodeWithText(context.getString(R.string.alert_delete_shopping_cart_button)).performClick()
        compose.waitUntil(15_000) { !shown("De la tarde") }
        // Only favourite 1 remains in the Backend's table after the delete.
        assertEquals(listOf(1), backend.store.table("favorites").map { it["FavoriteId"] })

        // "Mañanero" goes into the cart with its topping (confirming the clear-cart dialog when it asks).
        compose.onNodeWithText("Mañanero").performClick()
        val clear = context.getString(R.string.alert_delete_shopping_cart_button)
        fun cart() = runBlocking { context.roomApp.shoppingCartDao().getShoppingCard() }
        // Either the row lands at once or the clear-cart dialog appears first; on timeout the
        // screen texts are dumped before the failure is rethrown.
        runCatching { compose.waitUntil(15_000) { cart().isNotEmpty() || shown(clear) } }.onFailure { dump("cart"); throw it }
        // The dialog is confirmed only when it appeared, since the first wait can also end with
        // the row already stored.
        if (shown(clear)) compose.onNodeWithText(clear).performClick()
        runCatching { compose.waitUntil(15_000) { shown("Mañanero") && cart().isNotEmpty() } }
            .onFailure { dump("cart"); throw it }
        // Expects exactly one row, carrying favourite 1's recipe 101, its topping 501 and the
        // favourite flag.
        val row = runBlocking { context.roomApp.shoppingCartDao().getShoppingCard() }.single()
        assertEquals(101, row.recipeId)
        assertEquals(501, row.toppingId)
        assertEquals(true, row.isFavorite)
    }

    @Test
    fun noFavoritesEndTheLoading() {
        val user = Store.User(backend.store.nextId(), "nora@example.com", "5511223344", "secreto1").also { backend.store.users += it }
        // a 404 for the list reads as a success without data
        backend.routeFirst("GET", "nspv/v1/Favorites") { Reply.error(404, "Sin favoritos") }
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        prefs.headerAuthToken = backend.store.issueToken(user)
        prefs.driveId = 10
        ActivityScenario.launch(MainActivity::class.java)

        waitForText("Favoritos")
        compose.onAllNodesWithText("Favoritos").onFirst().performClick()
        // The awaited path ends with a slash. Waiting for this request first keeps the loading
        // check from passing before the list was even asked for.
        compose.waitUntil(15_000) { backend.requests.any { it.path.endsWith("/nspv/v1/Favorites/") } }
        // Passes only once the loading overlay is gone after the 404.
        compose.waitUntil(15_000) { compose.onAllNodes(hasTestTag("loading")).fetchSemanticsNodes().isEmpty() }
    }
}
