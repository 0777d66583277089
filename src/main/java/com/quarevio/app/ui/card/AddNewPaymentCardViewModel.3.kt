/*
 * Runs a card recharge payment from card details held in UI state. The CVV is merged into the card
 * details, and the Stripe or NetPay delegate turns them into a token. The delegate's listener then
 * passes that token to processPaymentRecharge, which builds a RechargeRequest and sends it through
 * the repository on the IO dispatcher. For NetPay, a "review" status either hands off to a 3DS
 * continuation that reports back through the same listener, or is settled by a second confirm
 * call. Each finished path clears the fetch state, records success or error in UI state and pushes
 * OpenPaymentResultScreen.
 */
package com.quarevio.app.ui.card

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.payment.NetPayTokenDelegate
import com.quarevio.app.core.payment.StripeTokenDelegate
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.card.model.NetPayConfirm
import com.quarevio.app.data.card.model.RechargeRequest
import com.quarevio.app.domain.card.RechargeRepository
import com.quarevio.app.domain.card.model.NetPayRequest
import com.quarevio.app.domain.card.model.OpenPayTokenResponse
import com.quarevio.app.domain.card.model.StripeTokenResponse
import com.quarevio.app.domain.login.use_case.ValidateEmail
import com.quarevio.app.ui.base.BaseStateViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dependencies: the repository handles recharge and NetPay confirmation, and preferences supply
 * the OpenPay session id and store the recharge currency. The two delegates produce tokens, and
 * the application context is used only for email validation.
 */
