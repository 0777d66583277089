/*
 * Exercises the input validation of two view models without an activity: the membership address
 * form and the plan receipt. Each is built directly with real resource and session helpers, while
 * repositories are faked with java.lang.reflect.Proxy, so only the calls a test expects get
 * answers and any other call throws. Events go in one at a time through onEvent, and the resulting
 * state is read right away. The receipt test first idles the main looper. The confirming address
 * test writes to the shared session cache object and clears it in finally, so later tests see no
 * saved address.
 */
package com.quarevio.app.membership

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.SuperApp
import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository
import com.quarevio.app.ui.membership.MembershipInfoViewModel
import com.quarevio.app.ui.membership.MembershipInfoViewModel.MembershipInfoViewModelEvent as Info
import com.quarevio.app.ui.plan_americano.ReceiptAmericanoPlanUIEvent as Receipt
import com.quarevio.app.ui.plan_americano.ReceiptAmericanoPlanViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The input rules of the membership address form and of the plan receipt, through their view models. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class MembershipFormRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** A repository whose Flow calls answer nothing and whose other calls must not happen. */
    private inline fun <reified T> repository(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Flow::class.java) emptyFlow<Any>() else error("unexpected ${method.name}")
        } as T

    @Test
    fun addressFieldsDropTooLongLeadingSpaceEmojiAndNonDigitZip() {
        val vm = MembershipInfoViewModel(
            SavedStateHandle(), repository<MembershipRepository>(), QuarevioSessionCache, SuperApp(),
            CoreModule.ResourcesProvider(app)
        )
        // Both are refused: "12a" holds a letter and "123456" has six digits. Had either been
        // kept, the zip would not be empty.
        vm.onEvent(Info.OnZipChanged("12a"))
        vm.onEvent(Info.OnZipChanged("123456"))
        assertEquals("", vm.uiState.zipCode)
        vm.onEvent(Info.OnZipChanged("06600"))
        vm.onEvent(Info.OnNumberChanged("123456789"))
        vm.onEvent(Info.OnNumberChanged("12B"))
        // The leading space makes the street value be refused, so street stays "".
        vm.onEvent(Info.OnStreetChanged(" Reforma"))
        vm.onEvent(Info.OnColonyChanged("Roma \u2615"))
        vm.onEvent(Info.OnColonyChanged("Roma Norte"))
        with(vm.uiState) {
            assertEquals("06600" to "12B", zipCode to number)
            assertEquals("" to "Roma Norte", street to selectedSuburb)
            // Confirm stays off because the street, at least, is empty.
            assertFalse(isConfirmEnabled)
        }
    }

    @Test
    fun aConfirmedAddressReopensFilledWithConfirmEnabled() {
        // Answers the three place lookups with one-element lists. Any other call, including the
        // save on confirm if it went through the repository, would throw.
        val places = Proxy.newProxyInstance(MembershipRepository::class.java.classLoader, arrayOf(MembershipRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "membershipCountry" -> DataResult.Success(listOf("México"))
                "membershipStates" -> DataResult.Success(listOf("Sonora"))
                "membershipCities" -> DataResult.Success(listOf("Hermosillo"))
                else -> error("unexpected ${method.name}")
            }
        } as MembershipRepository
        // Every call makes a fresh view model with a new SavedStateHandle, so reopened can only
        // find the address through QuarevioSessionCache.
        fun form() = MembershipInfoViewModel(SavedStateHandle(), places, QuarevioSessionCache, SuperApp(), CoreModule.ResourcesProvider(app))
        try {
            val first = form()
            listOf(Info.OnCountryChanged("México"), Info.OnStateChanged("Sonora"), Info.OnCitySelected("Hermosillo"),
                Info.OnStreetChanged("juarez"), Info.OnNumberChanged("10"), Info.OnZipChanged("83000"), Info.OnColonyChanged("Centro"))
                .forEach(first::onEvent)
            assertTrue(first.uiState.isConfirmEnabled)
            // The reopened form and the cleanup in finally both depend on this press having stored
            // the address in the session cache.
            first.onEvent(Info.OnConfirmPress)

            // Opened again, the form shows the address it saved, ready to confirm as it stands.
            val reopened = form()
            reopened.load()
            assertEquals("83000" to "Hermosillo", reopened.uiState.zipCode to reopened.uiState.selectedCity)
            assertTrue(reopened.uiState.isConfirmEnabled)
        } finally {
            // QuarevioSessionCache is a single object shared by all tests in the JVM, so the
            // address is removed even when an assertion fails.
            QuarevioSessionCache.removeAddress()
        }
    }

    @Test
    fun receiptChecksEmailPhoneNameAndCvvBeforePaying() {
        // Every CoreModule() call makes a new module instance. The payment delegates come from
        // real providers, while both repositories answer only Flow calls.
        val vm = ReceiptAmericanoPlanViewModel(
            CoreModule().provideOpenPayTokenDelegate(app, CoreModule().provideOpenpay()),
            CoreModule().provideNorvariaTokenDelegate(app, CoreModule().provideNorvariaImpl()),
            SavedStateHandle(), repository<PlanAmericanoRepository>(), repository<MembershipRepository>(),
            QuarevioSessionCache, CoreModule.ResourcesProvider(app), app
        )
        // Runs the work the constructor posted to the main looper before any event is sent.
        shadowOf(Looper.getMainLooper()).idle()
        vm.onEvent(Receipt.OnEmailChange("ana @mail.com"))
        vm.onEvent(Receipt.OnEmailChange("ana@mail"))
        vm.onEvent(Receipt.OnCellphoneChange("55123456789"))
        vm.onEvent(Receipt.OnCellphoneChange("55123"))
        vm.onEvent(Receipt.OnNameChange("A"))
        vm.onEvent(Receipt.OnCVVChange("1234"))
        vm.onEvent(Receipt.OnCVVChange("12"))
        with(vm.receiptAmericanoPlanUIState.value) {
            // The fields hold the last inputs, "ana@mail" and "55123", but the flags below mark
            // each of them, the one-letter name and the two-digit CVV as errors.
            assertEquals("ana@mail" to "55123", txtFieldEmail to txtFieldCellphone)
            assertEquals(listOf(true, true, true, true), listOf(emailError, cellphoneError, nameError, cvvError))
            // isConfirmEnabled is nullable. The !! makes a null state fail the test rather than
            // pass as false.
            assertFalse(isConfirmEnabled!!)
        }
        vm.onEvent(Receipt.OnEmailChange("ana@mail.com"))
        // A leading + with the country code is among the phone forms that clear the error and let
        // confirm turn on.
        vm.onEvent(Receipt.OnCellphoneChange("+525512345678"))
        vm.onEvent(Receipt.OnNameChange("Ana"))
        vm.onEvent(Receipt.OnCVVChange("123"))
        assertTrue(vm.receiptAmericanoPlanUIState.value.isConfirmEnabled!!)
    }
}
