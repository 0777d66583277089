/*
 * Drives a card top-up screen: it loads the customer, card configuration, payer info and saved
 * cards, checks the payer fields and CVV, and charges the selected card through one of four
 * payment vendors. The UI sends RechargeCreditViewModelEvent values to onEvent, which updates
 * UiState through setUiState and the validation helpers. OnConfirmPayment sets a Loading fetch
 * state and calls initializeTokens, which picks a vendor delegate from infoRecharge.vendorType.
 * That delegate reports to a listener object, whose success callback calls processPayment to build
 * a RechargeRequest for the repository. NetPay adds a fingerprint step, a Cardinal token step and
 * possibly a 3-D Secure continuation and confirmation. Finished and failed payments are reported
 * by setting showDialogPaymentFail and paymentErrorMessage, pushing OpenPaymentResultScreen and
 * returning the fetch state to None.
 */
package com.quarevio.app.ui.card

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.payment.NorvariaTokenDelegate
import com.quarevio.app.core.payment.NetPayTokenDelegate
import com.quarevio.app.core.payment.OpenPayTokenDelegate
import com.quarevio.app.core.payment.StripeTokenDelegate
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.card.model.NetPayConfirm
import com.quarevio.app.data.card.model.RechargeRequest
import com.quarevio.app.domain.card.RechargeRepository
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.CardRecharge
import com.quarevio.app.domain.card.model.CustomerInfo
import com.quarevio.app.domain.card.model.InfoRecharge
import com.quarevio.app.domain.card.model.NetPayRequest
import com.quarevio.app.domain.card.model.OpenPayTokenResponse
import com.quarevio.app.domain.card.model.StripeTokenResponse
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.CardComponents
import com.quarevio.app.ui.extension.isValidPhoneNumber
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt builds this ViewModel. The base class starts from the UiState() defaults and gets the
 * application context cast to SuperApp, so that cast throws ClassCastException if the application
 * is any other type.
 */
