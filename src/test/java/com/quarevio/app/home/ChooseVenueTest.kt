/*
 * Two tests of the home for a logged-in user with no stored venue. In both, the backend gets a
 * user, and the preferences get its token and a device id but no driveId. The first test grants
 * both location permissions and enables GPS through Robolectric shadows, then checks that back
 * only shows a mandatory-location notice, and that choosing a venue stores drive 10 and requests
 * its price list. The second test grants nothing, checks that allowing requests fine location
 * alone, then declines and checks that choose venue offers no nearest venue. Scenarios are closed
 * by use, so the outer rule manages only the backend.
 */
package com.quarevio.app.home

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import com.quarevio.backend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Job 2: with no stored venue (location allowed, GPS on) the home opens choose venue; the venue chosen is stored and its menu loaded. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChooseVenueTest {
    private val backend = Backend()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            // Only the backend is handled here, because each test closes its scenario when the use
            // block ends, including when it throws.
            override fun after() { backend.shutdown() }
        })
        .around(compose)

    /**
     * A plain Application is enough, since only getString, getSystemService and Robolectric
     * shadows are used on it.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun noVenueOpensChooseVenueAndTheChosenOneIsStored() {
        val user = Store.User(backend.store.nextId(), "luis@example.com", "5587654321", "secreto1").also { backend.store.users += it }
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        prefs.headerAuthToken = backend.store.issueToken(user)
        // Granted on the application context before launch, so the app already has both
        // permissions when it starts.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The shadow LocationManager reports GPS as enabled. The second test sets neither this nor
        // the grants.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ActivityScenario.launch(MainActivity::class.java).use {
            // Waits for both the button and a venue name, so the list is loaded before back is
            // pressed.
            compose.waitUntil(30_000) { shown(context.getString(R.string.choosevenue_choose_this_venue)) && shown("Centro") }
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() } // back only tells that a venue is needed
            compose.waitUntil(10_000) { shown(context.getString(R.string.choosevenue_mandatory_location)) }
            compose.onNodeWithText(context.getString(R.string.accept)).performClick()
            // The notice must be gone after accept before the choose button can be clicked.
            compose.waitUntil(10_000) { !shown(context.getString(R.string.choosevenue_mandatory_location)) }
            compose.onNodeWithText(context.getString(R.string.choosevenue_choose_this_venue)).performClick()
            // The stored driveId and the price-list request for venue 10 may come in either order,
            // so one wait checks both.
            compose.waitUntil(30_000) { prefs.driveId == 10 && backend.requests.any { it.path.endsWith("pricelist/10") } }
            // Waits for the home to show "Favoritos" after the choice, before rereading the stored
            // venue.
            compose.waitUntil(30_000) { shown("Favoritos") }
            assertEquals(10, prefs.driveId)
        }
    }

    @Test
    fun withoutLocationTheHomeAsksForItAndSkippingOpensChooseVenue() {
        val user = Store.User(backend.store.nextId(), "luis@example.com", "5587654321", "secreto1").also { backend.store.users += it }
        val prefs = QuarevioPreferences(PreferencesManager(context))
        prefs.setUUID("device-1")
        prefs.headerAuthToken = backend.store.issueToken(user)
        ActivityScenario.launch(MainActivity::class.java).use {
            // With no grants and no provider set, the home first shows its own allow prompt.
            compose.waitUntil(30_000) { shown(context.getString(R.string.btn_allow)) }
            compose.onNodeWithText(context.getString(R.string.btn_allow)).performClick()
            // Only fine location may be requested. A request that also listed coarse location
            // would fail this equality.
            it.onActivity { activity -> assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
                shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList()) }
            // Skipped: choose venue without location offers no nearest venue.
            compose.onNodeWithText(context.getString(R.string.btn_deny)).performClick()
            compose.waitUntil(10_000) { shown(context.getString(R.string.choosevenue_choose_this_venue)) }
            // Checked only after choose venue is on screen, since before that the text's absence
            // would prove nothing.
            assertFalse(shown(context.getString(R.string.choosevenue_quarevio_closer_you)))
        }
    }
}
