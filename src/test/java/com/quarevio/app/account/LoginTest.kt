package com.quarevio.app.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 1: log in with e-mail and password; a two-step account goes through the SMS code before the welcome screen. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    private val app = AccountApp()
    @get:Rule val rule: TestRule = app.rule

    @Test
    fun twoStepAccountLogsInWithTheSmsCode() {
        app.click("Btn log in")
        app.type(0, "luis@quarevio.example")
        app.type(1, "Cafe#2024")
        app.click("Btn log in")

        app.click("Validate code")
        // Fewer than 5 digits only shows the size dialog; nothing is sent
        assertTrue(app.backend.requests.none { it.path.endsWith("login/AuthCode") })
        app.click("Accept")

        val code = app.backend.store.table("smsCodes").last()["code"].toString()
        app.type(0, code)
        app.click("Validate code")

        app.waitFor("Welcome to quarevio")
        app.compose.waitUntil(15_000) { app.signedInAs("luis@quarevio.example") }
    }
}
