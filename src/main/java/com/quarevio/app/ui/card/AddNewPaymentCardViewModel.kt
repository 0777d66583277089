/*
 * Runs the add-card screen, which can also pay a recharge or change a plan's payment card with the
 * new card. handleAction receives every UI event, stores the filtered input in the immutable
 * UiState, and runs validators that recompute the enable flags of the confirm and payment buttons.
 * The plan payment path asks NorvariaTokenDelegate for a token and sends it to one of two plan
 * update calls. The recharge path picks a token delegate from infoRecharge.vendorType, and its
 * listeners end in processPaymentRecharge, which posts the recharge, saves the card and, for a
 * Netpay vendor, may continue through a 3DS step before the result screen opens. Input comes from
 * the saved-state key open_add_card_id and from temporary recharge data in preferences, read in
 * load.
 */
package com.quarevio.app.ui.card

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.payment.NetPayTokenDelegate
import com.quarevio.app.core.payment.NorvariaTokenDelegate
import com.quarevio.app.core.payment.OpenPayTokenDelegate
import com.quarevio.app.core.payment.StripeTokenDelegate
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.card.model.NetPayConfirm
import com.quarevio.app.data.card.model.RechargeRequest
import com.quarevio.app.data.card.model.UpdateAmericanoPaymentInfoRequestDTO
import com.quarevio.app.data.card.model.UpdateRechargePaymentInfoRequestDTO
import com.quarevio.app.domain.card.AddNewPaymentCardRepository
import com.quarevio.app.domain.card.MyCardsRepository
import com.quarevio.app.domain.card.RechargeRepository
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.CardRecharge
import com.quarevio.app.domain.card.model.InfoRecharge
import com.quarevio.app.domain.card.model.NetPayRequest
import com.quarevio.app.domain.card.model.OpenPayTokenResponse
import com.quarevio.app.domain.card.model.StripeTokenResponse
import com.quarevio.app.domain.login.use_case.ValidateEmail
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.CardComponents
import com.quarevio.app.ui.extension.assignPlanType
import com.quarevio.app.ui.extension.isJson
import com.quarevio.app.ui.extension.isValidPhoneNumber
import com.quarevio.app.ui.extension.validate3Letters
import com.quarevio.app.ui.extension.validateIsNotEmpty
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.plan_americano.PlanTypeEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.lorneno.android.validation.CardValidator

/**
 * Hilt supplies the repositories, the four token delegates and the saved-state handle. The
 * application context is cast to SuperApp for the base class, so any other Application type fails
 * here with a ClassCastException.
 */
