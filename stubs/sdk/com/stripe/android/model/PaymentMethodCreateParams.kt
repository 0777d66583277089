/* Stand-in for Stripe's payments-core (not resolvable here, see ../Stripe.kt): card parameters of a payment method. */
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(val card: Card) {
    class Card(val number: String?, val cvc: String?, val expiryMonth: Int?, val expiryYear: Int?) {
        class Builder {
            private var number: String? = null
            private var cvc: String? = null
            private var expiryMonth: Int? = null
            private var expiryYear: Int? = null
            fun setNumber(number: String?) = apply { this.number = number }
            fun setCvc(cvc: String?) = apply { this.cvc = cvc }
            fun setExpiryMonth(expiryMonth: Int?) = apply { this.expiryMonth = expiryMonth }
            fun setExpiryYear(expiryYear: Int?) = apply { this.expiryYear = expiryYear }
            fun build() = Card(number, cvc, expiryMonth, expiryYear)
        }
    }

    /**
     * Stripe's create also takes optional billing details and metadata; this stub takes only the
     * card.
     */
    companion object {
        @JvmStatic
        fun create(card: Card) = PaymentMethodCreateParams(card)
    }
}
