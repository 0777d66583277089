package com.quarevio.app.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.backend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs 4 to 6 of a signed-in user: log out and a car colour change from the profile, a settings switch. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileTest {
    private val app = AccountApp()
    @get:Rule val rule: TestRule = app.rule

    private fun openProfile(): Store.User {
        val user = Store.User(app.backend.store.nextId(), "sofia@quarevio.example", "+525511223344", "Cafe#2024", "Sofía", "Mora")
        app.backend.store.users += user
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
        val token = app.prefs.headerAuthToken
        app.click("Profile log out")
        app.click("Profile log out alert bnt confirm")

        app.waitFor("Login entry title")
        assertTrue(app.backend.requests.any { it.path.endsWith("/nspv/v1/logout") })
        assertNull(app.backend.store.userByToken(token))
        assertTrue(app.prefs.headerAuthToken.isNullOrEmpty())
        assertEquals(-1, app.prefs.driveId)
    }

    @Test
    fun carColourChangeIsStoredAndShown() {
        val user = openProfile()
        app.click("Blanco")
        app.click("Rojo")
        app.click("Profile car colors save")

        app.compose.waitUntil(15_000) { user.data["colorCarId"] == 2 }
        app.waitGone("Profile car colors save")
        app.waitFor("Rojo")
    }

    @Test
    fun settingsSwitchIsStoredInPreferences() {
        openProfile()
        app.openMain(AppRoutes.ConfigNavScreen.route)
        app.waitFor("Conf recommend drives")
        assertEquals(false, app.prefs.recommendDrives)
        app.compose.onAllNodes(isToggleable())[1].performClick() // geolocation messages, then recommend drives
        app.compose.waitUntil(10_000) { app.prefs.recommendDrives }
        assertEquals(false, app.prefs.messageGeolocation)
    }
}
