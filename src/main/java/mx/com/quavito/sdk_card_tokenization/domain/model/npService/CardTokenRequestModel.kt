/*
 * Carries card number, expiry month and year, CVV and fingerprint, all non-null.
 */
package mx.com.quavito.sdk_card_tokenization.domain.model.npService

data class CardTokenRequestModel(
    var numCard: String,
    var month: String,
    var year: String,
    var cvv: String,
    var tmxFingerprint: String
)
