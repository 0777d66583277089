/* Stand-in for the card-scan framework's card-number helpers (com.beldalio.scan, not served). */
package com.beldalio.scan.payment.card

object PaymentCardUtils {
    /** Keeps the digits only. */
    @JvmStatic fun normalizeCardNumber(number: String?): String = number.orEmpty().filter { it.isDigit() }

    /** The issuer identification number: the first six digits. */
    @JvmStatic fun iinFromPan(pan: String): String = pan.take(6)

    @JvmStatic fun lastFourFromPan(pan: String): String = pan.takeLast(4)
}
