/*
 * Drives SignupPasswordViewModel directly through its actions and reads uiState after each batch,
 * with strings resolved from the application's resources. One test walks a password through
 * rejected characters, missing rules, a mismatched repeat and finally a valid pair, and then
 * collects the navigation event. The other presses Continue with both fields empty.
 */
package com.quarevio.app.account

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.R
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.ui.signup.SignupPasswordViewModel
import com.quarevio.app.ui.signup.SignupPasswordViewModel.Action
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-up password step: allowed characters, the strength rules, the repeat field, and Continue. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = android.app.Application::class)
class SignupPasswordRulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val vm = SignupPasswordViewModel(CoreModule.ResourcesProvider(context))

    /**
     * Applies the actions in order and returns the state after the last one.
     */
    private fun act(vararg actions: Action) = actions.forEach(vm::onAction).let { vm.uiState.value }

    @Test
    fun passwordNeedsUpperCaseSymbolAndDigitAndTheSameRepeat() {
        // The second change, ending in "^", is rejected whole, so the field keeps the previous
        // text, which still fails for lacking an upper-case letter.
        var state = act(Action.OnPasswordChange("cafe#2024"), Action.OnPasswordChange("cafe#2024^"))
        assertEquals("cafe#2024", state.txtFieldPassword)
        assertTrue(state.passwordError)

        // Without a symbol the password is still in error.
        state = act(Action.OnPasswordChange("Cafe2024"))
        assertTrue(state.passwordError)
        // The password now meets the rules, but the repeat differs, so only the repeat field shows
        // an error and Continue stays off.
        state = act(Action.OnPasswordChange("Cafe#2024"), Action.OnRepeatPasswordChange("Cafe#2025"))
        assertFalse(state.passwordError)
        assertEquals(context.getString(R.string.repeat_password_match_error), state.repeatPasswordErrorText)
        assertFalse(state.isContinueEnabled)

        state = act(Action.OnRepeatPasswordChange("Cafe#2024"))
        assertTrue(state.isContinueEnabled)
        val next = runBlocking {
            // The collector starts before the click, and yield lets it subscribe, so the event is
            // awaited rather than missed. The timeout fails the test instead of hanging it.
            val event = async { withTimeout(5_000) { vm.event.first() } }
            yield()
            act(Action.OnSetPasswordClick)
            // Work posted to the main looper has to run before the event can arrive.
            shadowOf(Looper.getMainLooper()).idle()
            event.await()
        }
        assertEquals(SignupPasswordViewModel.Event.NavigateNext, next)
    }

    @Test
    fun emptyFieldsShowTheEmptyMessages() {
        // With nothing typed, one click sets both empty-field messages.
        val state = act(Action.OnSetPasswordClick)
        assertEquals(context.getString(R.string.password_empty_error), state.passwordErrorText)
        assertEquals(context.getString(R.string.repeat_password_empty_error), state.repeatPasswordErrorText)
    }
}
