/* Stand-in for the card-scan framework's card-number helpers (com.beldalio.scan, not served). */
package com.beldalio.scan.payment.card

/** Card networks, told apart by the card number's leading digits. */
enum class CardIssuer(val displayName: String) {
    AmericanExpress("American Express"),
    DinersClub("Diners Club"),
    Discover("Discover"),
    JCB("JCB"),
    MasterCard("MasterCard"),
    UnionPay("UnionPay"),
    Visa("Visa"),
    Unknown("Unknown")
}

object PaymentCardUtils {
    /** Keeps the digits only. */
    @JvmStatic fun normalizeCardNumber(number: String?): String = number.orEmpty().filter { it.isDigit() }

    /** The issuer identification number: the first six digits. */
    @JvmStatic fun iinFromPan(pan: String): String = pan.take(6)

    @JvmStatic fun iin(pan: String): String? = normalizeCardNumber(pan).takeIf { it.length >= 6 }?.take(6)

    @JvmStatic fun lastFourFromPan(pan: String): String = pan.takeLast(4)

    @JvmStatic fun isValidIin(iin: String?): Boolean = iin != null && iin.length in 6..8 && iin.all { it.isDigit() }

    @JvmStatic fun isValidPanLastFour(lastFour: String?): Boolean = lastFour != null && lastFour.length == 4 && lastFour.all { it.isDigit() }

    @JvmStatic fun isValidPan(pan: String?): Boolean = com.beldalio.scan.payment.card.isValidPan(pan)

    @JvmStatic fun getCardIssuer(pan: String?): CardIssuer {
        val n = normalizeCardNumber(pan)
        val two = n.take(2).toIntOrNull() ?: return CardIssuer.Unknown
        val four = n.take(4).toIntOrNull() ?: 0
        return when {
            n.startsWith("4") -> CardIssuer.Visa
            two in 51..55 || four in 2221..2720 -> CardIssuer.MasterCard
            two == 34 || two == 37 -> CardIssuer.AmericanExpress
            n.startsWith("6011") || two == 65 -> CardIssuer.Discover
            two == 35 -> CardIssuer.JCB
            two == 36 || two == 38 || two == 30 -> CardIssuer.DinersClub
            two == 62 -> CardIssuer.UnionPay
            else -> CardIssuer.Unknown
        }
    }
}

/** A card number is valid when it has 12 to 19 digits and passes the Luhn check. */
fun isValidPan(pan: String?): Boolean {
    val n = PaymentCardUtils.normalizeCardNumber(pan)
    if (n.length !in 12..19 || n.length != pan?.length) return false
    val sum = n.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum()
    return sum % 10 == 0
}

data class PaymentCardExpiry(val day: String?, val month: String, val year: String)

data class PaymentCard(
    val number: String?,
    val expiry: PaymentCardExpiry?,
    val networkFamily: CardIssuer,
    val name: String?
)

/** Something that only accepts the card with a given IIN and last four. */
interface RequiresMatchingCard {
    val requiredIin: String?
    val requiredLastFour: String?

    /** Whether the PAN is the required card (any valid PAN when nothing is required). */
    fun String?.matchesRequiredCard(): Boolean =
        isValidPan(this) &&
            (requiredIin == null || this!!.startsWith(requiredIin!!)) &&
            (requiredLastFour == null || this!!.endsWith(requiredLastFour!!))

    /** Whether the PAN is valid but not the required card. */
    fun doesNotMatchRequiredCard(pan: String?): Boolean = isValidPan(pan) && !pan.matchesRequiredCard()
}
