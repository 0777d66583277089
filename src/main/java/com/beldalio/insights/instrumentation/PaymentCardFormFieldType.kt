/*
 * Closed set of payment card field kinds, each carrying the type name it reports under and
 * deciding what data to pull from its view. Only the card number and postal code kinds read
 * anything, and only from an EditText; the expiry, CVC and cardholder name kinds always return an
 * empty map. Extracted values that come out empty are reported as null under their key instead of
 * being dropped.
 */
package com.beldalio.insights.instrumentation

import android.view.View
import android.widget.EditText
import com.beldalio.scan.payment.card.PaymentCardUtils

sealed class PaymentCardFormFieldType(
    type: String
) : FormFieldType(type) {
    /**
     * Track a pan field.
     */
    object CardNumber : PaymentCardFormFieldType("pan") {
        private const val IIN = "iin"
        private const val LAST_FOUR = "last4"

        override fun getFormData(view: View): Map<String, String?> {
            // Any other view kind gives an empty map, so no keys at all are reported.
            if (view !is EditText) return emptyMap()

            val normalizedPan = PaymentCardUtils.normalizeCardNumber(view.text.toString())
            val iin = PaymentCardUtils.iinFromPan(normalizedPan)
            val lastFour = PaymentCardUtils.lastFourFromPan(normalizedPan)

            // Only the IIN and last four of the normalized number are kept; if either helper
            // returns an empty string, its key maps to null.
            return mapOf(
                IIN to iin.ifEmpty { null },
                LAST_FOUR to lastFour.ifEmpty { null }
            )
        }
    }

    /**
     * Track an expiry field.
     */
    object Expiry : PaymentCardFormFieldType("expiry") {
        override fun getFormData(view: View) = emptyMap<String, String?>()
    }

    /**
     * Track a cvc field.
     */
    object Cvc : PaymentCardFormFieldType("cvc") {
        override fun getFormData(view: View) = emptyMap<String, String?>()
    }

    /**
     * Track a zip field.
     */
    object PostalCode : PaymentCardFormFieldType("zip") {
        private const val ZIP = "zip"

        override fun getFormData(view: View): Map<String, String?> {
            if (view !is EditText) return emptyMap()
            val code = PaymentCardUtils.normalizeCardNumber(view.text.toString())
            return mapOf(ZIP to code.ifEmpty { null })
        }
    }

    /**
     * Track a cardholder name field.
     */
    object CardHolderName : PaymentCardFormFieldType("cardholder_name") {
        override fun getFormData(view: View) = emptyMap<String, String?>()
    }
}
