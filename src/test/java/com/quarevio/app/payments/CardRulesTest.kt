/*
 * Checks the validation rules of the add-card and recharge view models directly, with no activity
 * and no UI. setUp builds both view models over real collaborators: an in-memory Room database, a
 * Retrofit API, the four payment token delegates and a SuperApp that is given the test context by
 * reflection. Each test feeds actions or events into a view model and reads uiState straight
 * after. Error texts are compared with the app's own string resources.
 */
package com.quarevio.app.payments

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.core.payment.NorvariaImpl
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.payment.NetPayTokenDelegate
import com.quarevio.app.core.payment.NorvariaTokenDelegate
import com.quarevio.app.core.payment.OpenPayTokenDelegate
import com.quarevio.app.core.payment.StripeTokenDelegate
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.card.AddNewPaymentCardRepositoryImpl
import com.quarevio.app.data.card.MyCardsRepositoryImpl
import com.quarevio.app.data.card.RechargeRepositoryImpl
import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.data.local.RoomApp
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.source.RechargeRemoteDataSource
import com.quarevio.app.domain.card.model.CardRecharge
import com.quarevio.app.domain.login.use_case.ValidateEmail
import com.quarevio.app.ui.card.AddNewPaymentCardViewModel
import com.quarevio.app.ui.card.AddNewPaymentCardViewModel.Action
import com.quarevio.app.ui.card.RechargeCreditViewModel
import com.quarevio.app.ui.card.RechargeCreditViewModel.RechargeCreditViewModelEvent.OnRechargePressed
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.stripe.android.Stripe
import java.util.Calendar
import mx.lorneno.android.Openpay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The add-card and recharge rules: card number by brand and Luhn, expiry not past, amount within the recharge config. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class CardRulesTest {
    /**
     * A fresh database is built in every setUp and closed in tearDown, so no cards carry over
     * between tests.
     */
    private lateinit var db: RoomApp
    private lateinit var context: Context
    private lateinit var app: SuperApp
    private lateinit var addCard: AddNewPaymentCardViewModel
    private lateinit var recharge: RechargeCreditViewModel

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        // The view models take the SuperApp; a bare one over the test context is enough for their rules.
        app = SuperApp().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, context)
        }
        // allowMainThreadQueries lets the DAO run on the test thread; Room refuses that otherwise.
        db = Room.inMemoryDatabaseBuilder(context, RoomApp::class.java).allowMainThreadQueries().build()
        // KotlinJsonAdapterFactory is added last, so any other adapters are chosen before
        // reflection.
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        // Retrofit requires the base URL to end in a slash.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(QuarevioApi::class.java)
        val handler = ResponseHandler(moshi)
        val prefs = QuarevioPreferences(PreferencesManager(context))
        // Both view models receive this same recharge repository.
        val rechargeRepository = RechargeRepositoryImpl(RechargeRemoteDataSource(api), QuarevioSessionCache, handler, db.cardDao)
        // Both view model constructors take the token delegates, so all four are built here.
        val openPay = OpenPayTokenDelegate(context, Openpay("merchant", "key", true))
        val norvaria = NorvariaTokenDelegate(context, NorvariaImpl("key"))
        val stripe = StripeTokenDelegate(Stripe(context, "key"))
        val netPay = NetPayTokenDelegate(context)
        val resources = CoreModule.ResourcesProvider(context)
        // SavedStateHandle() is empty, so the add-card view model starts with no navigation
        // arguments.
        addCard = AddNewPaymentCardViewModel(
            AddNewPaymentCardRepositoryImpl(handler, QuarevioSessionCache, db.cardDao), rechargeRepository,
            MyCardsRepositoryImpl(RechargeRemoteDataSource(api), QuarevioSessionCache, handler, db.cardDao, api),
            prefs, norvaria, openPay, stripe, netPay, ValidateEmail(), resources, SavedStateHandle(), app,
        )
        recharge = RechargeCreditViewModel(rechargeRepository, prefs, openPay, norvaria, stripe, netPay, resources, app)
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun cardNumberIsCheckedByBrandLengthAndLuhn() {
        // 4111111111111111 passes Luhn and has 16 digits, so no error is set and the expected
        // length is 16.
        addCard.handleAction(Action.OnCardNumberChanged("4111111111111111"))
        assertNull(addCard.uiState.cardError)
        assertEquals(16, addCard.uiState.cardNumberLength)

        // The expected length follows the brand read from the prefix, so this 15-digit number gets
        // 15.
        addCard.handleAction(Action.OnCardNumberChanged("378282246310005"))
        assertNull(addCard.uiState.cardError)
        assertEquals(15, addCard.uiState.cardNumberLength)

        // Same prefix and length as the first number with only the last digit changed, so the Luhn
        // check alone fails.
        addCard.handleAction(Action.OnCardNumberChanged("4111111111111112"))
        assertEquals(context.getString(R.string.invalid_card), addCard.uiState.cardError)
        // Letters are refused and the last number stays.
        addCard.handleAction(Action.OnCardNumberChanged("4111a"))
        // cardNumber still holds the previous value, so input containing a letter is dropped
        // rather than stored.
        assertEquals("4111111111111112", addCard.uiState.cardNumber)
    }

    @Test
    fun expiryMustBeAValidMonthNotInThePast() {
        // Two-digit year in the MMYY form used below; with y = 30 the three inputs are 1231, 1331
        // and 0129.
        val year = Calendar.getInstance().get(Calendar.YEAR) % 100
        addCard.handleAction(Action.OnExpDateChanged("12%02d".format(year + 1)))
        assertNull(addCard.uiState.expDateError)

        // Month 13 fails the format check and gives the format error, not the expiry error.
        addCard.handleAction(Action.OnExpDateChanged("13%02d".format(year + 1)))
        assertEquals(context.getString(R.string.exp_date_format_error), addCard.uiState.expDateError)

        // A valid month in last year gets the separate expired error.
        addCard.handleAction(Action.OnExpDateChanged("01%02d".format(year - 1)))
        assertEquals(context.getString(R.string.exp_date_exp_format_error), addCard.uiState.expDateError)
    }

    @Test
    fun rechargeAmountMustLieWithinTheConfig() {
        // The limits are put straight into uiState: the test takes 50.0 and 2000.0 as the bounds
        // and reads the max and min messages back.
        recharge.setUiState {
            copy(cardRecharge = CardRecharge(50.0, 2000.0, true, "", "", "max 2000", "min 50", false, "", "", false, "", "", "", ""))
        }
        // 2500 is above 2000, so the dialog opens with the maximum message.
        recharge.onEvent(OnRechargePressed(2500))
        assertTrue(recharge.uiState.showDialogAmount)
        assertEquals("max 2000", recharge.uiState.dialogAmountMessage)

        // Closes the dialog, so each press starts from the same state.
        recharge.setUiState { copy(showDialogAmount = false) }
        // 20 is below 50, so the message switches to the minimum one.
        recharge.onEvent(OnRechargePressed(20))
        assertEquals("min 50", recharge.uiState.dialogAmountMessage)

        recharge.setUiState { copy(showDialogAmount = false) }
        // 100 lies between 50 and 2000, so it is stored as rechargeAmount.
        recharge.onEvent(OnRechargePressed(100))
        assertEquals(100, recharge.uiState.rechargeAmount)
    }
}