class AddNewPaymentCardViewModel(
    internal val rechargeRepository: RechargeRepository,
    private  val quarevioPreferences: QuarevioPreferences,
    private val stripeTokenDelegate: StripeTokenDelegate,
    private val netPayTokenDelegate: NetPayTokenDelegate,
    private val applicationContext: Context
): BaseStateViewModel<AddNewPaymentCardViewModel.UiState, AddNewPaymentCardViewModel.NavigationEvent>(
    initialState = UiState()
){
    /**
     * One validator instance per view model, used by validateEmailRecharge.
     */
    private val validateEmail = ValidateEmail()

    /**
     * Shared failure path for both delegates. It stops loading and stores the delegate's message,
     * which may be null. It then navigates to the result screen, which reads the outcome from UI
     * state.
     */
    private fun onTokenError(error: String?) {
        setFetchState(FetchState.None())
        setUiState {
            it.copy(
                showErrorPaymentRecharge = true,
                messagePaymentRecharge = error
            )
        }
        pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
    }

    //StripeTokenDelegate.StripeTokenDelegateListener
    private val stripeListenerRecharge =
        object : StripeTokenDelegate.StripeTokenDelegateListener {
            // Stripe token failures end the flow the same way as NetPay ones.
            override fun onError(error: String?) {
                onTokenError(error)
            }

            // Only stripeToken is passed, so the token and card number both come from the Stripe
            // response.
            override fun onSuccessfulTokenRetrieval(response: StripeTokenResponse?) {
                processPaymentRecharge(stripeToken = response)
            }

        }
    /**
     * This listener is also handed to continueCardinal, so results from the 3DS continuation
     * arrive here as well.
     */
    private val netPayListener =
        object : NetPayTokenDelegate.NetPayTokenDelegateListener {
            override fun onError(error: String?) {
                onTokenError(error)
            }

            // Only netPayRequest is passed, so its fingerprint and cardinal token are the ones
            // sent with the request.
            override fun onSuccessfulTokenRetrieval(response: NetPayRequest?) {
                processPaymentRecharge(netPayRequest = response)
            }
        }


    /**
     * The CVV is put into a copy, and cardDetailsRecharge in state stays unchanged. When
     * cardDetailsRecharge is null, no payment method is created and no state changes.
     */
    private fun processStripeRecharge(){
        //set cvv to cardDetailsRecharge to perform processStripeRecharge
        var cardDetails = uiState.cardDetailsRecharge
            ?.copy(
                cvv = uiState.cvvRecharge
            )
        cardDetails?.let {
            stripeTokenDelegate.createPaymentMethod(it, stripeListenerRecharge)
        }
    }


    /**
     * The fingerprint is fetched first because the NetPay token request needs it.
     */
    private fun processNetPayRecharge(){
        viewModelScope.launch {
            // A null fingerprint ends the coroutine before any token request is made, and no state
            // is updated.
            val fingerPrint = netPayTokenDelegate.getTmxFingerprintNetPay() ?: return@launch
            //set cvv to cardDetailsRecharge to perform processNetPayRecharge
            var cardDetails = uiState.cardDetailsRecharge
                ?.copy(
                    cvv = uiState.cvvRecharge
                )

            // When cardDetailsRecharge is null, no NetPay token is requested.
            cardDetails?.let {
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

        // The card number follows its own priority: NetPay, then Stripe, then OpenPay. A
        // Norvaria-only call gives an empty card number. For example, norvariaToken "abc" alone
        // yields token "abc" and cardNumber "". Because only one argument is set per call, the two
        // priority orders never conflict.
        val cardNumber = when {
            // The non-null tokenNetpay check smart-casts netPayRequest to non-null.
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
            idOpenPay = uiState.infoRecharge?.idOpenPay.orEmpty(),
            cardinalToken = netPayRequest?.cardinalToken.orEmpty(),
        )

        // The recharge call and any NetPay confirmation run sequentially in this IO coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = rechargeRepository.recharge(rechargeRequest)) {
                is DataResult.Success -> {
                    // saveCard(false) runs on every successful response, including one whose data
                    // is null.
                    saveCard(false)

                    // When data is null, nothing after saveCard runs: the fetch state, the UI
                    // flags and navigation stay as they were.
                    response.data?.let { data ->
                        // persist recharge currency preference
                        quarevioPreferences.setMonedaRechargeTemp(data.codigoMoneda)

                        // update UI moneda immediately
                        setUiState { it.copy(monedaRecharge = data.codigoMoneda) }

                        // handle NetPay flow if required
                        if (data.vendorType.uppercase(Locale.ROOT) == "Netpay".uppercase(Locale.ROOT)) {

                            // The status is compared in uppercase, so "Review" and "REVIEW" both
                            // match. A null or unknown status reaches the empty else branch and
                            // changes nothing.
                            when (data.statusNetPay?.uppercase(Locale.ROOT)) {

                                "review".uppercase(Locale.ROOT) -> {
                                    // 🔹 Continue 3DS flow
                                    if (data.acsUrl3DS != null) {
                                        // The original NetPay request is extended with the 3DS
                                        // fields from the response and the recharge id. The
                                        // current activity is passed along, and the result is
                                        // delivered to netPayListener.
                                        netPayTokenDelegate.continueCardinal(
                                            netPayRequest?.copy(
                                                acsUrl = data.acsUrl3DS,
                                                payload = data.paReq3DS,
                                                responseCardinal3DS = data.authenticationTransactionID3DS,
                                                cardinalToken = data.transactionToken,
                                                idRecharge = data.idRecharge
                                            ), uiState.activity, netPayListener
                                        )
                                        // Loading is deliberately left on here; the listener's
                                        // later callback ends it.
                                        return@launch // WAIT for listener
                                    } else {
                                        // 🔹 Confirm non-3DS recharge
                                        val confirm = NetPayConfirm(
                                            idRecharge = data.idRecharge,
                                            transactionToken = data.transactionToken!!,
                                            reference = "null"
                                        )

                                        // With no ACS URL, the recharge is settled by confirming
                                        // it with the transaction token.
                                        when (val confirmResult = rechargeRepository.netPayConfirm(confirm)) {

                                            is DataResult.Success -> {
                                                // The confirm call can succeed while the payment is
                                                // refused, so its success flag, not the call result,
                                                // decides the outcome. The currency is set again
                                                // together with the cleared error.
                                                if (confirmResult.data!!.success) {
                                                    setUiState {
                                                        it.copy(
                                                            showErrorPaymentRecharge = false,
                                                            messagePaymentRecharge = null,
                                                            monedaRecharge = data.codigoMoneda
                                                        )
                                                    }
                                                    setFetchState(FetchState.None())
                                                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                                } else {
                                                    // A refused confirmation shows the message returned
                                                    // by the confirm response.
                                                    setFetchState(FetchState.None())
                                                    setUiState {
                                                        it.copy(
                                                            showErrorPaymentRecharge = true,
                                                            messagePaymentRecharge = confirmResult.data.message
                                                        )
                                                    }
                                                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                                }
                                            }

                                            is DataResult.Error -> {
                                                // A failed confirm call shows the exception's
                                                // message.
                                                setFetchState(FetchState.None())
                                                setUiState {
                                                    it.copy(
                                                        showErrorPaymentRecharge = true,
                                                        messagePaymentRecharge = confirmResult.exception.message
                                                    )
                                                }

                                                pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                            }
                                        }
                                    }
                                }

                                "success".uppercase(Locale.ROOT) -> {
                                    // "success" needs no confirm or 3DS step, so the error flags
                                    // are cleared straight away.
                                    setUiState {
                                        it.copy(
                                            showErrorPaymentRecharge = false,
                                            messagePaymentRecharge = null
                                        )
                                    }
                                    setFetchState(FetchState.None())
                                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                                }

                                else -> {}
                            }
                        } else {
                            // other vendors: push navigation event
                            setUiState {
                                // Non-NetPay vendors are treated as paid as soon as the recharge
                                // returns data, with no confirmation step.
                                it.copy(
                                    showErrorPaymentRecharge = false,
                                    messagePaymentRecharge = null
                                )
                            }
                            setFetchState(FetchState.None())
                            pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                        }
                    }
                }

                is DataResult.Error -> {
                    // A failed recharge call clears loading and shows the exception message on the
                    // result screen.
                    setFetchState(FetchState.None())
                    setUiState {
                        it.copy(
                            showErrorPaymentRecharge = true,
                            messagePaymentRecharge = response.exception.message
                        )
                    }
                    pushNavigationEvent(NavigationEvent.OpenPaymentResultScreen)
                }
            }
        }
    }

    /**
     * The email may be null and is passed to the validator as is. A successful result clears the
     * stored error.
     */
    private fun validateEmailRecharge(){
        val emailResult = validateEmail.execute(uiState.infoRecharge?.email, applicationContext)
        setUiState { uiState ->
            uiState.copy(
                emailRechargeError = if (!emailResult.successful) emailResult.errorMessage else null
            )
        }
        // Runs after the error is stored, so the payment button state reflects the new validation
        // result.
        enablePaymentButtonRecharge()
    }

}
