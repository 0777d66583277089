/*
 * Validates card fields and asks the Openpay SDK to create a card token, reporting the result to a
 * listener. The class is itself the SDK's OperationCallBack: createOpenPayToken stores the
 * listener, then passes this to createToken, and the three overrides forward the outcome to that
 * stored listener. Because only one listener is kept, a second call made before the first
 * completes redirects both results to the newer listener.
 */
package com.quarevio.app.core.payment

import android.content.Context
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.OpenPayTokenResponse
import javax.inject.Inject
import mx.lorneno.android.Openpay
import mx.lorneno.android.OperationCallBack
import mx.lorneno.android.OperationResult
import mx.lorneno.android.exceptions.OpenpayServiceException
import mx.lorneno.android.exceptions.ServiceUnavailableException
import mx.lorneno.android.model.Card
import mx.lorneno.android.model.Token
import mx.lorneno.android.validation.CardValidator

class OpenPayTokenDelegate @Inject constructor(
    private val applicationContext: Context,
    private val openpay: Openpay
) : OperationCallBack<Token> {

    companion object {
        const val apiKey = "YOUR_OPENPAY_PUBLIC_KEY"
        const val clientId = "YOUR_OPENPAY_MERCHANT_ID"
    }

    /**
     * Assigned only by createOpenPayToken; an SDK callback arriving before the first assignment
     * would throw an UninitializedPropertyAccessException.
     */
    private lateinit var openPayCallback: OpenPayTokenDelegateListener

    fun createOpenPayToken(
        cardDetails: CardDetails,
        listener: OpenPayTokenDelegateListener
    ) {
        openPayCallback = listener

        val name: String? = cardDetails.cardHolderName
        val cardNumber: String? = cardDetails.cardNumber
        val cvc: String? = cardDetails.cvc

        // expDate is read as MMYY. The length and digit checks guard take/takeLast and toInt.
        val cardExpDate = cardDetails.expDate.orEmpty()
        val validateExp =
            cardExpDate.length == 4 && cardExpDate.all { it.isDigit() } &&
                    CardValidator.validateExpiryDate(
                        cardExpDate.take(2).toInt(),
                        cardExpDate.takeLast(2).toInt()
                    )

        // If any check fails, no token is requested and the listener gets an error.
        if (
            CardValidator.validateHolderName(name) &&
            CardValidator.validateNumber(cardNumber) &&
            validateExp &&
            CardValidator.validateCVV(cvc, cardNumber)
        ) {
            val card = Card()
            card.setHolderName(name)
            card.setCardNumber(cardNumber)
            card.setCvv2(cvc)
            // Month and year go to the SDK as the two-digit strings from MMYY, so "0527" gives
            // "05" and "27".
            card.setExpirationMonth(cardExpDate.take(2))
            card.setExpirationYear(cardExpDate.takeLast(2))

            // Passing this routes the result to onError, onCommunicationError or onSuccess below.
            openpay.createToken(card, this)
        } else {
            openPayCallback.onOpenPayTokenError("Invalid card data")
        }
    }

    override fun onError(error: OpenpayServiceException?) {
        // A null exception or description is reported as "".
        val errorMessage = error?.description.orEmpty()
        openPayCallback.onOpenPayTokenError(errorMessage)
    }

    override fun onCommunicationError(error: ServiceUnavailableException?) {
        // Service-unavailable failures go to the same error callback as API errors, using the
        // exception message or "".
        val communicationError = error?.message.orEmpty()
        openPayCallback.onOpenPayTokenError(communicationError)
    }

    override fun onSuccess(operationResult: OperationResult<Token>?) {
        // A null result or card still produces a response, with the matching fields left null.
        val response: Token? = operationResult?.result
        val openPayResponse = OpenPayTokenResponse(
            cardNumber = response?.card?.cardNumber,
            brand = response?.card?.brand,
            token = response?.id
        )

        openPayCallback.onOpenPayTokenSuccess(openPayResponse)
    }

    interface OpenPayTokenDelegateListener {
        fun onOpenPayTokenSuccess(openPayResponse: OpenPayTokenResponse)
        fun onOpenPayTokenError(error: String)
    }
}
