package com.quarevio.app.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.hasTestTag
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Job 1: log in with e-mail and password; a two-step account goes through the SMS code before the welcome screen. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginTest {
    private val app = AccountApp()
    @get:Rule val rule: TestRule = app.rule

    private fun logInToTheSmsStep() {
        app.launch()
        app.click("Btn log in")
        app.waitGone("Login entry title")
        app.type(0, "luis@quarevio.example")
        app.type(1, "Cafe#2024")
        app.click("Btn log in")
        app.waitFor("Validate code")
        app.waitGone("Btn log in")
    }

    @Test
    fun twoStepAccountLogsInWithTheSmsCode() {
        app.prefs.driveId = 12 // a chosen venue, so the home shows its feed
        logInToTheSmsStep()
        val code = app.backend.store.table("smsCodes").last()["code"].toString()
        app.type(0, code)
        app.click("Validate code")

        app.compose.waitUntil(15_000) { app.signedInAs("luis@quarevio.example") }
        assertTrue(app.backend.requests.any { it.path.endsWith("/nspv/v3/login") })
        // the home asks for the chosen venue's feed with the new session
        val token = app.prefs.headerAuthToken
        // the welcome screen waits 2 s before it opens the main graph: let that time pass
        repeat(60) {
            if (app.backend.requests.any { it.token == token && it.path.contains("/Super/Frequent/12") }) return
            app.compose.mainClock.advanceTimeBy(500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
        fail("the home did not load after the log-in")
    }

    @Test
    fun leavingTheSmsStepReturnsToTheFilledLogInForm() {
        logInToTheSmsStep()
        app.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.click("Yes") // the exit dialog's confirmation

        app.waitFor("luis@quarevio.example") // the form as it was sent, not the loader
        assertFalse(app.shows(hasTestTag("loading")))
        app.waitFor("Btn log in")
    }

    @Test
    fun wrongSmsCodeShowsTheBackendMessageAndDropsTheLoader() {
        logInToTheSmsStep()
        app.type(0, "00000") // the stand-in's codes run from 10000
        app.click("Validate code")

        app.waitFor("El código no es correcto") // the refused request's error body
        assertFalse(app.shows(hasTestTag("loading")))
        assertFalse(app.signedInAs("luis@quarevio.example"))
    }
}
