/*
 * Wraps three NetPay SDKs (device fingerprint, card tokenization and 3-D Secure) behind one
 * suspend call and several listener-based calls. The constructor creates the SDK instances, so
 * every later getInstance call relies on this class having been built first. A caller gets a
 * fingerprint, passes it with the card to creteNetPayToken to get a NetPayRequest, then hands that
 * request to getCardinalToken and continueCardinal, each of which returns a copy with one more
 * field filled. Each SDK future maps a thrown exception to the SDK's own Error result, so failures
 * reach the same error callback as reported errors.
 */
package com.quarevio.app.core.payment

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.quarevio.app.core.utils.safeCancelableCoroutine
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.NetPayRequest
import java.util.concurrent.CompletableFuture
import javax.inject.Inject
import mx.com.quavito.sdk_3ds.Sdk3dsManager
import mx.com.quavito.sdk_3ds.domain.model.Sdk3dsResult
import mx.com.quavito.sdk_card_tokenization.SdkCardTokenizationManager
import mx.com.quavito.sdk_card_tokenization.domain.model.SdkCardTokenizationResult
import mx.com.quavito.sdk_card_tokenization.domain.model.TokenCardResponse
import mx.com.quavito.sdk_card_tokenization.domain.model.npService.CardTokenRequestModel
import mx.com.quavito.sdk_fingerprint.SdkFingerprintManager
import mx.com.quavito.sdk_fingerprint.domain.model.SdkFingerprintResult
import mx.lorneno.android.validation.CardValidator

