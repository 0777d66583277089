package com.quarevio.app.account

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.quarevio.app.ui.navigation.AppRoutes
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Job 2: sign up (phone, e-mail and names, birthday, password, terms, SMS code) ends logged in. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignupTest {
    private val app = AccountApp()
    @get:Rule val rule: TestRule = app.rule

    @Test
    fun newAccountIsPreRegisteredValidatedAndLoggedIn() {
        app.launch()
        app.click("Btn sign up")
        app.waitGone("Login entry title")
        app.click("No enable permission button")

        app.type(1, "5544332211")
        app.click("Continue register sign up phone")
        // the country picker: the third text field, read-only, opens the list the stand-in sent
        app.waitFor("Country region title sign up phone")
        app.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))[2].performClick()
        app.click("México")
        app.click("Continue register sign up phone")
        app.waitFor("Continue register sign up email")
        app.waitGone("Continue register sign up phone")
        app.type(0, "Marta")
        app.type(1, "Ruiz")
        app.type(2, "marta@quarevio.example")
        app.click("Continue register sign up email")

        app.waitFor("ContinueButtonTitle sign up birthday")
        app.waitGone("Continue register sign up email")
        val field = app.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))[0]
        field.performTouchInput { down(center) } // a held press on the read-only field opens the date picker
        app.compose.waitForIdle()
        field.performTouchInput { up() }
        app.click("AcceptButtonTitle sign up birthday") // the latest selectable day, 13 years back
        app.click("ContinueButtonTitle sign up birthday")
        app.waitFor("End signup btn")
        app.waitGone("ContinueButtonTitle sign up birthday")
        app.type(0, "Secreto#77")
        app.type(1, "Secreto#77")
        app.click("End signup btn")

        app.waitFor("Continue register sign up terms")
        // The privacy notice opens over the terms; back returns to them.
        app.click("Privacy notice sign up terms")
        app.waitFor("Title topbar sign up phone")
        app.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitGone("Title topbar sign up phone")
        app.compose.onAllNodes(isToggleable())[0].performClick()
        app.compose.onAllNodes(isToggleable())[1].performClick()
        app.click("Continue register sign up terms")

        app.waitFor("Send code sign up code")
        val preRegister = app.backend.store.table("preRegisters").single()
        assertEquals("5544332211", preRegister["Celular"])
        app.type(0, preRegister["code"].toString())
        app.click("Send code sign up code")

        // the loading overlay keeps the clock busy: step it and the main looper until the session is stored
        for (step in 1..60) {
            if (app.signedInAs("marta@quarevio.example")) break
            app.compose.mainClock.advanceTimeBy(500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
        assertTrue(app.signedInAs("marta@quarevio.example"))
        assertEquals("Secreto#77", app.backend.store.findUser("+525544332211")!!.password)
        // the birthday sent at pre-register is the new user's, and the profile shows it
        val birthday = preRegister["FechaNacimiento"].toString()
        assertTrue(birthday.isNotBlank())
        app.openMain(AppRoutes.ProfileScreen.route)
        app.waitFor(birthday)
    }
}
