/*
 * Drives the signed-in app through the Compose test rule and Robolectric, then checks what the
 * screens show and what the backend store and preferences hold afterwards. openProfile seeds a
 * user, stores its session and opens the profile route, and it returns only once the profile call
 * has loaded, so every test starts from a filled profile. openSettings builds on it: it waits for
 * the support info and drains the activities started so far. Saves are checked by polling the
 * seeded user's data map and only then the UI, and contact intents are read one at a time from the
 * application shadow.
 */
package com.quarevio.app.account

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.backend.Reply
import com.quarevio.backend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Jobs 4 to 6 of a signed-in user: log out, birthday, car colour and car type changes from the profile; a settings
 * switch, the support contacts and the delete-account sheet (which offers contacting support) in the settings.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileTest {
    private val app = AccountApp()
    @get:Rule val rule: TestRule = app.rule

    /**
     * Adds the user to the backend store before the session is stored and the app launched. The
     * user is returned so that tests can watch its data map change when a save reaches the
     * backend.
     */
    private fun openProfile(): Store.User {
        val user = Store.User(app.backend.store.nextId(), "sofia@quarevio.example", "+525511223344", "Cafe#2024", "Sofía", "Mora")
        app.backend.store.users += user
        // The colour test expects the selection to start at "Blanco" and to end at id 2 after
        // choosing "Rojo".
        user.data["colorCarId"] = 1
        app.storeSession(user)
        app.launch()
        app.openMain(AppRoutes.ProfileScreen.route)
        app.waitFor("sofia@quarevio.example") // from GET v1/Profile
        return user
    }

    @Test
    fun logOutEndsTheSessionAndReturnsToStartSession() {
        openProfile()
        // The token is read before logging out so the test can then check that the backend no
        // longer maps it to a user.
        val token = app.prefs.headerAuthToken
        app.click("Profile log out")
        app.click("Profile log out alert bnt confirm")

        app.waitFor("Login entry title")
        assertTrue(app.backend.requests.any { it.path.endsWith("/nspv/v1/logout") })
        assertNull(app.backend.store.userByToken(token))
        assertTrue(app.prefs.headerAuthToken.isNullOrEmpty())
        // Besides clearing the token, logging out resets driveId to -1.
        assertEquals(-1, app.prefs.driveId)
    }

    @Test
    fun carColourChangeIsStoredAndShown() {
        val user = openProfile()
        app.click("Blanco")
        app.click("Rojo")
        app.click("Profile car colors save")

        // The save is asynchronous, so the test waits on the store first and only then expects the
        // save button to go and the new colour to show.
        app.compose.waitUntil(15_000) { user.data["colorCarId"] == 2 }
        app.waitGone("Profile car colors save")
        app.waitFor("Rojo")
    }

    @Test
    fun settingsSwitchIsStoredInPreferences() {
        openProfile()
        app.openMain(AppRoutes.ConfigNavScreen.route)
        app.waitFor("Conf recommend drives")
        // The switch starts off, so turning it on must come from the click below.
        assertEquals(false, app.prefs.recommendDrives)
        app.compose.onAllNodes(isToggleable())[1].performClick() // geolocation messages, then recommend drives
        app.compose.waitUntil(10_000) { app.prefs.recommendDrives }
        // Only the clicked switch changes, and the geolocation-messages switch stays off.
        assertEquals(false, app.prefs.messageGeolocation)
    }

    @Test
    fun birthdayChosenOnItsScreenIsStoredAndShown() {
        // the picker's dates are UTC days: the expected day below holds in UTC, whatever zone the machine runs in
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))
        // The finally block restores the machine's zone even when the test fails, so later tests
        // in the same JVM keep their own zone.
        try { birthdayIsStoredAndShown() } finally { java.util.TimeZone.setDefault(zone) }
    }

    private fun birthdayIsStoredAndShown() {
        val user = openProfile()
        app.click("Profile select") // no birth date on file: the row opens the birthday screen
        app.waitFor("Login cta spaApp signUpView")
        val field = app.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))[0]
        field.performTouchInput { down(center) } // a held press on the read-only field opens the date picker
        app.compose.waitForIdle()
        field.performTouchInput { up() }
        app.click("Accept") // the picker starts at the latest selectable day, 13 years back
        app.click("Confirm alert register sign up code")

        // Today minus 13 years is written as month-day-year with hyphens, the same text the store
        // holds and the profile shows.
        val expected = LocalDate.now().minusYears(13).format(DateTimeFormatter.ofPattern("MM-dd-yyyy"))
        app.compose.waitUntil(15_000) { user.data["birthDate"] == expected }
        app.waitFor(expected)
    }

    @Test
    fun carTypeChangeIsStoredAndShown() {
        val user = openProfile()
        app.compose.onNodeWithContentDescription("car type").performClick()
        app.waitFor("Camioneta")
        // The last node described as "car" is the choice that the checks below expect to save as
        // typeCarId 2, shown as "Camioneta".
        app.compose.onAllNodesWithContentDescription("car").onLast().performClick()
        app.click("Profile car save selection")

        app.compose.waitUntil(15_000) { user.data["typeCarId"] == 2 }
        app.waitGone("Profile car save selection")
        app.waitFor("Camioneta")
    }

    @Test
    fun aCarTypeSaveAnsweredWithoutDataEndsTheLoading() {
        // a 404 reads as a success without data
        app.backend.routeFirst("PUT", "nspv/v1/Profile/UpdateTypeCar") { Reply.error(404, "Sin datos") }
        openProfile()
        app.compose.onNodeWithContentDescription("car type").performClick()
        app.waitFor("Camioneta")
        app.compose.onAllNodesWithContentDescription("car").onLast().performClick()
        app.click("Profile car save selection")
        app.compose.waitUntil(15_000) { app.backend.requests.any { it.path.contains("UpdateTypeCar") } }
        // Passing needs the request to have been sent and then the loading tag to be gone, so a
        // save that leaves the overlay up times out here.
        app.compose.waitUntil(15_000) { !app.shows(hasTestTag("loading")) }
    }

    @Test
    fun profileImageChosenIsStoredAndTheProfileStillLoads() {
        val user = openProfile()
        app.click("Profile image update")
        app.compose.waitUntil(15_000) { app.shows(hasContentDescription("Desc onboarding image")) }
        app.compose.onAllNodesWithContentDescription("Desc onboarding image")[0].performClick()
        app.click("Confirm")

        app.compose.waitUntil(15_000) { user.data["profileImageId"] == 1 }
        app.waitGone("Profile edit image title")
        app.openMain(AppRoutes.ProfileScreen.route) // a new profile screen, with only what GET v1/Profile gives
        app.compose.waitForIdle()
        app.waitFor("sofia@quarevio.example")
    }

    private fun openSettings(): Store.User {
        val user = openProfile()
        app.openMain(AppRoutes.ConfigNavScreen.route)
        // The settings screen is ready only once the SupportInfo request has been made and no
        // loading node is left.
        app.compose.waitUntil(15_000) {
            app.backend.requests.any { it.path.endsWith("/nspv/v1/SupportInfo") } && !app.shows(hasTestTag("loading"))
        }
        // Drains every activity started so far, so later calls to nextStartedActivity see only
        // those that come from clicks in the test.
        while (started.nextStartedActivity != null) Unit
        return user
    }

    /**
     * Robolectric's application shadow records started intents, and nextStartedActivity hands back
     * and removes the oldest one, or null when none is left.
     */
    private val started get() = shadowOf(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun deleteAccountSheetOffersACallToSupport() {
        val user = openSettings()
        app.click("Conf account subtitle")
        // The entry first asks for confirmation, and the sheet only appears after the yes button.
        app.click("General yes")
        app.waitFor("Conf top bar title sheetvisible")
        app.click("Conf 800 quarevio")

        val dial = started.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial number comes from the support info that the backend store served.
        assertEquals("tel:5533334444", dial.dataString)
        assertTrue(user in app.backend.store.users) // the sheet only leads to support; nothing is deleted
    }

    @Test
    fun supportEntriesOpenWhatsAppAndMail() {
        openSettings()
        app.click("Conf wahtsapp title")
        app.click("General yes")
        val chat = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("https://api.whatsapp.com/send?phone=5511112222&text=", chat.dataString)

        app.click("Conf email title")
        val mail = started.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:soporte@quarevio.example?&subject=Soporte&body=", mail.dataString)
    }

    @Test
    fun supportEntriesOpenNothingWithoutSupportInfo() {
        app.backend.store.values.remove("supportInfo") // GET v1/SupportInfo brings no contacts
        openSettings()
        app.click("Conf 800 quarevio title")
        app.click("Conf wahtsapp title")
        app.click("General yes")
        app.click("Conf email title")
        // openSettings drained earlier intents, so null here means none of the three clicks
        // started an activity.
        assertNull(started.nextStartedActivity)
    }
}