class NetPayTokenDelegate @Inject constructor(
    private val applicationContext: Context
) {
    companion object {
        /**
         * Shared by the tokenization and 3-D Secure managers when they are created in init.
         */
        const val apiKey = "YOUR_NETPAY_API_KEY"
    }

    init {
        // The NetPay SDKs are started where the app sets up its payments; later calls are ignored.
        SdkFingerprintManager.createInstance(applicationContext, isTestMode = true)
        SdkCardTokenizationManager.createInstance(apiKey, isTestMode = true)
        Sdk3dsManager.createInstance(applicationContext, apiKey, isTestMode = true)
    }

    /**
     * Returns the fingerprint string on success. On an SDK error, or an exception turned into one,
     * it shows the message in a short toast and hands null to onResult instead.
     */
    suspend fun getTmxFingerprintNetPay(): String? =
        safeCancelableCoroutine { onResult, onError ->
            val completableFuture: CompletableFuture<SdkFingerprintResult<String>> =
                SdkFingerprintManager.getInstance().getTmxFingerprint()
                    .exceptionally {
                        // Turns an exceptionally completed future into an Error value, so the
                        // single when below covers both paths; a missing exception message becomes
                        // "".
                        SdkFingerprintResult.Error(it.message.orEmpty())
                    }
            completableFuture.thenAccept { result ->
                when (result) {
                    is SdkFingerprintResult.Success<*> -> {
                        onResult(result.value as String?)
                    }
                    is SdkFingerprintResult.Error -> {
                        Toast.makeText(applicationContext, result.message, Toast.LENGTH_SHORT)
                            .show()
                        onResult(null)
                    }
                }
            }
        }

    /**
     * Validates the card, then asks the tokenization SDK for a token. The method returns at once,
     * and the outcome arrives later through onNetPayTokenDelegateSuccess or
     * onNetPayTokenDelegateError.
     */
    fun creteNetPayToken(
        cardDetails: CardDetails,
        netPayFingerprint: String,
        listener: NetPayTokenDelegateListener
    ) {
        val name: String? = cardDetails.cardHolderName
        val cardNumber: String? = cardDetails.cardNumber
        val cvc: String? = cardDetails.cvc

        // expDate is read as MMYY: "0527" gives month 5 and year 27. The length and digit checks
        // keep take/takeLast to exactly two digits each, so toInt does not throw.
        val cardExpDate = cardDetails.expDate.orEmpty()
        val validateExp =
            cardExpDate.length == 4 && cardExpDate.all { it.isDigit() } &&
                    CardValidator.validateExpiryDate(
                        cardExpDate.take(2).toInt(),
                        cardExpDate.takeLast(2).toInt()
                    )

        // Every check must pass to continue. Otherwise the listener gets an error.
        if (
            CardValidator.validateHolderName(name) &&
            CardValidator.validateNumber(cardNumber) &&
            validateExp &&
            CardValidator.validateCVV(cvc, cardNumber)
        ) {
            val expMonth = String.format(cardExpDate.take(2), "%02d")
            val expYear = String.format(cardExpDate.takeLast(2), "%02d")
            // netPayFingerprint is sent as the TMX fingerprint, and the same value is stored in
            // the resulting NetPayRequest.
            val completableFutureToken = SdkCardTokenizationManager.getInstance().getCardToken(
                CardTokenRequestModel(
                    numCard = cardDetails.cardNumber!!,
                    month = expMonth,
                    year = expYear,
                    cvv = cardDetails.cvc!!,
                    tmxFingerprint = netPayFingerprint
                )
            ).exceptionally {
                SdkCardTokenizationResult.Error(it.message.orEmpty())
            }
            completableFutureToken.thenAccept { result ->
                when (result) {
                    is SdkCardTokenizationResult.Success -> {
                        // This request carries the card number, fingerprint and NetPay token, and
                        // is the input getCardinalToken and continueCardinal build on.
                        val netPayResponse = NetPayRequest(
                            cardNumber = cardDetails.cardNumber,
                            fingerprint = netPayFingerprint,
                            tokenNetpay = (result.value as TokenCardResponse).token
                        )
                        listener.onNetPayTokenDelegateSuccess(netPayResponse)
                    }
                    is SdkCardTokenizationResult.Error -> {
                        listener.onNetPayTokenDelegateError(result.message)
                    }
                }
            }
        } else {
            listener.onNetPayTokenDelegateError("Invalid card data")
        }
    }

    /**
     * Fetches a Cardinal JWT from the 3-D Secure SDK and reports a copy of netPayRequest with
     * cardinalToken set. If netPayRequest is null, the success callback receives null.
     */
    fun getCardinalToken(
        netPayRequest: NetPayRequest?,
        listener: NetPayTokenDelegateListener
    ) {
        val completableFutureJwt = Sdk3dsManager.getInstance().getCardinalJwtToken()
            .exceptionally {
                Sdk3dsResult.Error(it.message.orEmpty())
            }

        completableFutureJwt.thenAccept { result ->

            when (result) {
                is Sdk3dsResult.Success -> {
                    // copy keeps every other field of the request unchanged and replaces only
                    // cardinalToken.
                    val netPayResponse = netPayRequest?.copy(
                        cardinalToken = result.value as String
                    )

                    listener.onNetPayCardinalTokenSuccess(netPayResponse)
                }
                is Sdk3dsResult.Error -> {
                    listener.onNetPayCardinalTokenError(result.message)
                }
            }
        }
    }

    /**
     * netPayRequest must be non-null, because the !! below throws before any SDK call otherwise.
     * Its acsUrl, paReq and authenticationTransactionID are sent as they are, and any of them that
     * is null is sent as "".
     */
    fun continueCardinal(
        netPayRequest: NetPayRequest?,
        currentActivity: Activity?,
        listener: NetPayTokenDelegateListener
    ) {
        val completableFuturePaResponse = Sdk3dsManager.getInstance().continueCardinal(
            acsUrl = netPayRequest!!.acsUrl.orEmpty(),
            paReq = netPayRequest.paReq.orEmpty(),
            authTransactionId = netPayRequest.authenticationTransactionID.orEmpty(),
            currentActivity = currentActivity
        ).exceptionally {
            Sdk3dsResult.Error(it.message.orEmpty())
        }

        completableFuturePaResponse.thenAccept { result ->

            when (result) {
                is Sdk3dsResult.Success -> {
                    // The value of the 3-D Secure result is stored as transactionId on a copy of
                    // the request that was passed in.
                    val netPayResponse = netPayRequest.copy(
                        transactionId = result.value as String
                    )

                    listener.onNetPayContinueCardinalSuccess(netPayResponse)
                }
                is Sdk3dsResult.Error -> {
                    listener.onNetPayContinueCardinalError(result.message)
                }
            }
        }
    }

    /**
     * Each of the three asynchronous operations has its own success and error pair, so one
     * implementation can follow the whole flow.
     */
    interface NetPayTokenDelegateListener {
        fun onNetPayTokenDelegateSuccess(result: NetPayRequest)
        fun onNetPayTokenDelegateError(error: String)
        fun onNetPayCardinalTokenSuccess(result: NetPayRequest?)
        fun onNetPayCardinalTokenError(error: String)
        fun onNetPayContinueCardinalSuccess(result: NetPayRequest)
        fun onNetPayContinueCardinalError(error: String)
    }
}
