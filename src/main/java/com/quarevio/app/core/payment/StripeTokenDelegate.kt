/*
 * Turns CardDetails into Stripe card params and asks the Stripe SDK to create a PaymentMethod. The
 * PaymentMethod id comes back to the listener as the token, together with the card number and
 * brand taken from the input. The listener is kept in a field that the anonymous callback reads
 * when Stripe answers, so a later call replaces the target of earlier pending results. Validation
 * here checks expiry and number, but accepts any non-empty CVC and does not check the holder name.
 */
package com.quarevio.app.core.payment

import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.StripeTokenResponse
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import javax.inject.Inject
import mx.lorneno.android.validation.CardValidator

class StripeTokenDelegate @Inject constructor(
    private val stripe: Stripe
) {
    companion object {
        var publishable_key = "YOUR_STRIPE_PUBLISHABLE_KEY"
    }

    private lateinit var stripeCallback: StripeTokenDelegateListener

    /**
     * The listener is stored before parsing, so the error callback below can use it even when no
     * request is made.
     */
    fun createPaymentMethod(cardDetails: CardDetails, listener: StripeTokenDelegateListener) {
        stripeCallback = listener
        val cardParams = parseCardData(cardDetails)
        cardParams?.let {
            stripe.createPaymentMethod(it,
                callback = object : ApiResultCallback<PaymentMethod> {
                    override fun onSuccess(result: PaymentMethod) {
                        // The brand is taken from the input CardDetails, not from the
                        // PaymentMethod Stripe returns.
                        val stripeResponse = StripeTokenResponse(
                            cardNumber = cardDetails.cardNumber,
                            brand = cardDetails.brand,
                            token = result.id
                        )
                        stripeCallback.onStripeTokenDelegateSuccess(stripeResponse)
                    }
                    override fun onError(e: Exception) {
                        // A null exception message becomes the text "null" through toString.
                        stripeCallback.onStripeTokenDelegateError(e.message.toString())
                    }
                })
        } ?: stripeCallback.onStripeTokenDelegateError("Invalid card data")
    }

    /**
     * Builds card params only when the MMYY expiry passes, cvc is non-empty and the number passes.
     * Otherwise it returns null, and then Stripe is not called and the listener gets an error.
     */
    private fun parseCardData(cardDetails: CardDetails): PaymentMethodCreateParams? {

        val expDate = cardDetails.expDate.orEmpty()
        val validateExp =
            expDate.length == 4 && expDate.all { it.isDigit() } &&
                    CardValidator.validateExpiryDate(
                        expDate.take(2).toInt(),
                        expDate.takeLast(2).toInt()
                    )

        return if (
            validateExp &&
            (!cardDetails.cvc.isNullOrEmpty()) &&
            CardValidator.validateNumber(cardDetails.cardNumber)
        ) {
            val card = PaymentMethodCreateParams.Card.Builder()
                .setNumber(cardDetails.cardNumber.orEmpty())
                .setCvc(cardDetails.cvc)
                .setExpiryMonth(expDate.take(2).toInt())
                .setExpiryYear(expDate.takeLast(2).toInt()).build()
            PaymentMethodCreateParams.create(card)
        } else null
    }

    interface StripeTokenDelegateListener {
        fun onStripeTokenDelegateSuccess(paymentMethod: StripeTokenResponse)
        fun onStripeTokenDelegateError(error: String)
    }
}
