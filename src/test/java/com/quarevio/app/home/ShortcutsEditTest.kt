package com.quarevio.app.home

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.R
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

/**
 * Job 6: from the home, edit shortcuts: a customer with a saved custom order turns the automatic
 * order on and confirms; the stand-in stores the automatic (by id) order.
 * The rows have no drag handle wired to the reorderable list, so the switch does the move.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShortcutsEditTest {
    private val backend = Backend()
    private var opened: ActivityScenario<MainActivity>? = null
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            override fun after() { opened?.close(); backend.shutdown() }
        })
        .around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /** Whether [a] shows before [b]: left of it in a row, or above it in a column (false while either is missing). */
    private fun before(a: String, b: String) = runCatching {
        val at = { t: String -> compose.onAllNodesWithText(t).fetchSemanticsNodes().first().positionInRoot.let { it.x + it.y } }
        at(a) < at(b)
    }.getOrDefault(false)

    @Test
    fun automaticOrderIsSavedFromTheEditScreen() {
        val user = Store.User(backend.store.nextId(), "luis@example.com", "5587654321", "secreto1").also { backend.store.users += it }
        user.data["shortcutsOrder"] = listOf(3, 1, 2)
        user.data["shortcutsAutomatic"] = false
        val token = backend.store.issueToken(user)
        QuarevioPreferences(PreferencesManager(context)).apply {
            setUUID("device-1"); headerAuthToken = token; driveId = 12; setShortcutsOrder(false)
        }
        ActivityScenario.launch(MainActivity::class.java).also { opened = it }

        // The home shows the saved custom order: Promociones before Favoritos.
        compose.waitUntil(30_000) { shown("Promociones") && shown("Favoritos") }
        assertTrue(before("Promociones", "Favoritos"))
        compose.onAllNodesWithText(context.getString(R.string.shortcuts_tite_screen)).onFirst().performClick()

        val confirm = context.getString(R.string.confirm_changes)
        compose.waitUntil(20_000) {
            shown(confirm) && backend.requests.any { it.path.endsWith("GetShortcutsEdit/0") } &&
                compose.onAllNodesWithText("Favoritos").fetchSemanticsNodes().size == 1
        }
        compose.waitUntil(10_000) { before("Promociones", "Favoritos") && before("Favoritos", "Recargas") }
        // Automatic order on: the list is reloaded by id, then confirmed.
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(20_000) {
            backend.requests.any { it.path.endsWith("GetShortcutsEdit/1") } && before("Favoritos", "Recargas") && before("Recargas", "Promociones")
        }
        compose.onAllNodesWithText(confirm).onFirst().performClick()
        compose.waitUntil(20_000) { user.data["shortcutsAutomatic"] == true }
        assertEquals(listOf(1, 2, 3), user.data["shortcutsOrder"])
        compose.waitUntil(10_000) { shown("Accesos directos actualizados") }
    }
}
