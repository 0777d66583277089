package com.quarevio.app.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Job 3: forgot password by e-mail, code, new password, back to the start-session screen. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForgotPasswordTest {
    private val app = AccountApp()
    @get:Rule val rule: TestRule = app.rule

    @Test
    fun recoversThePasswordByEmail() {
        app.launch()
        app.click("Btn log in")
        // Waiting for the previous screen's text to disappear keeps later clicks and type indexes
        // off the screen being left.
        app.waitGone("Login entry title")
        app.click("¿Olvidó su contraseña?")
        app.click("Title segmented btn email")
        app.type(0, "ana@quarevio.example")
        app.click("Btn recovery password")

        app.waitGone("Btn recovery password")
        app.waitFor("Validate code button")
        // The last passwordRequests row is the one just created; its code is typed in as a user
        // would from the e-mail.
        app.type(0, app.backend.store.table("passwordRequests").last()["code"].toString())
        app.click("Validate code button")
        app.waitGone("Validate code button")
        app.waitFor("Title txtf pasword")
        app.type(0, "Nuevo#2025")
        app.type(1, "Nuevo#2025")
        app.click("Title btn continue")

        app.waitFor("Btn sign up")
        assertEquals("Nuevo#2025", app.backend.store.findUser("ana@quarevio.example")!!.password)
    }
}