@HiltViewModel
class AddNewPaymentCardViewModel @Inject constructor(
    private val addNewPaymentCardRepository: AddNewPaymentCardRepository,
    internal val rechargeRepository: RechargeRepository,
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
    application = applicationContext as SuperApp
) {

    /**
     * Read once, at construction, from the same saved-state key as navId. When isJson accepts the
     * value it is parsed into ChangeMethodData; otherwise this stays null. When it is set, its
     * isChangeMethod flag sends the confirm button to onSavePaymentMethod. Its planType and
     * planClientId pick and fill the plan update after a Norvaria token.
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
     * The raw value of the key, kept even when it holds JSON. load compares it with
     * "open_add_card_edit" and searches it for "recharge_directly".
     */
    private val navId = savedStateHandle.get<String>("open_add_card_id")

    /**
     * Starts loading the saved cards, then, in a coroutine, restores the recharge data kept in
     * preferences and sets the screen mode from navId. Each preference value is parsed only when
     * isJson accepts it, so a missing or non-JSON value leaves infoRecharge or cardRecharge null.
     */
    override fun load() {
        // This fills cardDetailsList, which isRepeatedCard checks later. Until the list arrives,
        // the duplicate check finds no match.
        getSavedCards()
        viewModelScope.launch {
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
                    // Example: navId "recharge_directly-250.5" splits into "recharge_directly" and
                    // "250.5", which gives 250.5. With no second part, or with text that is not a
                    // number, the result is null and rechargeAmount falls back to 0.0 below.
                    navId.split("-").getOrNull(1)?.toDoubleOrNull()
                else 0.0


            // infoRechargeRestore gets the same parsed value as infoRecharge and is never edited
            // afterwards. ShowBottomConfirmationRecharge uses it to return the form to these
            // loaded values.
            setUiState { state ->
                state.copy(
                    showEditModeScreen = navId == "open_add_card_edit",
                    rechargeDirectly = navId?.contains(
                        "recharge_directly",
                        ignoreCase = true
                    ) == true,
                    isChangeMethodData = this@AddNewPaymentCardViewModel.isChangeMethodData,
                    infoRecharge = inforecarga,
                    infoRechargeRestore = inforecarga,
                    cardRecharge = configCardRecharge,
                    rechargeAmount = cantidadRecharge ?: 0.0,
                    codigoMoneda = quarevioPreferences.monedaRechargeTemp
                )
            }

        }
    }

    companion object {
        /**
         * A holder name is accepted only while it is shorter than this, so at most 99 characters
         * reach the state.
         */
        const val NAME_LENGHT = 100
    }

    /**
     * Set from the Activity passed with OnConfirmPaymentRecharge. It is read only when a Netpay
     * recharge continues into the 3DS step. get() returns null once the Activity has been
     * garbage-collected, and continueCardinal then receives null.
     */
    private var paymentActivity: WeakReference<Activity>? = null

    /**
     * Recharge listener for OpenPay tokens. A token goes on to processPaymentRecharge. An error
     * ends loading, shows the fail dialog with the delegate's own text and runs
     * navigateAfterOpenPayTokenError in a coroutine.
     */
    private val openPayListenerRecharge = object : OpenPayTokenDelegate.OpenPayTokenDelegateListener {
        override fun onOpenPayTokenSuccess(openPayResponse: OpenPayTokenResponse) {
            processPaymentRecharge(openPayResponse = openPayResponse)
        }

        override fun onOpenPayTokenError(error: String) {
            setFetchState(BaseStateViewModel.FetchState.None())
            setUiState { uiState ->
                uiState.copy(
                    showDialogPaymentFail = true, paymentErrorMessage = error
                )
            }
            viewModelScope.launch { navigateAfterOpenPayTokenError() }
        }
    }

    /**
     * Same handling as the OpenPay recharge listener, for the Norvaria delegate. The bare token
     * string is passed on, and an error shows the delegate's message.
     */
    private val norvariaListenerRecharge = object : NorvariaTokenDelegate.NorvariaTokenDelegateListener {
        override fun onNorvariaTokenSuccess(norvariaToken: String) {
            processPaymentRecharge(norvariaToken = norvariaToken)
        }

        override fun onNorvariaTokenError(error: String) {
            setFetchState(BaseStateViewModel.FetchState.None())
            setUiState { uiState ->
                uiState.copy(
                    showDialogPaymentFail = true, paymentErrorMessage = error
                )
            }
            viewModelScope.launch { navigateAfterNorvariaTokenError() }
        }
    }

    /**
     * Same pattern for Stripe. createPaymentMethod reports here, and the whole StripeTokenResponse
     * goes to processPaymentRecharge so that its card number can be sent as well.
     */
    private val stripeListenerRecharge =
        object : StripeTokenDelegate.StripeTokenDelegateListener {
            override fun onStripeTokenDelegateSuccess(paymentMethod: StripeTokenResponse) {
                processPaymentRecharge(stripeToken = paymentMethod)
            }

            override fun onStripeTokenDelegateError(error: String) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setUiState { uiState ->
                    uiState.copy(
                        showDialogPaymentFail = true, paymentErrorMessage = error
                    )
                }
                viewModelScope.launch { navigateAfterStripeTokenDelegateError() }
            }
        }

    /**
     * The Netpay recharge takes three callback rounds, all on this one listener: the first token,
     * then the cardinal token, then, if the recharge response asks for it, the 3DS continuation.
     * Each error round shows a fixed string resource for its step instead of the delegate's error
     * text.
     */
    private val netPayListener =
        object : NetPayTokenDelegate.NetPayTokenDelegateListener {
            override fun onNetPayTokenDelegateSuccess(result: NetPayRequest) {
                // The first token is only an intermediate step. getCardinalToken is called next
                // with this same listener, so its result returns through
                // onNetPayCardinalTokenSuccess or onNetPayCardinalTokenError.
                netPayTokenDelegate.getCardinalToken(result, this)
            }

            override fun onNetPayTokenDelegateError(error: String) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setUiState { uiState ->
                    uiState.copy(
                        showDialogPaymentFail = true,
                        paymentErrorMessage = applicationContext.getString(R.string.netpay_token_error)
                    )
                }
                viewModelScope.launch { navigateAfterNetPayTokenDelegateError() }
            }

            override fun onNetPayCardinalTokenSuccess(result: NetPayRequest?) {
                // Only this callback hands the Netpay request to processPaymentRecharge, so the
                // recharge is sent only after both Netpay tokens exist.
                processPaymentRecharge(netPayRequest = result)
            }

            override fun onNetPayCardinalTokenError(error: String) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setUiState { uiState ->
                    uiState.copy(
                        showDialogPaymentFail = true,
                        paymentErrorMessage = applicationContext.getString(R.string.netpay_jwtcardinal_error)
                    )
                }
                viewModelScope.launch { navigateAfterNetPayCardinalTokenError() }
            }

            override fun onNetPayContinueCardinalSuccess(result: NetPayRequest) {
                // Reached after processPaymentRecharge starts the 3DS step with continueCardinal.
                // The rest of that outcome is handled in handleNetPayContinueCardinalSuccess.
                viewModelScope.launch { handleNetPayContinueCardinalSuccess(result) }
            }

            override fun onNetPayContinueCardinalError(error: String) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setUiState { uiState ->
                    uiState.copy(
                        showDialogPaymentFail = true,
                        paymentErrorMessage = applicationContext.getString(R.string.netpay_3ds_error)
                    )
                }
                viewModelScope.launch { navigateAfterNetPayContinueCardinalError() }
            }
        }

    /**
     * Listener for the plan payment started by initializeTokens. On success, the plan type from
     * the navigation data chooses the call: RECARGA goes to processRefillSubscription, and any
     * other result of assignPlanType goes to processPayment.
     */
    private val norvariaListener = object : NorvariaTokenDelegate.NorvariaTokenDelegateListener {
        override fun onNorvariaTokenSuccess(norvariaToken: String) {
            if (isChangeMethodData?.planType.assignPlanType() == PlanTypeEnum.RECARGA)
                processRefillSubscription(norvariaToken)
            else processPayment(norvariaToken)
        }

        override fun onNorvariaTokenError(error: String) {
            // No payment update is sent on this path; the error is shown and the button recomputed.
            setFetchState(BaseStateViewModel.FetchState.Error(error))
            // This reverses the disable done by initializeTokens. The button comes back as soon as
            // cvvError is null.
            enablePaymentButton()
        }
    }


    /**
     * Single entry point for UI events. Most text branches filter the input first and ignore an
     * event that fails the filter. They then store the value and run the matching validator. The
     * validators end by recomputing isConfirmEnabled, isPaymentEnabled or
     * isPaymentEnabledRecharge.
     */
    fun handleAction(event: Action) {
        when (event) {
            is Action.HolderNameChanged -> {
                // A name of length 100 or more is dropped, and the previous name and its error
                // stay as they were.
                if (event.name.length < NAME_LENGHT) {
                    setUiState { uiState -> uiState.copy(cardHolderName = event.name) }
                    validateName(event.name)
                }
            }

            // Selecting an expiry date changes nothing here
            is Action.onExpireDateSelected -> {}
            is Action.OnTermsChecked -> {
                // Ticking the terms box re-runs all three field validators on the stored values,
                // so isConfirmEnabled reflects every field, not only those edited so far. A
                // missing stored value is validated as an empty string.
                setUiState { uiState -> uiState.copy(checkTerms = event.isChecked) }
                validateName(uiState.cardHolderName.orEmpty())
                validateCard(uiState.cardNumber.orEmpty())
                validateExpDate(uiState.expDate.orEmpty())
                enableConfirmButton()
            }

            is Action.OnCardNumberChanged -> {
                // The expected length is set before the digit check, from whatever text arrived.
                // An amex scheme gives 15 and any other scheme gives 16.
                setUiState { uiState ->
                    uiState.copy(
                        cardNumberLength = if (CardComponents().cardSchemeToName(CardComponents().identifyCardScheme(event.number)) == "amex") 15 else 16
                    )
                }
                // TextUtils.isDigitsOnly rejects spaces and dashes, so a formatted number leaves
                // cardNumber unchanged. An empty string passes and is stored, which lets the field
                // be cleared.
                if (TextUtils.isDigitsOnly(event.number)) {
                    setUiState { uiState -> uiState.copy(cardNumber = event.number) }
                    validateCard(event.number)
                }
            }

            is Action.OnExpDateChanged -> {
                // Up to four digits, read as MMYY. For example, "0927" makes validateExpDate check
                // month 9 of year 27.
                if (TextUtils.isDigitsOnly(event.date) && event.date.length <= 4) {
                    setUiState { uiState -> uiState.copy(expDate = event.date) }
                    validateExpDate(event.date)
                }
            }

            is Action.onShowCalendarPress -> setUiState { uiState ->
                uiState.copy(showCalendarDialog = event.show)
            }

            is Action.OnSaveCardChecked -> setUiState { uiState -> uiState.copy(checkSaveCard = event.isChecked) }
            // Only the navigation event is pushed. Opening the scanner is left to whoever collects
            // OpenCardScanner.
            Action.onCameraPressed -> viewModelScope.launch {
                pushNavigationEvent(
                    NavigationEvent.OpenCardScanner
                )
            }

            // Three routes. With change-method data, the card is only placed in cardNew and
            // rechargeDirectly is switched on. In a direct recharge, the press is only flagged in
            // state. Otherwise the card is stored through saveCard and the screen exits, unless
            // the card is already saved.
            Action.onConfirmButtonPressed -> {
                // The recharge confirmation sheet is hidden first, on every route.
                setUiState { uiState -> uiState.copy(displayConfirmationRecharge = false) }
                if (isChangeMethodData?.isChangeMethod == true) {
                    onSavePaymentMethod()
                } else {
                    if (uiState.rechargeDirectly) {
                        setUiState { uiState -> uiState.copy(isConfirmButtonPressedRecharge = true) }
                    } else {
                        saveCard(true)
                    }
                }

            }

            Action.OnConfirmPayment -> {
                // Starts the plan payment: loading is shown, the payment button is turned off, and
                // a Norvaria token is requested, whose result arrives at norvariaListener.
                initializeTokens()
            }

            is Action.OnCVVChanged -> {
                // The CVV limit depends on the stored card number: up to four digits for amex and
                // up to three otherwise. Longer or non-digit input is ignored. Shorter input is
                // stored together with cvv_error; for example, "12" on a non-amex card keeps the
                // payment button off.
                if (TextUtils.isDigitsOnly(event.value) && if (isAmexCard()) event.value.length <= 4 else event.value.length <= 3) {
                    setUiState { uiState ->
                        uiState.copy(
                            cvv = event.value,
                            cvvError = if (event.value.isEmpty() || event.value.length < if (isAmexCard())
                                    4 else 3
                            ) applicationContext.getString(R.string.cvv_error) else null
                        )
                    }
                    enablePaymentButton()
                }
            }

            // Same as the change-method route of onConfirmButtonPressed, except that the recharge
            // sheet is not hidden.
            Action.OnSavePaymentMethod -> onSavePaymentMethod()
            is Action.onPaymentAddPressed -> {}

            is Action.ShowDialog -> {}

            is Action.ShowBottomConfirmation -> setUiState { uiState ->
                uiState.copy(displayConfirmation = false)
            }

            is Action.ShowBottomConfirmationRecharge -> {
                // Opening or closing the recharge sheet discards earlier edits by restoring infoRecharge
                // from infoRechargeRestore, then revalidates the restored fields.
                setUiState { uiState ->
                    uiState.copy(
                        displayConfirmationRecharge = event.boolean,
                        isConfirmButtonPressedRecharge = false,
                        cvvErrorRecharge = null,
                        infoRecharge = uiState.infoRechargeRestore
                    )
                }
                // The email and phone validators each end in enablePaymentButtonRecharge.
                // validNameFieldRecharge runs last, so nameErrorRecharge also matches the restored
                // name.
                validateEmailRecharge()
                validatePhoneRecharge()
                validNameFieldRecharge()
            }

            is Action.ConfirmEmailRecharge -> {
                // An email longer than 50 characters is ignored. If infoRecharge is null, the safe
                // call skips the copy and nothing is stored.
                if (event.email.length <= 50) {
                    setUiState { uiState ->
                        uiState.copy(
                            infoRecharge = uiState.infoRecharge?.copy(
                                email = event.email,
                            )
                        )
                    }
                    validateEmailRecharge()
                }
            }

            is Action.ConfirmHolderNameRecharge -> {
                // A name longer than 50 characters is ignored. No separate name validator is
                // called here, because enablePaymentButtonRecharge already runs
                // validNameFieldRecharge.
                if (event.name.length <= 50) {
                    setUiState { uiState ->
                        uiState.copy(
                            infoRecharge = uiState.infoRecharge?.copy(
                                nombre = event.name,
                            )
                        )
                    }
                    enablePaymentButtonRecharge()
                }
            }

            is Action.ConfirmPhoneNumberRecharge -> {
                // && binds tighter than ||, so this accepts up to ten digits, or exactly "+". An
                // empty string counts as digits and passes, so the field can be cleared.
                // validatePhoneRecharge then sets the error for whatever was stored.
                if (event.phone.length <= 10 && TextUtils.isDigitsOnly(event.phone) ||
                    event.phone == "+"
                ) {

                    setUiState { uiState ->
                        uiState.copy(
                            infoRecharge = uiState.infoRecharge?.copy(
                                telefono = event.phone,
                            )
                        )
                    }
                    validatePhoneRecharge()
                }
            }

            is Action.OnCVVChangedRecharge -> {
                // Same limits as OnCVVChanged. The amex check still uses cardNumber, but the value
                // goes to cvvRecharge and feeds the recharge button.
                if (TextUtils.isDigitsOnly(event.value) && if (isAmexCard()) event.value.length <= 4 else event.value.length <= 3) {
                    setUiState { uiState ->
                        uiState.copy(
                            cvvRecharge = event.value,
                            cvvErrorRecharge = if (event.value.isEmpty() || event.value.length < if (isAmexCard())
                                    4 else 3
                            ) applicationContext.getString(R.string.cvv_error) else null
                        )
                    }
                    enablePaymentButtonRecharge()
                }
            }

            is Action.OnConfirmPaymentRecharge -> {
                // Loading is set before the provider is chosen. The listeners and the unavailable
                // branch of initializeTokensRecharge replace it later.
                setFetchState(BaseStateViewModel.FetchState.Loading())

                // onConfirmButtonPressed set this flag during a direct recharge. It is reset here,
                // as the payment starts.
                setUiState { uiState ->
                    uiState.copy(
                        isConfirmButtonPressedRecharge = false
                    )
                }
                initializeTokensRecharge(event.activity)
            }
        }
    }

    /**
     * Builds the recharge card from the stored card fields without a CVV, keeps the Activity
     * weakly, and starts tokenization for the vendor. Each process*Recharge method adds
     * cvvRecharge to a copy, so the CVV never goes into cardDetailsRecharge in state.
     */
    private fun initializeTokensRecharge(activity: Activity?) {
        val cardHolder = uiState.cardHolderName
        val exp = uiState.expDate
        val number = uiState.cardNumber
        val type = CardComponents().cardSchemeToName(CardComponents().identifyCardScheme(uiState.cardNumber.orEmpty()))
        val cardDetails = CardDetails(
            cardHolderName = cardHolder,
            cvc = null,
            expDate = exp,
            cardNumber = number,
            brand = type
        )

        // The activity is held weakly by the ViewModel as the context for the token calls.
        paymentActivity = activity?.let { WeakReference(it) }
        setUiState { uiState ->
            uiState.copy(
                cardDetailsRecharge = cardDetails
            )
        }
        // Pick the payment provider that handles the recharge
        if (uiState.cardRecharge?.isRechargeAvailable == true) {
            // vendorType is compared after uppercase(), which in Kotlin does not depend on the
            // locale, so "openpay" and "OpenPay" reach the same branch. A null or unknown vendor
            // ends in the generic error.
            val vendor = uiState.infoRecharge?.vendorType?.uppercase()
            val openPay = "OpenPay".uppercase()
            when (vendor) {
                openPay -> processOpenPayRecharge()
                "Norvaria".uppercase() -> processNorvariaRecharge()
                "Stripe".uppercase() -> processStripeRecharge()
                "Netpay".uppercase() -> processNetPayRecharge()
                else -> setFetchState(
                    BaseStateViewModel.FetchState.Error(
                        applicationContext.getString(R.string.error_message_generic)
                    )
                )
            }
        } else {
            // When recharge is unavailable, nothing is paid, and the loading state set by
            // OnConfirmPaymentRecharge is cleared without any message.
            setFetchState(BaseStateViewModel.FetchState.None())
        }


    }

    /**
     * Tokenizes the card with the recharge CVV. The result returns through
     * openPayListenerRecharge.
     */
    private fun processOpenPayRecharge() {
        uiState.cardDetailsRecharge?.copy(cvc = uiState.cvvRecharge)
            ?.let { openPayTokenDelegate.createOpenPayToken(it, openPayListenerRecharge) }
    }

    /**
     * Tokenizes the card with the recharge CVV through the Norvaria delegate. The result returns
     * through norvariaListenerRecharge.
     */
    private fun processNorvariaRecharge() {
        uiState.cardDetailsRecharge?.copy(cvc = uiState.cvvRecharge)
            ?.let { norvariaTokenDelegate.createNorvariaToken(it, listener = norvariaListenerRecharge) }
    }

    private fun processStripeRecharge(){
        //set cvv to cardDetailsRecharge to perform processStripeRecharge
        var cardDetails = uiState.cardDetailsRecharge
            ?.copy(
                cvc = uiState.cvvRecharge
            )
        cardDetails?.let {
            stripeTokenDelegate.createPaymentMethod(it, stripeListenerRecharge)
        }
    }


    private fun processNetPayRecharge(){
        viewModelScope.launch {
            // Without a fingerprint the coroutine returns before any token is requested, after
            // running the token error path of the listener.
            val fingerPrint = netPayTokenDelegate.getTmxFingerprintNetPay()
                ?: return@launch netPayListener.onNetPayTokenDelegateError("")
            //set cvv to cardDetailsRecharge to perform processNetPayRecharge
            var cardDetails = uiState.cardDetailsRecharge
                ?.copy(
                    cvc = uiState.cvvRecharge
                )

            cardDetails?.let {
                // The result reaches netPayListener, which asks for the cardinal token next. No
                // recharge request is made before that token exists.
                netPayTokenDelegate.creteNetPayToken(
                    it,
                    fingerPrint,
                    netPayListener
                )
            }
        }
    }

    /**
     * Exactly one argument is expected per call: each listener passes only its own response. The
     * token is taken from the first non-null source in the order OpenPay, Norvaria, Stripe, NetPay,
     * and falls back to an empty string when none has one.
     */
    private fun processPaymentRecharge(
        openPayResponse: OpenPayTokenResponse? = null,
        norvariaToken: String? = null,
        stripeToken: StripeTokenResponse? = null,
        netPayRequest: NetPayRequest? = null
    ){

        //token values
        val token = openPayResponse?.token
            ?: norvariaToken
            ?: stripeToken?.token
            ?: netPayRequest?.tokenNetpay.orEmpty()

        // The card number depends on the source. Netpay and Stripe responses supply their own, an
        // OpenPay response supplies its cardNumber or "", and a Norvaria token supplies none, so a
        // Norvaria recharge sends an empty card number.
        val cardNumber = when {
            netPayRequest?.tokenNetpay != null -> netPayRequest.cardNumber
            stripeToken?.token != null -> stripeToken.cardNumber
            openPayResponse != null -> openPayResponse.cardNumber.orEmpty()
            else -> ""
        }

        // Missing infoRecharge fields become empty strings and the loyalty account id becomes 0.
        // idNorvaria and idClienteNorvaria stay null. The amount is sent as its string form.
        val rechargeRequest = RechargeRequest(
            true,
            uiState.cardDetailsRecharge?.brand.orEmpty(),
            token,
            uiState.infoRecharge?.email.orEmpty(),
            uiState.infoRecharge?.nombre.orEmpty(),
            uiState.infoRecharge?.telefono.orEmpty(),
            uiState.infoRecharge?.idNorvaria,
            cardNumber.orEmpty(),
            uiState.infoRecharge?.idClienteNorvaria,
            uiState.infoRecharge?.idCuentaLealtad ?: 0L,
            uiState.rechargeAmount.toString(),
            true,
            uiState.infoRecharge?.vendorType.orEmpty(),
            // If netPayRequest token exists use NetPay fingerprint
            // otherwise use the OpenPay session id from preferences
            if (netPayRequest?.tokenNetpay != null) netPayRequest.fingerprint else quarevioPreferences.getOpenPaySessionId().orEmpty(),
            openPayCustomerId = uiState.infoRecharge?.idOpenPay.orEmpty(),
            referenceId = netPayRequest?.cardinalToken.orEmpty(),
        )

        // The request runs on the IO dispatcher. Every branch below ends loading and opens the
        // result screen, except the 3DS continuation, which returns early and leaves the outcome
        // to netPayListener.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = rechargeRepository.recharge(rechargeRequest)) {
                is DataResult.Success -> {
                    // On any success, saveCard(false) runs before the response data is checked, so
                    // the card is handled by saveCard's rules even when the data is null, and no
                    // exit navigation is pushed.
                    saveCard(false)

                    if (response.data == null) {
                        setFetchState(FetchState.None())
                        setUiState {
                            it.copy(
                                showDialogPaymentFail = true,
                                paymentErrorMessage = applicationContext.getString(R.string.error_message_generic)
                            )
                        }
                        pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                    }

                    // The currency from the response is stored in preferences and put into state
                    // before the vendor check, so every vendor branch that follows already has it.
                    response.data?.let { data ->
                        // persist recharge currency preference
                        quarevioPreferences.setMonedaRechargeTemp(data.codigoMoneda)

                        // update UI moneda immediately
                        setUiState { it.copy(codigoMoneda = data.codigoMoneda) }

                        // handle NetPay flow if required
                        if (data.vendorType.uppercase(Locale.ROOT) == "Netpay".uppercase(Locale.ROOT)) {

                            // Status is compared case-insensitively. A null or unrecognised status
                            // reaches the last branch, which opens the result screen with an error.
                            when (data.statusNetPay?.uppercase(Locale.ROOT)) {

                                "review".uppercase(Locale.ROOT) -> {
                                    // 🔹 Continue 3DS flow
                                    if (data.acsUrl3DS != null) {
                                        // The Netpay request from the token step is extended with
                                        // the 3DS fields of the response and passed to
                                        // continueCardinal. If the token came from another
                                        // listener, netPayRequest is null and so is this copy.
                                        netPayTokenDelegate.continueCardinal(
                                            netPayRequest?.copy(
                                                acsUrl = data.acsUrl3DS,
                                                paReq = data.paReq3DS,
                                                authenticationTransactionID = data.authenticationTransactionID3DS,
                                                transactionToken = data.transactionToken,
                                                idRecharge = data.idRecharge
                                            ), paymentActivity?.get(), netPayListener
                                        )
                                        // Leaving here skips the result-screen push. The fetch
                                        // state stays as Loading until a netPayListener callback
                                        // changes it.
                                        return@launch // WAIT for listener
                                    } else {
                                        // 🔹 Confirm non-3DS recharge
                                        val confirm = NetPayConfirm(
                                            idRecharge = data.idRecharge,
                                            transactionToken = data.transactionToken!!,
                                            processorTransactionId = "null"
                                        )

                                        // Without a 3DS URL, the recharge is confirmed directly.
                                        // Success is read from the confirm response's success
                                        // flag, and a false flag shows the message carried by that
                                        // response.
                                        when (val confirmResult = rechargeRepository.netPayConfirm(confirm)) {

                                            is DataResult.Success -> {
                                                if (confirmResult.data!!.success) {
                                                    setUiState {
                                                        it.copy(
                                                            showDialogPaymentFail = false,
                                                            paymentErrorMessage = null,
                                                            codigoMoneda = data.codigoMoneda
                                                        )
                                                    }
                                                    setFetchState(FetchState.None())
                                                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                                } else {
                                                    setFetchState(FetchState.None())
                                                    setUiState {
                                                        it.copy(
                                                            showDialogPaymentFail = true,
                                                            paymentErrorMessage = confirmResult.data.message
                                                        )
                                                    }
                                                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                                }
                                            }

                                            is DataResult.Error -> {
                                                setFetchState(FetchState.None())
                                                setUiState {
                                                    it.copy(
                                                        showDialogPaymentFail = true,
                                                        paymentErrorMessage = confirmResult.exception.message
                                                    )
                                                }

                                                pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                            }
                                        }
                                    }
                                }

                                "success".uppercase(Locale.ROOT) -> {
                                    // A "success" status needs no further step. The fail flag and
                                    // its message are cleared before the result screen opens.
                                    setUiState {
                                        it.copy(
                                            showDialogPaymentFail = false,
                                            paymentErrorMessage = null
                                        )
                                    }
                                    setFetchState(FetchState.None())
                                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                }

                                else -> {
                                    setFetchState(FetchState.None())
                                    setUiState {
                                        it.copy(
                                            showDialogPaymentFail = true,
                                            paymentErrorMessage = applicationContext.getString(R.string.error_message_generic)
                                        )
                                    }
                                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                }
                            }
                        } else {
                            // other vendors: push navigation event
                            setUiState {
                                it.copy(
                                    showDialogPaymentFail = false,
                                    paymentErrorMessage = null
                                )
                            }
                            setFetchState(FetchState.None())
                            pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                        }
                    }
                }

                is DataResult.Error -> {
                    // A failed recharge call shows the exception message. The card is not saved on
                    // this path.
                    setFetchState(FetchState.None())
                    setUiState {
                        it.copy(
                            showDialogPaymentFail = true,
                            paymentErrorMessage = response.exception.message
                        )
                    }
                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                }
            }
        }
    }

    private fun validateEmailRecharge(){
        // validateEmail.execute receives the email, which may be null, together with the context.
        // Its errorMessage is stored only when the result is not successful.
        val emailResult = validateEmail.execute(uiState.infoRecharge?.email, applicationContext)
        setUiState { uiState ->
            uiState.copy(
                emailErrorRecharge = if (!emailResult.successful) emailResult.errorMessage else null
            )
        }
        enablePaymentButtonRecharge()
    }


    //para cuando se recarga directamente
    private fun validNameFieldRecharge() : Boolean {
        // Always writes nameErrorRecharge. Returns true when it set an error and false otherwise.
        // Examples: "" gets the empty-field message, "Al" gets name_error, and "Ana" or a null
        // name gets no error.
        var maxLength = true
        val errorMessage =
            if (uiState.infoRecharge?.nombre?.isEmpty() == true) {
                resourcesProvider.getString(R.string.error_fields_sign_up_phone)
            } else if (uiState.infoRecharge?.nombre != null && uiState.infoRecharge?.nombre?.length!! < 3) {
                resourcesProvider.getString(R.string.name_error)
            } else {
                maxLength = false
                null
            }
        setUiState {
            copy(
                nameErrorRecharge = errorMessage
            )
        }

        return maxLength
    }

    private fun validatePhoneRecharge() {
        // A null or blank phone gets phone_number_empty_error. Otherwise isValidPhoneNumber
        // chooses between no error and phone_invalid_error.
        setUiState {
            copy(
                phoneErrorRecharge = when (uiState.infoRecharge?.telefono.isNullOrBlank()) {
                    true -> applicationContext.getString(R.string.phone_number_empty_error)
                    false -> if (uiState.infoRecharge?.telefono!!.isValidPhoneNumber()) {
                        null
                    } else {
                        applicationContext.getString(R.string.phone_invalid_error)
                    }
                }
            )
        }
        enablePaymentButtonRecharge()
    }

    private fun isAmexCard(): Boolean {
        // Looks at the stored cardNumber, not at the CVV being typed, so the CVV limits follow
        // whatever number is in state. With no number, the empty string is identified.
        val cardIdentified =
            CardComponents().cardSchemeToName(CardComponents().identifyCardScheme((uiState.cardNumber ?: "")))
        return cardIdentified == "amex"
    }

    /**
     * Shows loading while the saved cards load on the IO dispatcher. Null entries in the list are
     * dropped. A success with null data clears loading but leaves cardDetailsList as it was.
     */
    private fun getSavedCards() {
        setFetchState(BaseStateViewModel.FetchState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            myCardsRepository.getCards().apply {
                if (this is DataResult.Success) {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    data?.let { cards ->
                        setUiState {
                            copy(cardDetailsList = cards.filterNotNull())
                        }
                    }
                } else if (this is DataResult.Error) {
                    setFetchState(
                        BaseStateViewModel.FetchState.Error(
                            applicationContext.getString(R.string.error_message_generic)
                        )
                    )
                }
            }
        }
    }

    /**
     * Compares the number in state with each saved card. On the first match it also sets an error
     * fetch state, so a caller only has to stop. A null list, as before getSavedCards finishes,
     * never matches.
     */
    private fun isRepeatedCard(): Boolean {
        uiState.cardDetailsList?.forEach {
            if (it.cardNumber == uiState.cardNumber) {
                setFetchState(
                    BaseStateViewModel.FetchState.Error(
                        applicationContext.getString(R.string.already_card_exist)
                    )
                )
                return true
            }
        }
        return false
    }

    /**
     * The outcome depends on state. The plain add flow inserts the card. A direct recharge inserts
     * it only when checkSaveCard is on; otherwise the card is written as JSON to preferences
     * through setSavedCardChecked. Every card built here has a null cvc. isExit adds
     * ExitQuarevioPlan after storing; the recharge and plan paths pass false and push their own
     * navigation.
     */
    private fun saveCard(isExit: Boolean = true) {
        // For a duplicate, nothing is stored and nothing is navigated. The error fetch state set
        // by isRepeatedCard is the only effect.
        if (isRepeatedCard()) {
            return
        }
        viewModelScope.launch {
            if (uiState.rechargeDirectly.not()) {
                addNewPaymentCardRepository.insertCard(
                    CardDetails(
                        cardHolderName = uiState.cardHolderName,
                        cvc = null,
                        expDate = uiState.expDate,
                        cardNumber = uiState.cardNumber,
                        brand = CardComponents().cardSchemeToName(
                            CardComponents().identifyCardScheme(uiState.cardNumber ?: "")
                        ),
                    )
                )
            } else {
                val card = CardDetails(
                    cardHolderName = uiState.cardHolderName,
                    cvc = null,
                    expDate = uiState.expDate,
                    cardNumber = uiState.cardNumber,
                    brand = CardComponents().cardSchemeToName(
                        CardComponents().identifyCardScheme(uiState.cardNumber ?: "")
                    ),
                )
                if (uiState.checkSaveCard.not()) {
                    val moshi: Moshi =
                        Moshi.Builder()
                            .addLast(KotlinJsonAdapterFactory())
                            .build()
                    val jsonAdapter: JsonAdapter<CardDetails> =
                        moshi.adapter(CardDetails::class.java)
                    val json = jsonAdapter.toJson(card)
                    quarevioPreferences.setSavedCardChecked(json)
                } else {
                    addNewPaymentCardRepository.insertCard(card)
                }
            }
            if (isExit) {
                pushNavigationEvent(NavigationEvent.ExitQuarevioPlan)
            }
        }
    }

    fun resetFetchState() {
        // Public, so the screen can return the fetch state to None.
        setFetchState(BaseStateViewModel.FetchState.None())
    }

    private fun validateName(name: String) {
        // validate3Letters receives the message to use, and its result becomes nameError. The
        // confirm button is then recomputed.
        setUiState {
            copy(
                nameError = name.validate3Letters(
                    applicationContext.getString(R.string.name_error)
                )
            )
        }
        enableConfirmButton()
    }

    /**
     * Returns null when the date can be used, or else an error string. The month and year must not
     * both have a single digit. The text "M-yy" is then parsed with SimpleDateFormat, which
     * resolves a two-digit year to a full year near the current date, and compared with now. A
     * later year passes, an earlier year gives exp_date_exp_format_error, and within the current
     * year an earlier month gives exp_date_format_error.
     */
    private fun validateExpiryDate(expirationMonth: Int, expirationYear: Int?): String? {
        if (!CardValidator.validateMonth(expirationMonth)) {
            return applicationContext.getString(R.string.exp_date_format_error)
        } else {
            if (expirationYear == null) {
                return applicationContext.getString(R.string.exp_date_format_error)
            }
            // The 0 and 0 that validateExpDate passes for input shorter than four digits reach a
            // format error, either here or in the month check above.
            if (!(expirationMonth.toString().length < 2 && expirationYear.toString().length < 2)) {
                val c = Calendar.getInstance()
                // SimpleDateFormat uses the default locale. c holds the current time that the
                // parsed date is compared with.
                val sdf = SimpleDateFormat("MM-yy")
                try {
                    sdf.parse(
                        "$expirationMonth-$expirationYear"
                    )?.let { date ->
                        with(Calendar.getInstance()) {
                            time = date
                            // Only the year and the month are compared, so a card that expires in
                            // the current month counts as valid.
                            return when {
                                get(Calendar.YEAR) < c.get(Calendar.YEAR) -> applicationContext.getString(
                                    R.string.exp_date_exp_format_error
                                )

                                get(Calendar.YEAR) > c.get(
                                    Calendar.YEAR
                                ) -> null

                                get(Calendar.MONTH) < c.get(
                                    Calendar.MONTH
                                ) -> applicationContext.getString(R.string.exp_date_format_error)

                                else -> null
                            }
                        }
                    } ?: kotlin.run {
                        return applicationContext.getString(R.string.exp_date_exp_format_error)
                    }
                } catch (e: ParseException) {
                    return applicationContext.getString(R.string.exp_date_format_error)
                }
            } else {
                return applicationContext.getString(R.string.exp_date_format_error)
            }
            return applicationContext.getString(R.string.exp_date_format_error)
        }
    }

    private fun validateExpDate(date: String) {
        // The month comes from the first two digits and the year from the last two. With fewer
        // than four digits, both are 0. A non-null result from validateIsNotEmpty is used as it
        // is; the expiry check runs only when that result is null.
        setUiState {
            copy(
                expDateError = date.validateIsNotEmpty(
                    applicationContext.getString(R.string.exp_date_error)
                ) ?: validateExpiryDate(
                    expirationMonth = if (date.length < 4) 0 else date.substring(0, 2).toInt(),
                    expirationYear = if (date.length < 4) 0 else date.takeLast(2).toInt()
                )
            )
        }
        enableConfirmButton()
    }

    private fun validateCard(number: String) {
        // CardValidator.validateNumber decides. Any number it rejects gets invalid_card.
        setUiState {
            copy(
                cardError = if (CardValidator.validateNumber(number)) {
                    null
                } else {
                    applicationContext.getString(R.string.invalid_card)
                }
            )
        }
        enableConfirmButton()
    }

    private fun enableConfirmButton() {
        // Confirm needs all three field errors to be blank and the terms to be ticked.
        // OnTermsChecked re-runs the validators first, so errors for fields not yet touched are
        // computed before this check.
        setUiState {
            copy(
                isConfirmEnabled =
                (cardError.isNullOrBlank()) &&
                        (nameError.isNullOrBlank()) &&
                        (expDateError.isNullOrBlank()) &&
                        checkTerms
            )
        }
    }

    private fun onSavePaymentMethod() {
        // Used for change-method navigation. After the duplicate check, it keeps the full card,
        // including cvv, in cardNew and switches rechargeDirectly on. Nothing is sent or stored
        // here.
        if (isRepeatedCard()) {
            return
        }
        val cardDetails =
            CardDetails(
                cardHolderName = uiState.cardHolderName,
                expDate = uiState.expDate,
                cardNumber = uiState.cardNumber,
                brand = CardComponents().cardSchemeToName(
                    CardComponents().identifyCardScheme(uiState.cardNumber ?: "")
                ),
                cvc = uiState.cvv
            )
        setUiState { copy(cardNew = cardDetails) }
        setUiState { copy(rechargeDirectly = true) }
    }

    private fun enablePaymentButton() {
        // For the plan payment button, only the CVV error counts.
        setUiState {
            copy(
                isPaymentEnabled = (cvvError == null)
            )
        }
    }

    // BIZ - Logic

    private fun enablePaymentButtonRecharge() = setUiState {
        // validNameFieldRecharge is called inside this update. It writes nameErrorRecharge itself
        // and returns true when it set an error, which is why its result is negated. The other
        // three errors are read from the state given to this block.
        copy(
            isPaymentEnabledRecharge = !validNameFieldRecharge() && phoneErrorRecharge == null && emailErrorRecharge == null && cvvErrorRecharge == null,
        )
    }

    /**
     * Sends the Norvaria token as the new payment card for the plan identified by planClientId,
     * which is 0 without navigation data. A success with data saves the card and shows info.title;
     * a success without data changes neither the message nor the fetch state. An error shows the
     * exception message. OpenMiPlanQuarevio follows in every case. saveCard runs before the reset
     * to None, so a duplicate-card error it sets is replaced.
     */
    private fun processPayment(norvariaToken: String? = null) {
        val norvariaTokenValue = norvariaToken ?: ""

        val scheme = CardComponents().cardSchemeToName(CardComponents().identifyCardScheme(uiState.cardNumber ?: ""))
        val cardNumber = uiState.cardNumber ?: ""
        val clientId = isChangeMethodData?.planClientId ?: 0

        val paymentInfo =
            UpdateAmericanoPaymentInfoRequestDTO(
                cardBrand = scheme,
                cardToken = norvariaTokenValue,
                creditCardNumber = cardNumber,
                planClientId = clientId,
            )

        viewModelScope.launch {
            when (val result = myCardsRepository.updateAmericanoPaymentInfo(paymentInfo)) {
                is DataResult.Success -> {
                    result.data?.let { info ->
                        saveCard(false)
                        setUiState {
                            copy(
                                message = info.title,
                            )
                        }
                        setFetchState(FetchState.None())
                    }
                }

                is DataResult.Error -> {
                    setUiState {
                        copy(
                            message = result.exception.message,
                        )
                    }
                    setFetchState(FetchState.None())
                }
            }
            pushNavigationEvent(NavigationEvent.OpenMiPlanQuarevio)
        }
    }

    /**
     * Same as processPayment, for plans of type RECARGA, with the client id sent as
     * planRecargaClientId. Here the fetch state is reset before saveCard, so a duplicate-card
     * error set by saveCard stays in place.
     */
    private fun processRefillSubscription(norvariaToken: String? = null) {
        val norvariaTokenValue = norvariaToken ?: ""
        val scheme = CardComponents().cardSchemeToName(CardComponents().identifyCardScheme(uiState.cardNumber ?: ""))
        val cardNumber = uiState.cardNumber ?: ""
        val clientId = isChangeMethodData?.planClientId ?: 0

        val paymentInfo =
            UpdateRechargePaymentInfoRequestDTO(
                cardBrand = scheme,
                cardToken = norvariaTokenValue,
                creditCardNumber = cardNumber,
                planRecargaClientId = clientId,
            )

        viewModelScope.launch {
            when (val result = myCardsRepository.updateRechargePaymentInfo(paymentInfo)) {
                is DataResult.Success -> {
                    result.data?.let { info ->
                        setFetchState(FetchState.None())
                        saveCard(false)
                        setUiState {
                            copy(
                                message = info.title,
                            )
                        }
                    }
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setUiState {
                        copy(
                            message = result.exception.message,
                        )
                    }
                }
            }
            pushNavigationEvent(NavigationEvent.OpenMiPlanQuarevio)
        }
    }

    /**
     * The payment button stays off while the token is requested, so the payment cannot start
     * twice. The error path of norvariaListener turns it back on.
     */
    private fun initializeTokens() {
        setFetchState(FetchState.Loading())
        setUiState {
            copy(
                isPaymentEnabled = false,
            )
        }
        processConeckta()
    }

    /**
     * Builds the card with the typed CVV, keeps it as cardNew, and requests a Norvaria token for
     * the plan type from the navigation data. The listener chooses the update call afterwards.
     */
    private fun processConeckta() {
        val cardDetails =
            CardDetails(
                cardHolderName = uiState.cardHolderName,
                cvc = uiState.cvv,
                expDate = uiState.expDate,
                cardNumber = uiState.cardNumber,
                brand =
                CardComponents().cardSchemeToName(
                    CardComponents().identifyCardScheme(uiState.cardNumber ?: ""),
                ),
            )
        setUiState {
            copy(
                cardNew = cardDetails,
            )
        }
        norvariaTokenDelegate.createNorvariaToken(
            cardDetails = cardDetails,
            planTypeEnum = isChangeMethodData?.planType.assignPlanType(),
            listener = norvariaListener,
        )
    }

    /**
     * Events the screen sends to handleAction. onExpireDateSelected, onPaymentAddPressed and
     * ShowDialog are matched there with empty branches.
     */
    sealed class Action {
        data class OnCardNumberChanged(val number: String) : Action()
        data class OnExpDateChanged(val date: String) : Action()
        data class OnTermsChecked(val isChecked: Boolean) : Action()
        data class OnSaveCardChecked(val isChecked: Boolean) : Action()
        data class onShowCalendarPress(val show: Boolean) : Action()
        object onCameraPressed : Action()
        data class onExpireDateSelected(val date: String) : Action()
        object onPaymentAddPressed : Action()
        object onConfirmButtonPressed : Action()
        object OnSavePaymentMethod : Action()
        data class ShowDialog(val boolean: Boolean) : Action()
        data class ShowBottomConfirmation(val boolean: Boolean) : Action()
        data class ShowBottomConfirmationRecharge(val boolean: Boolean) : Action()
        object OnConfirmPayment : Action()
        /**
         * The Activity is kept only weakly, for the Netpay 3DS step.
         */
        data class OnConfirmPaymentRecharge(val activity: Activity?) : Action()
        data class ConfirmHolderNameRecharge(val name: String) : Action()
        data class ConfirmEmailRecharge(val email: String) : Action()
        data class ConfirmPhoneNumberRecharge(val phone: String) : Action()
        data class OnCVVChangedRecharge(val value: String) : Action()
        data class HolderNameChanged(val name: String) : Action()
        data class OnCVVChanged(val value: String) : Action()
    }


    /**
     * Navigation requests sent through pushNavigationEvent. This ViewModel pushes the card
     * scanner, the plan screen, the payment result screen and ExitQuarevioPlan.
     */
    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object ExitQuarevioPlan : NavigationEvent()
        object OpenCardScanner : NavigationEvent()
        object OpenMiPlanQuarevio : NavigationEvent()
        object OpenPaymentResultScreen : NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
    }


    /**
     * The UiState field isChangeMethodData starts as null and is a separate value from this
     * constructor argument. UiState is an immutable data class, so each change means building a new
     * instance, usually with copy(). In the initial state only isVisible is true: confirm, payment and
     * the change-method button all start disabled, no dialog shows, cardNumberLength is 16 and
     * rechargeAmount is 0.0.
     */
    // State of the add-card and recharge screen.
    data class UiState(
        override val isVisible: Boolean = true,
        val cardHolderName: String? = null,
        val cardNumber: String? = null,
        val cardError: String? = null,
        val nameError: String? = null,
        val expDate: String? = null,
        val expDateError: String? = null,
        val checkTerms: Boolean = false,
        val checkSaveCard: Boolean = false,
        val showCalendarDialog: Boolean = false,
        val showEditModeScreen: Boolean = false,
        val rechargeDirectly: Boolean = false,
        val isConfirmEnabled: Boolean = false,
        val cardDetailsList: List<CardDetails>? = null,
        val cardNew: CardDetails? = null,
        val isChangeMethodData: NavigationData.ChangeMethodData? = null,
        val isPaymentEnabled: Boolean = false,
        val cvv: String? = null,
        val cvvError: String? = null,
        val message: String? = null,
        val cardNumberLength: Int = 16,
        val changePaymentMethodBtnEnabled: Boolean = false,
        val displayConfirmation: Boolean = false,
        val displayConfirmationRecharge: Boolean = false,
        val emailErrorRecharge: String? = null,
        val nameErrorRecharge: String? = null,
        val cvvRecharge: String? = null,
        val phoneErrorRecharge: String? = null,
        val cvvErrorRecharge: String? = null,
        val cardDetailsRecharge: CardDetails? = null,
        val isPaymentEnabledRecharge: Boolean = false,
        val infoRecharge: InfoRecharge? = null,
        val infoRechargeRestore: InfoRecharge? = null,
        val cardRecharge: CardRecharge? = null,
        val rechargeAmount: Double = 0.0,
        val showDialogPaymentFail: Boolean = false,
        val paymentErrorMessage: String? = null,
        val codigoMoneda: String? = null,
        val isConfirmButtonPressedRecharge: Boolean = false) : BaseStateViewModel.UiState
}