@HiltViewModel
class RechargeCreditViewModel @Inject constructor(
    internal val rechargeRepository: RechargeRepository,
    private val quarevioPreferences: QuarevioPreferences,
    private val openPayTokenDelegate: OpenPayTokenDelegate,
    private val norvariaTokenDelegate: NorvariaTokenDelegate,
    private val stripeTokenDelegate: StripeTokenDelegate,
    private val netPayTokenDelegate: NetPayTokenDelegate,
    private val resourcesProvider: CoreModule.ResourcesProvider,
    @ApplicationContext private val applicationContext: Context,
) : BaseStateViewModel<RechargeCreditViewModel.UiState, RechargeCreditViewModel.NavigationEvent>(
    RechargeCreditViewModel.UiState(),
    applicationContext as SuperApp
) {

    /**
     * infoRechargeRestore keeps the payer info as loaded, so ShowBottomConfirmation can discard
     * edits. The activity that the NetPay 3-D Secure step needs later is held weakly by the
     * ViewModel when payment is confirmed, not in this state.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val customer: Customer? = null,
        val customerInfo: CustomerInfo? = null,
        val cardRecharge: CardRecharge? = null,
        val infoRecharge: InfoRecharge? = null,
        val rechargeAmount: Int? = null,
        val showDialogRecharge: Boolean = false,
        val showDialogBlock: Boolean = false,
        val showDialogAmount: Boolean = false,
        val showDialogPaymentFail: Boolean = false,
        val dialogAmountMessage: String? = null,
        val displayEmptyCard: Boolean = true,
        val cardDetails: CardDetails? = null,
        val openAddCardId: String? = null,
        val displayConfirmation: Boolean = false,
        val cvv: String = "",
        val isPaymentEnabled: Boolean = false,
        val paymentErrorMessage: String? = null,
        val emailError: String? = null,
        val phoneError: String? = null,
        val nameError: String? = null,
        val cvvError: String? = null,
        val infoRechargeRestore: InfoRecharge? = null,
        val codigoMoneda: String? = null,
        val showSuscriptions: Boolean = false,
        val recharging: Boolean = false,
        val rechargeAmountValid: Boolean = false,
    ) : BaseStateViewModel.UiState

    /**
     * Inputs the screen sends to onEvent. Each case is handled in one branch there, and several
     * branches drop input that breaks a length or range rule without changing state.
     */
    sealed class RechargeCreditViewModelEvent {
        data class ShowDialogPayment(val boolean: Boolean) : RechargeCreditViewModelEvent()
        data class ShowDialog(val boolean: Boolean) : RechargeCreditViewModelEvent()
        data class ShowBottomConfirmation(val boolean: Boolean) : RechargeCreditViewModelEvent()
        data class AmountChanged(val amount: Int) : RechargeCreditViewModelEvent()
        data class ConfirmEmail(val email: String) : RechargeCreditViewModelEvent()
        data class ConfirmHolderName(val name: String) : RechargeCreditViewModelEvent()
        data class ConfirmPhoneNumber(val phone: String) : RechargeCreditViewModelEvent()
        data class OnRechargePressed(val amount: Int) : RechargeCreditViewModelEvent()
        data class OnCVVChanged(val value: String) : RechargeCreditViewModelEvent()
        data class OnConfirmPayment(val activity: Activity?) : RechargeCreditViewModelEvent()
        data class OnShowTopUpAvailable(val showDialog: Boolean) : RechargeCreditViewModelEvent()
    }

    /**
     * One-off navigation targets pushed through pushNavigationEvent. OpenPaymentResultScreen is
     * pushed after each finished or failed payment attempt, whatever the outcome, and the screen
     * reads the outcome from showDialogPaymentFail and paymentErrorMessage.
     */
    sealed class NavigationEvent {
        object OpenPrivacyScreen : NavigationEvent()
        object OpenPaymentResultScreen : NavigationEvent()
        object OpenAddNewPayment : NavigationEvent()
        object Exit : NavigationEvent()
    }

    companion object {
        /**
         * Upper bound for AmountChanged input. isTopUpRangeValid also uses it as the maximum when
         * the card configuration or its maxAmount is null.
         */
        const val MAX_RECHARGE_AMOUNT = 999999
    }

    /**
     * Set by initializeTokens on each confirmation and read only when NetPay needs a 3-D Secure
     * challenge. It is held weakly so the ViewModel does not keep a finished Activity alive, and
     * get() may then return null.
     */
    private var paymentActivity: WeakReference<Activity>? = null

    /**
     * Callbacks from the OpenPay delegate. This is the only vendor listener that clears the
     * entered CVV on both success and error.
     */
    private val openPayListener = object : OpenPayTokenDelegate.OpenPayTokenDelegateListener {
        override fun onOpenPayTokenSuccess(openPayResponse: OpenPayTokenResponse) {
            setUiState { it.copy(cvv = "") }
            processPayment(openPayResponse = openPayResponse)
        }

        override fun onOpenPayTokenError(error: String) {
            setUiState { it.copy(showDialogPaymentFail = true, cvv = "", paymentErrorMessage = error) }
            // Navigation is pushed from a coroutine on viewModelScope. The fetch state is set back
            // to None after the push, which ends the loading that OnConfirmPayment started.
            viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                setFetchState(FetchState.None())
            }
        }
    }

    /**
     * Callbacks from the Norvaria delegate. A success passes the token string to processPayment as
     * norvariaToken, and an error shows the delegate's message on the result screen.
     */
    private val norvariaListener = object : NorvariaTokenDelegate.NorvariaTokenDelegateListener {
        override fun onNorvariaTokenSuccess(norvariaToken: String) {
            processPayment(norvariaToken = norvariaToken)
        }

        override fun onNorvariaTokenError(error: String) {
            setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = error) }
            viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                setFetchState(FetchState.None())
            }
        }
    }

    /**
     * Callbacks from the Stripe delegate. Its token response also carries the card number that
     * processPayment sends.
     */
    private val stripeListener = object : StripeTokenDelegate.StripeTokenDelegateListener {
        override fun onStripeTokenDelegateSuccess(token: StripeTokenResponse) {
            processPayment(stripeToken = token)
        }

        override fun onStripeTokenDelegateError(error: String) {
            setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = error) }
            viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                setFetchState(FetchState.None())
            }
        }
    }

    /**
     * NetPay runs in stages that all report to this one listener. First the delegate token, then a
     * Cardinal token requested with this listener, then the recharge, and after a review status
     * with an ACS URL a 3-D Secure continuation that reports back to
     * onNetPayContinueCardinalSuccess or onNetPayContinueCardinalError.
     */
    private val netPayListener = object : NetPayTokenDelegate.NetPayTokenDelegateListener {
        override fun onNetPayTokenDelegateSuccess(result: NetPayRequest) {
            // The second stage is started from inside the first stage's success callback, and it
            // passes this same listener so its result comes back to onNetPayCardinalTokenSuccess.
            netPayTokenDelegate.getCardinalToken(result, this)
        }

        override fun onNetPayTokenDelegateError(error: String) {
            // The user sees a fixed string resource rather than the error text from the delegate.
            setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = applicationContext.getString(R.string.netpay_token_error)) }
            viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                setFetchState(FetchState.None())
            }
        }

        override fun onNetPayCardinalTokenSuccess(result: NetPayRequest?) {
            // result may be null. processPayment then finds no token in any argument, so it sends
            // an empty token and an empty card number.
            processPayment(netPayRequest = result)
        }

        override fun onNetPayCardinalTokenError(error: String) {
            setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = applicationContext.getString(R.string.netpay_jwtcardinal_error)) }
            viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                setFetchState(FetchState.None())
            }
        }

        // Called after the 3-D Secure step. The request carries idRecharge and transactionToken
        // copied from the recharge response in processPayment, and each missing id is sent as an
        // empty string.
        override fun onNetPayContinueCardinalSuccess(result: NetPayRequest) {
            viewModelScope.launch {
                // Confirm the charge once the 3-D Secure step has finished
                val netPayConfirmResult = rechargeRepository.netPayConfirm(
                    NetPayConfirm(
                        result.idRecharge.orEmpty(),
                        result.transactionToken.orEmpty(),
                        result.transactionId.orEmpty(),
                    )
                )

                // Any DataResult that is neither Success nor Error falls through both branches. In
                // that case no result screen is pushed and the fetch state is not reset.
                if (netPayConfirmResult is DataResult.Success) {
                    val netPayConfirmResponse = netPayConfirmResult.data
                    // A null body or a success flag that is not true both count as failure. For a
                    // null body the error message is null.
                    if (netPayConfirmResponse?.success == true) {
                        setUiState { it.copy(showDialogPaymentFail = false, paymentErrorMessage = null) }
                    } else {
                        setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = netPayConfirmResponse?.message) }
                    }
                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                    setFetchState(FetchState.None())
                } else if (netPayConfirmResult is DataResult.Error) {
                    setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = netPayConfirmResult.exception.message) }
                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                    setFetchState(FetchState.None())
                }
            }
        }

        override fun onNetPayContinueCardinalError(error: String) {
            setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = applicationContext.getString(R.string.netpay_3ds_error)) }
            viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                setFetchState(FetchState.None())
            }
        }
    }

    /**
     * load sets Loading and computes the first isPaymentEnabled before any data exists. With no
     * infoRecharge the phone check reports an error, so the button starts disabled. The data load
     * runs in its own coroutine, so resetAmount runs without waiting for it.
     */
    override fun load() {
        setFetchState(FetchState.Loading())
        enablePaymentButton()
        viewModelScope.launch(Dispatchers.IO) {
            loadRechargeData()
        }
        resetAmount()
    }

    /**
     * Loads all screen data and settles the fetch state. Each result is applied to the state as
     * soon as it is usable, and the preferences caches are written only when all three main calls
     * succeed.
     */
    private suspend fun loadRechargeData() {
        setFetchState(FetchState.Loading())

        // getSavedCards starts its own coroutine and is not awaited. Saved cards may therefore
        // arrive before or after the data below.
        getSavedCards()

        val customerDeferred = withContext(Dispatchers.IO) { async { fetchCustomer() } }
        val cardConfigDeferred = withContext(Dispatchers.IO) { async { fetchCardConfig() } }
        val infoRechargeDeferred = withContext(Dispatchers.IO) { async { rechargeRepository.getInfoRecharge() } }

        val customer = customerDeferred.await()
        val cardRechargeRemote = cardConfigDeferred.await()
        val infoRecharge = infoRechargeDeferred.await()

        // Card configuration is applied even when the other calls fail. showDialogRecharge is true
        // only when isRechargeAvailable is explicitly false. A null flag or null data count as
        // available, so the dialog stays hidden.
        if (cardRechargeRemote is DataResult.Success) {
            setUiState {
                it.copy(
                    cardRecharge = cardRechargeRemote.data,
                    showDialogRecharge = !(cardRechargeRemote.data?.isRechargeAvailable ?: true),
                    showDialogBlock = cardRechargeRemote.data?.isRechargeBlock ?: false
                )
            }
        }

        if (infoRecharge is DataResult.Success) {
            // The same payer info is stored twice. infoRecharge is edited by the field events, and
            // infoRechargeRestore stays as loaded so that ShowBottomConfirmation can restore it.
            setUiState { it.copy(infoRecharge = infoRecharge.data, infoRechargeRestore = infoRecharge.data) }
        }

        // All three calls must succeed. Only then is the recharge token saved as a header value,
        // the customer and subscriptions flag applied, and the configuration cached in
        // preferences.
        if (cardRechargeRemote is DataResult.Success && customer is DataResult.Success && infoRecharge is DataResult.Success) {
            quarevioPreferences.headerRechargeToken = cardRechargeRemote.data?.rechargeToken
            setUiState { currentState ->
                currentState.copy(
                    customer = customer.data,
                    cardRecharge = cardRechargeRemote.data,
                    infoRecharge = infoRecharge.data,
                    showDialogRecharge = !(cardRechargeRemote.data?.isRechargeAvailable ?: true),
                    showDialogBlock = cardRechargeRemote.data?.isRechargeBlock ?: false,
                    infoRechargeRestore = infoRecharge.data,
                    showSuscriptions = customer.data?.showSuscriptions ?: false
                )
            }
            // The adapter is built with KotlinJsonAdapterFactory added last, so Moshi's built-in
            // adapters are tried first and Kotlin classes fall back to reflection. The JSON is
            // written to preferences as a temporary copy of the loaded configuration.
            val moshiCardRecharge =
                Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(CardRecharge::class.java)
            quarevioPreferences.configCardRechargeTemp = moshiCardRecharge.toJson(cardRechargeRemote.data)

            val moshiInfoRecharge =
                Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(InfoRecharge::class.java)
            quarevioPreferences.infoRechargeTemp = moshiInfoRecharge.toJson(infoRecharge.data)

            // The customer's currency code is kept in preferences. processPayment later replaces
            // it with the code from the recharge response.
            quarevioPreferences.monedaRechargeTemp = customer.data?.codigoMoneda
            setFetchState(FetchState.None())
        } else {
            // A card configuration error and then a customer error are each set as an Error state.
            // The final call sets None anyway, so an error state lasts only until then, and a
            // failed payer info call sets no error at all.
            if (cardRechargeRemote is DataResult.Error) {
                setFetchState(FetchState.Error(cardRechargeRemote.exception.message))
            }
            if (customer is DataResult.Error) {
                setFetchState(FetchState.Error(customer.exception.message))
            }
            setFetchState(FetchState.None())
        }
    }

    /**
     * Clears any amount left from an earlier visit. AmountChanged and OnRechargePressed set it
     * again.
     */
    private fun resetAmount() {
        setUiState { it.copy(rechargeAmount = null) }
    }

    /**
     * Starts tokenization for the selected card after OnConfirmPayment. It needs a loaded
     * configuration with isRechargeAvailable true and a selected card. Otherwise it sets None and
     * returns without pushing a result screen, and in the no-card case recharging stays true.
     */
    private fun initializeTokens(activity: Activity?) {
        paymentActivity = activity?.let { WeakReference(it) }
        if (uiState.cardRecharge != null && uiState.cardRecharge?.isRechargeAvailable == true) {
            setUiState { it.copy(recharging = true) }
            if (uiState.cardDetails == null) {
                setFetchState(FetchState.None())
                return
            }
            // The vendor is matched without regard to case, by upper-casing both sides with
            // Locale.ROOT. For example "netpay" and "NETPAY" both reach processNetPay. Any other
            // value, or a null vendorType, ends the loading with no payment.
            when (uiState.infoRecharge?.vendorType?.toUpperCase(Locale.ROOT)) {
                "OpenPay".toUpperCase(Locale.ROOT) -> {
                    processOpenPay()
                }
                "Norvaria".toUpperCase(Locale.ROOT) -> {
                    processConeckta()
                }
                "Stripe".toUpperCase(Locale.ROOT) -> {
                    processStripe()
                }
                "Netpay".toUpperCase(Locale.ROOT) -> {
                    processNetPay()
                }
                else -> setFetchState(FetchState.None())
            }
        } else {
            setFetchState(FetchState.None())
        }
    }

    /**
     * The card details are copied with the current CVV as cvc before they go to the delegate. The
     * result comes back to openPayListener.
     */
    private fun processOpenPay() {
        uiState.cardDetails?.let {
            it.copy(cvc = uiState.cvv)?.let { cardDetails ->
                openPayTokenDelegate.createOpenPayToken(cardDetails, openPayListener)
            }
        }
    }

    /**
     * Same as processOpenPay, but the token is requested from the Norvaria delegate and reported
     * to norvariaListener.
     */
    private fun processConeckta() {
        uiState.cardDetails?.let {
            it.copy(cvc = uiState.cvv)?.let { cardDetails ->
                norvariaTokenDelegate.createNorvariaToken(cardDetails, listener = norvariaListener)
            }
        }
    }

    /**
     * Same CVV copy, then the Stripe delegate creates a payment method and reports to
     * stripeListener.
     */
    private fun processStripe() {
        uiState.cardDetails?.let {
            it.copy(cvc = uiState.cvv)?.let { cardDetails ->
                stripeTokenDelegate.createPaymentMethod(cardDetails, stripeListener)
            }
        }
    }

    /**
     * The NetPay fingerprint is fetched in a coroutine first. A null fingerprint ends the loading
     * and no token is requested, and otherwise the fingerprint goes into the token request with
     * the card and CVV.
     */
    private fun processNetPay() {
        viewModelScope.launch {
            netPayTokenDelegate.getTmxFingerprintNetPay().also { if (it == null) setFetchState(FetchState.None()) }?.let { fingerprint ->
                uiState.cardDetails?.let { cardDetail ->
                    cardDetail.copy(cvc = uiState.cvv)?.let { details ->
                        netPayTokenDelegate.creteNetPayToken(details, fingerprint, netPayListener)
                    }
                }
            }
        }
    }

    /**
     * Single entry point for UI input. Each text field event stores the value and then refreshes
     * that field's error and the payment button, so the button always reflects all four checks.
     */
    fun onEvent(event: RechargeCreditViewModelEvent) {
        when (event) {
            is RechargeCreditViewModelEvent.OnRechargePressed -> {
                // The range check runs only for positive amounts. If the amount is out of range,
                // isTopUpRangeValid has already stored the min or max message, and the else branch
                // keeps it. For an amount of 0 or less the else branch uses minAmountMessage
                // instead. A valid amount either opens add-card or shows confirmation.
                if (event.amount > 0 && isTopUpRangeValid(event.amount)) {
                    setUiState { it.copy(rechargeAmount = event.amount) }
                    handlePaymentNavigation()
                } else {
                    setUiState {
                        it.copy(
                            showDialogAmount = true,
                            dialogAmountMessage = if (event.amount > 0) it.dialogAmountMessage else it.cardRecharge?.minAmountMessage
                        )
                    }
                }
            }

            is RechargeCreditViewModelEvent.ConfirmEmail -> {
                // Input longer than 50 characters is dropped and the state is left unchanged. If
                // infoRecharge is still null, the copy yields null and the email is not stored.
                if (event.email.length <= 50) {
                    setUiState { it.copy(infoRecharge = it.infoRecharge?.copy(email = event.email)) }
                    validateEmail()
                    enablePaymentButton()
                }
            }

            is RechargeCreditViewModelEvent.ConfirmHolderName -> {
                // Uses the same 50 character cap and null behaviour as the email.
                if (event.name.length <= 50) {
                    setUiState { it.copy(infoRecharge = it.infoRecharge?.copy(nombre = event.name)) }
                    validNameField()
                    enablePaymentButton()
                }
            }

            is RechargeCreditViewModelEvent.ConfirmPhoneNumber -> {
                // Phone input is capped at 14 characters. Format errors are left to validatePhone.
                if (event.phone.length <= 14) {
                    setUiState { it.copy(infoRecharge = it.infoRecharge?.copy(telefono = event.phone)) }
                    validatePhone()
                    enablePaymentButton()
                }
            }

            is RechargeCreditViewModelEvent.AmountChanged -> {
                // Only 0 through 999999 is accepted. For example 1000000 or -5 is ignored, 0 is
                // stored with rechargeAmountValid false, and 250 is stored with it true.
                if (event.amount in 0..MAX_RECHARGE_AMOUNT) {
                    setUiState { it.copy(rechargeAmount = event.amount, rechargeAmountValid = event.amount > 0) }
                }
            }

            is RechargeCreditViewModelEvent.ShowBottomConfirmation -> {
                // Puts back the payer info as loaded, hides the confirmation and clears the CVV.
                // All four checks then run again so the shown errors match the restored values.
                setUiState { it.copy(infoRecharge = it.infoRechargeRestore, displayConfirmation = false, cvv = "") }
                validateEmail()
                validatePhone()
                validNameField()
                validateCvv()
                enablePaymentButton()
            }

            is RechargeCreditViewModelEvent.OnConfirmPayment -> {
                // Repeated confirm taps are ignored while a payment is loading, and confirming is
                // also blocked while the fetch state is Error.
                if (fetchStateFlow.value is FetchState.Loading || fetchStateFlow.value is FetchState.Error) return
                setFetchState(FetchState.Loading())
                setUiState { it.copy(displayConfirmation = false, recharging = true) }
                initializeTokens(event.activity)
            }

            is RechargeCreditViewModelEvent.OnCVVChanged -> {
                // Input containing whitespace is ignored
                if (!Regex("^\\S+$").matches(event.value) && event.value.length > 0) return
                // An empty value passes both checks here, because isDigitsOnly is true for an
                // empty string, so the field can be cleared. Amex cards allow 4 digits and all
                // other cards allow 3. For example "1234" is rejected for a non-Amex card.
                if (TextUtils.isDigitsOnly(event.value) && if (isAmexCard()) event.value.length <= 4 else event.value.length <= 3) {
                    setUiState { it.copy(cvv = event.value) }

                    validateCvv()
                    enablePaymentButton()
                }
            }

            is RechargeCreditViewModelEvent.OnShowTopUpAvailable -> {
                // Sets showDialogAmount to the given flag, so this event both opens and closes the
                // amount dialog.
                onShowTopUpAvailable(event.showDialog)
            }

            is RechargeCreditViewModelEvent.ShowDialogPayment -> {
                // Swaps the block dialog for the payment failure dialog.
                setUiState { it.copy(showDialogBlock = false, showDialogPaymentFail = true) }
            }

            is RechargeCreditViewModelEvent.ShowDialog -> {
                // Closes both the recharge-unavailable dialog and the block dialog.
                setUiState { it.copy(showDialogRecharge = false, showDialogBlock = false) }
            }
        }
    }

    /**
     * The scheme is read from the selected card's number, or from an empty string when no card is
     * selected, and only the scheme name "amex" counts.
     */
    private fun isAmexCard(): Boolean {
        val cardComponent = CardComponents()
        val cardScheme = CardComponents()
        return cardComponent.cardSchemeToName(cardScheme.identifyCardScheme(uiState.cardDetails?.cardNumber ?: "")) == "amex"
    }

    /**
     * Returns true when the CVV is invalid. When justValid is true it only checks and leaves
     * cvvError unchanged. For example "" gives the empty message, "12" gives the invalid message,
     * and "123" or "1234" passes.
     */
    private fun validateCvv(justValid: Boolean = false): Boolean {
        var isInvalid = true
        val spaceCount = uiState.cvv.trim().length
        val message = when {
            spaceCount == 0 -> applicationContext.getString(R.string.valid_empty_cvv)
            uiState.cvv.length < 3 -> applicationContext.getString(R.string.invalid_cvv)
            else -> {
                isInvalid = false
                null
            }
        }

        if (!justValid)
            setUiState { it.copy(cvvError = message) }

        return isInvalid
    }

    private fun onShowTopUpAvailable(showDialog: Boolean) {
        setUiState { it.copy(showDialogAmount = showDialog) }
    }

    /**
     * Returns true when the email is invalid, and justValid works as in validateCvv. A blank email
     * such as "  " gives the empty message. A null email or null infoRecharge skips that branch
     * and fails the pattern check, so it gets the invalid message.
     */
    private fun validateEmail(justValid: Boolean = false): Boolean {
        var isInvalid = true
        val spaceCount = uiState.infoRecharge?.email?.trim()
        val message = when {
            spaceCount?.isEmpty() == true -> applicationContext.getString(R.string.email_empty_error)
            !Patterns.EMAIL_ADDRESS.matcher(uiState.infoRecharge?.email?.trim() ?: "").matches() -> applicationContext.getString(R.string.email_invalid_error)
            else -> {
                isInvalid = false
                null
            }
        }

        if (!justValid)
            setUiState { it.copy(emailError = message) }

        return isInvalid
    }

    /**
     * Returns true when the name is invalid. A null name (no payer info yet) counts as valid with
     * no message. "" gives the empty message and a single character such as "A" gives the
     * one-letter message.
     */
    private fun validNameField(justValid: Boolean = false): Boolean {
        var isInvalid = true
        val processedInput = uiState.infoRecharge?.nombre
        val message = when {
            processedInput?.isEmpty() == true -> resourcesProvider.getString(R.string.name_empty_error)
            processedInput != null && processedInput.length <= 1 -> resourcesProvider.getString(R.string.name_error_one_letter)
            else -> {
                isInvalid = false
                null
            }
        }

        if (!justValid)
            setUiState { it.copy(nameError = message) }

        return isInvalid
    }

    /**
     * Returns true when the phone is invalid. A null or blank phone gives the empty message, and
     * the format check is left to isValidPhoneNumber.
     */
    private fun validatePhone(justValid: Boolean = false): Boolean {
        var isInvalid = true
        val infoNumber = uiState.infoRecharge?.telefono
        val message = when {
            infoNumber.isNullOrBlank() -> applicationContext.getString(R.string.phone_number_empty_error)
            !infoNumber.isValidPhoneNumber() -> applicationContext.getString(R.string.phone_invalid_error)
            else -> {
                isInvalid = false
                null
            }
        }

        if (!justValid)
            setUiState { it.copy(phoneError = message) }

        return isInvalid
    }

    /**
     * Each check runs with justValid true, so no error text changes here. The button is enabled
     * only when none of the four checks reports invalid, and && stops at the first invalid one.
     */
    private fun enablePaymentButton() {
        setUiState {
            it.copy(isPaymentEnabled = !validNameField(true) && !validatePhone(true) && !validateEmail(true) && !validateCvv(true))
        }
    }

    /**
     * displayEmptyCard stays true until getSavedCards reports at least one card. Until then a
     * valid amount sends the user to add a payment method instead of the confirmation sheet.
     */
    private fun handlePaymentNavigation() {
        if (uiState.displayEmptyCard) {
            viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenAddNewPayment)
            }
            return
        }
        setUiState {
            it.copy(displayConfirmation = true)
        }
    }

    /**
     * The selected card is the first one with isSelected true. If there are cards but none is
     * selected, cardDetails stays null and initializeTokens later stops without paying.
     * openAddCardId is set according to whether the list is empty.
     */
    private fun getSavedCards() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val loadCards = rechargeRepository.getCards()) {
                is DataResult.Success -> {
                    loadCards.data?.let {
                        setUiState { uiState ->
                            uiState.copy(
                                displayEmptyCard = it.isEmpty(),
                                cardDetails = it.firstOrNull { cardDetails -> cardDetails?.isSelected == true },
                                openAddCardId = if (it.isEmpty()) "open_add_card_save" else "open_add_card_edit",
                            )
                        }
                    }
                }

                is DataResult.Error -> setFetchState(FetchState.Error(applicationContext.getString(R.string.error_message_generic)))
            }
        }
    }

    /**
     * Called from the vendor listeners, each passing only its own result. processPayment builds
     * one RechargeRequest from the chosen token, the payer info and the amount, sends it, and
     * turns the response into the result screen state.
     */
    private fun processPayment(
        openPayResponse: OpenPayTokenResponse? = null,
        norvariaToken: String? = null,
        stripeToken: StripeTokenResponse? = null,
        netPayRequest: NetPayRequest? = null,
    ) {
        // The first non-null token wins, in the order OpenPay, Norvaria, Stripe, NetPay. If none is
        // present, an empty string is sent.
        val token = openPayResponse?.token ?: norvariaToken ?: stripeToken?.token ?: netPayRequest?.tokenNetpay ?: ""

        // The card number comes from NetPay or Stripe when their token is present, otherwise from
        // OpenPay. For Norvaria, openPayResponse is null, so the number is empty.
        val cardNumber =
            if (netPayRequest?.tokenNetpay != null) netPayRequest.cardNumber
            else if (stripeToken?.token != null) stripeToken.cardNumber
            else openPayResponse?.cardNumber.orEmpty()

        // The arguments are positional, so their order must match RechargeRequest. The fingerprint
        // slot takes NetPay's fingerprint when a NetPay token is present, and otherwise the stored
        // openPaySessionId. A null amount is sent as an empty string and a null loyalty account id
        // as 0.
        val rechargeRequest = RechargeRequest(
            true,
            uiState.cardDetails?.brand.orEmpty(),
            token,
            uiState.infoRecharge?.email.orEmpty(),
            uiState.infoRecharge?.nombre.orEmpty(),
            uiState.infoRecharge?.telefono.orEmpty(),
            uiState.infoRecharge?.idNorvaria,
            cardNumber.orEmpty(),
            uiState.infoRecharge?.idClienteNorvaria,
            uiState.infoRecharge?.idCuentaLealtad ?: 0,
            uiState.rechargeAmount?.toString().orEmpty(),
            true,
            uiState.infoRecharge?.vendorType.orEmpty(),
            if (netPayRequest?.tokenNetpay != null) netPayRequest.fingerprint
            else quarevioPreferences.openPaySessionId.orEmpty(),
            uiState.infoRecharge?.idOpenPay.orEmpty(),
            netPayRequest?.cardinalToken.orEmpty(),
        )

        // The recharge call runs on Dispatchers.IO, so state changes and navigation pushes below
        // are made from that dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val rechargeResult = rechargeRepository.recharge(rechargeRequest)
            if (rechargeResult is DataResult.Success) {
                // A null body is shown as a failed payment.
                val rechargeResponse = rechargeResult.data ?: run {
                    setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = applicationContext.getString(R.string.error_message_generic)) }
                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                    setFetchState(FetchState.None())
                    return@launch
                }
                // Only for NetPay. It adds the transaction token, recharge id and 3-D Secure
                // fields from the response to the earlier request, so that continueCardinal and
                // the later confirmation can refer to this recharge.
                val newNetPayRequest = netPayRequest?.let { request ->
                    request.copy(
                        transactionToken = rechargeResponse.transactionToken,
                        idRecharge = rechargeResponse.idRecharge,
                        acsUrl = rechargeResponse.acsUrl3DS,
                        paReq = rechargeResponse.paReq3DS,
                        authenticationTransactionID = rechargeResponse.authenticationTransactionID3DS,
                    )
                }

                // The currency code from the response replaces the one cached during loading, and
                // the screen also gets it through codigoMoneda.
                quarevioPreferences.monedaRechargeTemp = rechargeResponse.codigoMoneda
                setUiState { it.copy(codigoMoneda = rechargeResponse.codigoMoneda) }
                // For any vendor other than NetPay, a successful recharge response is shown as a
                // successful payment. For NetPay, "success" and "review" proceed, and any other
                // status is shown as a failed payment.
                when (rechargeResponse.vendorType.toUpperCase(Locale.ROOT)) {
                    "Netpay".toUpperCase(Locale.ROOT) -> when (rechargeResponse.statusNetPay?.toUpperCase(Locale.ROOT)) {
                        "success".toUpperCase(Locale.ROOT) -> {
                            setUiState { it.copy(showDialogPaymentFail = false, paymentErrorMessage = null) }
                            pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                            setFetchState(FetchState.None())
                        }
                        "review".toUpperCase(Locale.ROOT) -> {
                            // A 3-D Secure challenge is pending when the ACS URL is present
                            if (rechargeResponse.acsUrl3DS != null) {
                                // The flow continues in onNetPayContinueCardinalSuccess or
                                // onNetPayContinueCardinalError. Nothing here pushes a result
                                // screen, and the fetch state stays Loading until one of them
                                // runs.
                                netPayTokenDelegate.continueCardinal(newNetPayRequest, paymentActivity?.get(), netPayListener)
                            } else {
                                // With no challenge pending, the recharge is confirmed here
                                // directly using the id and transaction token from the response.
                                val netPayConfirmResult = rechargeRepository.netPayConfirm(
                                    NetPayConfirm(
                                        rechargeResponse.idRecharge,
                                        rechargeResponse.transactionToken!!,
                                        "null",
                                    )
                                )

                                if (netPayConfirmResult is DataResult.Success) {
                                    val netPayConfirmResponse = netPayConfirmResult.data!!
                                    // Sets codigoMoneda again with the success state so the result
                                    // screen has the currency code.
                                    if (netPayConfirmResponse.success) {
                                        setUiState { it.copy(showDialogPaymentFail = false, codigoMoneda = rechargeResponse.codigoMoneda, paymentErrorMessage = null) }
                                        pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                        setFetchState(FetchState.None())
                                    } else {
                                        setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = netPayConfirmResponse.message) }
                                        pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                        setFetchState(FetchState.None())
                                    }
                                } else if (netPayConfirmResult is DataResult.Error) {
                                    setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = netPayConfirmResult.exception.message) }
                                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                    setFetchState(FetchState.None())
                                }
                            }
                        }
                        else -> {
                            // Any NetPay status other than success or review, including null, is
                            // shown as a failed payment with the generic message.
                            setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = applicationContext.getString(R.string.error_message_generic)) }
                            pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                            setFetchState(FetchState.None())
                        }
                    }
                    else -> {
                        // For non-NetPay vendors the response status is not checked. A successful
                        // response with a body is treated as a paid recharge.
                        setUiState { it.copy(showDialogPaymentFail = false, paymentErrorMessage = null) }
                        pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                        setFetchState(FetchState.None())
                    }
                }
            } else if (rechargeResult is DataResult.Error) {
                // The exception message goes to the result screen as it is, and it may be null.
                setUiState { it.copy(showDialogPaymentFail = true, paymentErrorMessage = rechargeResult.exception.message) }
                pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                setFetchState(FetchState.None())
            }
        }
    }

    /**
     * Returns false and stores the matching message when the amount is outside the configured
     * range, so it also changes the state. For example, with maxAmount 5000.0 an amount of 6000
     * stores maxAmountMessage and returns false.
     */
    private fun isTopUpRangeValid(amount: Int): Boolean {
        val cardRecharge = uiState.cardRecharge
        if (amount > (cardRecharge?.maxAmount ?: MAX_RECHARGE_AMOUNT.toDouble())) {
            setUiState { uiState.copy(dialogAmountMessage = cardRecharge?.maxAmountMessage) }
            return false
        }

        // With no configuration the minimum is 0.0. Since OnRechargePressed only calls this for
        // positive amounts, any amount up to 999999 then passes.
        if (amount < (cardRecharge?.minAmount ?: 0.toDouble())) {
            setUiState { uiState.copy(dialogAmountMessage = cardRecharge?.minAmountMessage) }
            return false
        }

        return true
    }
}
