/*
 * Stand-in for Stripe's payments-core (com.stripe:stripe-android): the artifact is not resolvable here (its
 * dependency closure needs play-services-wallet 19.3.0, androidx.browser 1.7.0 and instantapps, which the
 * registry doesn't serve). Only the members the app calls: createPaymentMethod checks the card and answers
 * with a payment method made from it; no server, no money logic.
 */
package com.stripe.android

import android.content.Context
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import mx.lorneno.android.validation.LuhnValidator
import java.util.Calendar

class Stripe(context: Context, private val publishableKey: String) {

    fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<PaymentMethod>
    ) {
        val card = paymentMethodCreateParams.card
        val number = card.number.orEmpty().filter { it.isDigit() }
        val now = Calendar.getInstance()
        val year = (card.expiryYear ?: -1).let { if (it in 0..99) 2000 + it else it }
        val month = card.expiryMonth ?: 0
        val error = when {
            publishableKey.isBlank() -> "Invalid API Key provided"
            number.length < 13 || !LuhnValidator.passesLuhnTest(number) -> "Your card number is incorrect."
            month !in 1..12 -> "Your card's expiration month is invalid."
            year < now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1) ->
                "Your card's expiration year is invalid."
            card.cvc.orEmpty().length !in 3..4 -> "Your card's security code is invalid."
            else -> null
        }
        if (error != null) callback.onError(IllegalArgumentException(error))
        else callback.onSuccess(PaymentMethod(id = "pm_" + Integer.toHexString((publishableKey + number + month + year).hashCode())))
    }
}
