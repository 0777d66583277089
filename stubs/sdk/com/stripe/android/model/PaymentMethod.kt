/* Stand-in for Stripe's payments-core (not resolvable here, see ../Stripe.kt): a created payment method. */
package com.stripe.android.model

data class PaymentMethod(val id: String?)
