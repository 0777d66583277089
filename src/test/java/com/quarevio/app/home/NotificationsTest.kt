/*
 * Tests the notifications list opened from the home's bell, checking both the screen and the
 * notification rows in the backend store. After a logged-in start, the test opens one notification
 * and waits for its row to be marked Viewed. It then hides a second through the action on its row,
 * first cancelling the dialog and then confirming it. Finally it deletes a third from delete mode.
 * Each step waits on the on-screen text and on the store's Viewed or Hidden flag together, so a
 * screen that changes without the request, or a request without the screen changing, times out.
 */
package com.quarevio.app.home

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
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
import com.quarevio.backend.Store
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 3: from the home's bell, the list shows ana's notifications; one opened is marked read, one hidden leaves the list
 * (its dialog cancelled once), and one selected in delete mode is deleted with the others selected.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationsTest {
    private val backend = Backend()
    /** Closed after the test: the test classes share one JVM, and an open activity keeps its screens running. */
    private var opened: ActivityScenario<MainActivity>? = null
    private val compose = createEmptyComposeRule()

    /**
     * The outer rule starts the backend before the compose rule; after the test it closes the
     * activity and shuts the backend down.
     */
    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            override fun after() { opened?.close(); backend.shutdown() }
        })
        .around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * Finds a row whether its id is held as an Int or as another Number; for example, 301.0
     * matches 301 after toInt(). first() throws when no row has that id.
     */
    private fun row(id: Int) = backend.store.table("notifications").first { it["NotificationClientId"] == id || (it["NotificationClientId"] as Number).toInt() == id }

    @Test
    fun listReadAndHideOne() {
        val user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        backend.store.table("surveys").forEach { it["Answered"] = true } // no survey over the home here
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        prefs.headerAuthToken = backend.store.issueToken(user)
        prefs.driveId = 12
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        compose.waitUntil(30_000) { shown("Favoritos") }

        // The bell has no text, so it is found by its content description.
        compose.onNodeWithContentDescription(context.getString(R.string.notification_title)).performClick()
        compose.waitUntil(15_000) { shown("Tu orden está lista") && shown("Nueva promoción") }
        compose.onNodeWithText("Tu orden está lista").performClick()
        // The detail opens and the stand-in marked it read.
        compose.waitUntil(15_000) { shown("Tu orden 8841 está lista") && row(301)["Viewed"] == true }

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } // back from the detail opens the list again
        compose.waitUntil(15_000) { shown("Nueva promoción") }
        // Clicks the first clickable node inside an ancestor that holds Nueva promoción, which
        // brings up the hide dialog.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Nueva promoción"))).onFirst().performClick()
        compose.waitUntil(10_000) { shown(context.getString(R.string.notif_title_delete_alert)) && shown(context.getString(R.string.notif_message_delete_alert)) }
        compose.onNodeWithText(context.getString(R.string.notif_cancel)).performClick()
        // Cancel must close the dialog and leave the row in the list.
        compose.waitUntil(10_000) { !shown(context.getString(R.string.notif_title_delete_alert)) && shown("Nueva promoción") }
        // The same action again, and this time the dialog is confirmed.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Nueva promoción"))).onFirst().performClick()
        compose.waitUntil(10_000) { shown(context.getString(R.string.notif_delete)) }
        compose.onNodeWithText(context.getString(R.string.notif_delete)).performClick()
        // Row 302 must be hidden in the store and gone from the list, while Bienvenida still
        // shows, so only that one row left.
        compose.waitUntil(15_000) { row(302)["Hidden"] == true && !shown("Nueva promoción") && shown("Bienvenida") }

        // Delete mode, from the options sheet: the one selected is deleted through the bottom button and its dialog.
        compose.onNodeWithContentDescription(context.getString(R.string.notif_desc_show_more)).performClick()
        compose.waitUntil(10_000) { shown(context.getString(R.string.notif_delete_title)) }
        // Delete mode shows the remove-selection button, which the next wait expects.
        compose.onNodeWithText(context.getString(R.string.notif_delete_title)).performClick()
        compose.waitUntil(10_000) { shown(context.getString(R.string.notif_btn_remove_selection)) }
        // In delete mode this click selects Bienvenida for removal.
        compose.onNodeWithText("Bienvenida").performClick()
        compose.onNodeWithText(context.getString(R.string.notif_btn_remove_selection)).performClick()
        // The multiple-delete dialog, with its title, message and cancel button, has to be up
        // before the delete is confirmed.
        compose.waitUntil(10_000) { shown(context.getString(R.string.notif_title_multiple_delete_alert)) && shown(context.getString(R.string.notif_message_multiple_delete_alert)) && shown(context.getString(R.string.notif_cancel)) }
        compose.onNodeWithText(context.getString(R.string.notif_delete)).performClick()
        // Only row 303 becomes hidden: row 301, which was opened earlier but not selected, must
        // stay unhidden in the store.
        compose.waitUntil(15_000) { row(303)["Hidden"] == true && row(301)["Hidden"] != true && !shown("Bienvenida") }
    }
}
