/*
 * Unit-tests LoginViewModel's form rules without the UI: a fake LoginRepository records login
 * requests, actions go through onAction, and the main looper is drained before the resulting Data
 * state is read.
 */
package com.quarevio.app.account

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.login.model.CodeRequest
import com.quarevio.app.data.login.model.LoginRequest
import com.quarevio.app.data.login.model.TwoStepCodeRequest
import com.quarevio.app.data.login.model.TwoStepValidateCodeRequest
import com.quarevio.app.data.login.model.ValidateCodeRequest
import com.quarevio.app.domain.login.LoginRepository
import com.quarevio.app.domain.login.model.AreaCode
import com.quarevio.app.domain.login.model.LoginModel
import com.quarevio.app.domain.login.use_case.ValidateEmail
import com.quarevio.app.ui.login.LoginViewModel
import com.quarevio.app.ui.login.LoginViewModel.Action
import com.quarevio.app.ui.login.LoginViewModel.UiState.Content.Data
import com.quarevio.app.ui.login.LoginViewModel.UiState.Content.Data.DataError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The log-in form's checks: each option validates its own identifier, and nothing is sent while one fails. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = android.app.Application::class)
class LoginRulesTest {
    /**
     * Every request that reaches fetchLogin, in order; empty means validation stopped the submit.
     */
    private val sent = mutableListOf<LoginRequest>()

    private val repository = object : LoginRepository {
        @Suppress("UNCHECKED_CAST")
        override suspend fun fetchLogin(loginRequest: LoginRequest): DataResult<LoginModel> {
            sent += loginRequest
            // An unchecked cast of a null success; the tests look only at what was sent, not at
            // the login result.
            return DataResult.Success(null) as DataResult<LoginModel>
        }
        override suspend fun fetchAreaCodes(): DataResult<List<AreaCode>?> = DataResult.Success(emptyList())
        override suspend fun requestCode(codeRequest: CodeRequest) = TODO()
        override suspend fun validateCode(validateCodeRequest: ValidateCodeRequest) = TODO()
        override suspend fun twoStepRequestCode(twoStepCodeRequest: TwoStepCodeRequest) = TODO()
        override suspend fun twoStepValidateCode(twoStepvalidateCodeRequest: TwoStepValidateCodeRequest) = TODO()
    }

    private val vm = ApplicationProvider.getApplicationContext<android.app.Application>().let {
        // Built on the plain Application set in @Config, so preferences are real but SuperApp is
        // not created.
        LoginViewModel(ValidateEmail(), repository, QuarevioPreferences(PreferencesManager(it)), it)
    }

    /**
     * Feeds the actions in order, drains the main looper so work they queued has run, then returns
     * the content as Data, or null when it is anything else.
     */
    private fun act(vararg actions: Action): Data? {
        actions.forEach(vm::onAction)
        shadowOf(Looper.getMainLooper()).idle()
        return vm.uiState.value.content as? Data
    }

    @Test
    fun emailAndPasswordAreCheckedBeforeSending() {
        val data = act(Action.EmailChanged("ana@quarevio"), Action.Submit)!!
        assertTrue(data.emailError is DataError.Invalid)
        assertTrue(data.passwordError is DataError.Required)
        // ana@quarevio is rejected as invalid and the empty password as required, and fetchLogin
        // was never called.
        assertTrue(sent.isEmpty())

        act(Action.EmailChanged("ana@quarevio.example"), Action.PasswordChanged("Cafe#2024"), Action.Submit)
        // single() also shows the first, refused submit sent nothing; the e-mail travels in the
        // LoyaltyAccount field.
        assertEquals("ana@quarevio.example", sent.single().LoyaltyAccount)
    }

    @Test
    fun phoneTakesTenDigitsAndLoyaltyFourteen() {
        var data = act(Action.OnLoginOptionSelected(Data.LoginOption.PHONE), Action.OnPhoneNumberChanged("55a"))!!
        // A value with a non-digit is refused whole: the field stays empty instead of keeping 55.
        assertEquals("", data.phoneNumber)
        data = act(Action.OnPhoneNumberChanged("551234567"))!!
        // Nine digits are accepted into the field but marked invalid, one short of ten.
        assertTrue(data.phoneNumError is DataError.Invalid)

        data = act(Action.OnLoginOptionSelected(Data.LoginOption.LOYALTY), Action.OnLoyaltyAccountChanged("1234"))!!
        assertTrue(data.loyaltyAccountError is DataError.Invalid)
        data = act(Action.OnLoyaltyAccountChanged("123456789012345"))!!
        // Fifteen digits are refused, so the field keeps the previous 1234.
        assertEquals("1234", data.loyaltyAccount)
        data = act(Action.OnLoyaltyAccountChanged("12345678901234"))!!
        // Exactly fourteen digits clear the error.
        assertNull(data.loyaltyAccountError)
    }
}
