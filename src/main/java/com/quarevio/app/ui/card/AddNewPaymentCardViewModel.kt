package com.quarevio.app.ui.card

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.core.payment.NorvariaTokenDelegate
import com.quarevio.app.core.payment.NetPayTokenDelegate
import com.quarevio.app.core.payment.OpenPayTokenDelegate
import com.quarevio.app.core.payment.StripeTokenDelegate
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.card.AddNewPaymentCardRepository
import com.quarevio.app.domain.card.MyCardsRepository
import com.quarevio.app.domain.card.RechargeRepository
import com.quarevio.app.domain.card.model.CardRecharge
import com.quarevio.app.domain.card.model.InfoRecharge
import com.quarevio.app.domain.card.model.NetPayRequest
import com.quarevio.app.domain.card.model.OpenPayTokenResponse
import com.quarevio.app.domain.card.model.StripeTokenResponse
import com.quarevio.app.domain.login.use_case.ValidateEmail
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.extension.assignPlanType
import com.quarevio.app.ui.extension.isJson
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.plan_americano.PlanTypeEnum
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

class AddNewPaymentCardViewModel @Inject constructor(
    private val addNewPaymentCardRepository: AddNewPaymentCardRepository,
    private val rechargeRepository: RechargeRepository,
    private val myCardsRepository: MyCardsRepository,
    private val quarevioPreferences: QuarevioPreferences,
    private val norvariaTokenDelegate: NorvariaTokenDelegate,
    private val openPayTokenDelegate: OpenPayTokenDelegate,
    private val stripeTokenDelegate: StripeTokenDelegate,
    private val netPayTokenDelegate: NetPayTokenDelegate,
    private val validateEmail: ValidateEmail,
    private val resourcesProvider: CoreModule.ResourcesProvider,
    savedStateHandle: SavedStateHandle,
    @ApplicationContext
    private val applicationContext: Context
) : BaseStateViewModel<AddNewPaymentCardViewModel.UiState, AddNewPaymentCardViewModel.NavigationEvent>(
    AddNewPaymentCardViewModel.UiState(),
    applicationContext = applicationContext as SuperApp
) {

    /**
     * The "open_add_card_id" argument carries either a JSON ChangeMethodData or a plain id string.
     * It is parsed here only when it looks like JSON, so plain ids leave this null.
     */
    private val isChangeMethodData: NavigationData.ChangeMethodData? =
        savedStateHandle.get<String>("open_add_card_id")?.takeIf { it.isJson() }?.let {
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val adapter = moshi.adapter(NavigationData.ChangeMethodData::class.java)
            adapter.fromJson(it)
        }
    /**
     * This is the same raw argument, kept unparsed. It is compared as an id ("open_add_card_edit")
     * or searched for "recharge_directly", so a JSON value matches neither.
     */
    private val navId = savedStateHandle.get<String>("open_add_card_id")

    override fun load() {
        getSavedCards()
        viewModelScope.launch {
            // These temporary preference values are read as JSON only when they look like JSON.
            // Otherwise the field stays null in the state.
            val inforecarga = quarevioPreferences.infoRechargeTemp?.takeIf { it.isJson() }?.let {
                val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                moshi.adapter(InfoRecharge::class.java).fromJson(it)
            }
            val configCardRecharge =
                quarevioPreferences.configCardRechargeTemp?.takeIf { it.isJson() }?.let {
                    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    moshi.adapter(CardRecharge::class.java).fromJson(it)
                }
            // For a direct recharge the amount follows the first "-" in the navigation id
            val cantidadRecharge =
                if (navId?.contains("recharge_directly", ignoreCase = true) == true)
                    // Index 1 is the text between the first and second "-". For example,
                    // "recharge_directly-150.5" gives 150.5. A missing or non-numeric part gives
                    // null, which becomes an amount of 0.0 in the state.
                    navId.split("-").getOrNull(1)?.toDoubleOrNull()
                else 0.0


            // infoRecarga and infoRechargeForPayment both start from the same parsed value.
            setUiState { state ->
                state.copy(
                    isEditCard = navId == "open_add_card_edit",
                    fromSelectPayment = navId?.contains(
                        "recharge_directly",
                        ignoreCase = true
                    ) == true,
                    isChangeMethodData = this@AddNewPaymentCardViewModel.isChangeMethodData,
                    infoRecarga = inforecarga,
                    infoRechargeForPayment = inforecarga,
                    configCardRecharge = configCardRecharge,
                    amount=cantidadRecharge ?: 0.0,
                    moneda = quarevioPreferences.monedaRechargeTemp
                )
            }

        }
    }

    companion object {
        const val NAME_LENGHT = 100
    }

    /**
     * In each recharge listener, success passes the provider result to processPaymentRecharge
     * under its own named argument. Errors first reset the fetch state to None, then show the
     * dialog, then run the provider-specific handler.
     */
    private val openPayListenerRecharge = object : OpenPayTokenDelegate.OpenPayTokenDelegateListener {
        override fun onOpenPayTokenSuccess(openPayResponse: OpenPayTokenResponse) {
            processPaymentRecharge(openPayResponse = openPayResponse)
        }

        override fun onOpenPayTokenError(error: String) {
            setFetchState(BaseStateViewModel.FetchState.None())
            setUiState { uiState ->
                uiState.copy(
                    isErrorDialog = true, errorMessageRes = error
                )
            }
            viewModelScope.launch { handleOpenPayTokenError() }
        }
    }

    private val norvariaListenerRecharge = object : NorvariaTokenDelegate.NorvariaTokenDelegateListener {
        override fun onNorvariaTokenSuccess(norvariaToken: String) {
            processPaymentRecharge(norvariaToken = norvariaToken)
        }

        override fun onNorvariaTokenError(error: String) {
            setFetchState(BaseStateViewModel.FetchState.None())
            setUiState { uiState ->
                uiState.copy(
                    isErrorDialog = true, errorMessageRes = error
                )
            }
            viewModelScope.launch { handleNorvariaTokenError() }
        }
    }

    private val stripeListenerRecharge =
        object : StripeTokenDelegate.StripeTokenDelegateListener {
            override fun onStripeTokenDelegateSuccess(paymentMethod: StripeTokenResponse) {
                processPaymentRecharge(stripeToken = paymentMethod)
            }

            override fun onStripeTokenDelegateError(error: String) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setUiState { uiState ->
                    uiState.copy(
                        isErrorDialog = true, errorMessageRes = error
                    )
                }
                viewModelScope.launch { handleStripeTokenDelegateError() }
            }
        }

    private val netPayListener =
        object : NetPayTokenDelegate.NetPayTokenDelegateListener {
            override fun onNetPayTokenDelegateSuccess(result: NetPayRequest) {
                // NetPay tokenization takes two steps. The first success only requests the
                // Cardinal token, and passes this same listener so the next callback also lands
                // here. Payment starts only from onNetPayCardinalTokenSuccess.
                netPayTokenDelegate.getCardinalToken(result, this)
            }

            override fun onNetPayTokenDelegateError(error: String) {
                setFetchState(BaseStateViewModel.FetchState.None())
                // NetPay failures show a fixed localized message for each step: token, Cardinal
                // JWT, or 3DS continue. The raw error text is not shown.
                setUiState { uiState ->
                    uiState.copy(
                        isErrorDialog = true,
                        errorMessageRes = applicationContext.getString(R.string.netpay_token_error)
                    )
                }
                viewModelScope.launch { handleNetPayTokenDelegateError() }
            }

            override fun onNetPayCardinalTokenSuccess(result: NetPayRequest?) {
                processPaymentRecharge(netPayRequestResult = result)
            }

            override fun onNetPayCardinalTokenError(error: String) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setUiState { uiState ->
                    uiState.copy(
                        isErrorDialog = true,
                        errorMessageRes = applicationContext.getString(R.string.netpay_jwtcardinal_error)
                    )
                }
                viewModelScope.launch { handleNetPayCardinalTokenError() }
            }

            // Continuing after the Cardinal/3DS step does not call processPaymentRecharge
            // directly; it goes through handleNetPayContinueCardinalSuccess.
            override fun onNetPayContinueCardinalSuccess(result: NetPayRequest) {
                viewModelScope.launch { handleNetPayContinueCardinalSuccess(result) }
            }

            override fun onNetPayContinueCardinalError(error: String) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setUiState { uiState ->
                    uiState.copy(
                        isErrorDialog = true,
                        errorMessageRes = applicationContext.getString(R.string.netpay_3ds_error)
                    )
                }
                viewModelScope.launch { handleNetPayContinueCardinalError() }
            }
        }

    private val norvariaListener = object : NorvariaTokenDelegate.NorvariaTokenDelegateListener {
        override fun onNorvariaTokenSuccess(norvariaToken: String) {
            // With this listener, the plan type from the navigation data picks the path. RECARGA
            // goes to the refill subscription, and every other type or a missing type goes to
            // processPayment.
            if (assignPlanType(isChangeMethodData?.planType) == PlanTypeEnum.RECARGA)
                processRefillSubscription(norvariaToken)
            else processPayment(norvariaToken)
        }

        override fun onNorvariaTokenError(error: String) {
            // No error dialog is shown on this path; processPayment is called with a null token
            // instead.
            processPayment(null)
        }
    }
}
