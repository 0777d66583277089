/*
 * Checks the pre-register request that SignUpViewModel builds from its steps, without any network.
 * A repository object records the single DTO passed to preRegister and answers with an empty flow.
 * viewModel() fills the e-mail, birthday, password and terms steps, and each test adds the phone
 * step or leaves it out. The test then presses create account and idles the main looper so the
 * launched work runs.
 */
package com.quarevio.app.account

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.create_account_whitout_card.model.PreRegisterRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.RegisterLoginRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.RequestAuthCodeSMSRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateAuthCodeSMSRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateCountriesRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateEmailRequestDTO
import com.quarevio.app.domain.create_account_without_card.SignupWithoutCardRepository
import com.quarevio.app.domain.create_account_without_card.model.PreRegister
import com.quarevio.app.ui.signup.SignUpViewModel
import com.quarevio.app.ui.signup.SignUpViewModel.SharedDataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pre-register request built from the five sign-up steps. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = android.app.Application::class)
class SignUpRequestTest {
    /**
     * Holds the last DTO passed to preRegister and stays null until it is called.
     */
    private var sent: PreRegisterRequestDTO? = null

    private val repository = object : SignupWithoutCardRepository {
        override fun preRegister(preRegisterRequestDTO: PreRegisterRequestDTO): Flow<Resource<PreRegister>> {
            sent = preRegisterRequestDTO
            return emptyFlow()
        }
        override fun validateCountries(validateCountriesRequestDTO: ValidateCountriesRequestDTO) = TODO()
        override fun validateEmail(validateEmailRequestDTO: ValidateEmailRequestDTO) = TODO()
        override fun requestAuthCodeSms(requestAuthCodeSMSRequestDTO: RequestAuthCodeSMSRequestDTO) = TODO()
        override fun validateAuthCodeSms(validateAuthCodeSMSRequestDTO: ValidateAuthCodeSMSRequestDTO) = TODO()
        override fun registerLogin(registerLoginRequestDTO: RegisterLoginRequestDTO) = TODO()
    }

    private fun viewModel() = SignUpViewModel(
        repository, QuarevioPreferences(PreferencesManager(ApplicationProvider.getApplicationContext()))
    ).apply {
        // The plus signs in the names come out as spaces in the DTO, as the first test checks.
        setEmail(SharedDataState.Email("Ana+María", "De+la Cruz", "ana@quarevio.example", ""))
        // The epoch milliseconds, formatted month-day-year, give the "03-15-1990" expected below.
        setBirthday(SharedDataState.Birthday(637_459_200_000L)) // 1990-03-15T00:00Z
        setPassword(SharedDataState.Password("Cafe#2024"))
        setTerms(SharedDataState.Terms(isEnableTerms = true, isEnablePromotions = true))
    }

    @Test
    fun carriesEveryStepWithServerFormats() {
        viewModel().apply { setPhone(SharedDataState.Phone("5512345678", 1, 7)) }.onCreateAccountClick()
        // The request is built in work posted to the main looper, so it must be idled before sent
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val dto = sent!!
        assertEquals("Ana María" to "De la Cruz", dto.nombres to dto.apellidos)
        assertEquals("03-15-1990", dto.fechaNacimiento)
        // ladaId and idPais take the second and third arguments of the phone step, 1 and 7, and
        // tipoRegistroId is 1 without any step here setting it.
        assertEquals(listOf(1, 7, 1), listOf(dto.ladaId, dto.idPais, dto.tipoRegistroId))
        assertEquals("5512345678", dto.celular)
    }

    @Test
    fun withoutThePhoneStepNothingIsSent() {
        // Without setPhone the view model never calls preRegister, so sent keeps its null.
        viewModel().onCreateAccountClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sent)
    }
}
