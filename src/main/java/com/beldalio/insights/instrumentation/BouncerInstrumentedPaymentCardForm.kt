/*
 * Specializes BouncerInstrumentedForm to payment card field types under form type payment_add.
 */
package com.beldalio.insights.instrumentation

import kotlinx.coroutines.CoroutineScope

class BouncerInstrumentedPaymentCardForm(coroutineScope: CoroutineScope) :
    BouncerInstrumentedForm<PaymentCardFormFieldType>(coroutineScope = coroutineScope) {

    override val formType = "payment_add"
}
