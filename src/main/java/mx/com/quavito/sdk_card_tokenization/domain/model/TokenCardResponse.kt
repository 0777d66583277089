/*
 * Nullable tokenization result fields; all are mutable vars, so data-class equality follows their
 * current values.
 */
package mx.com.quavito.sdk_card_tokenization.domain.model

data class TokenCardResponse(
    var token: String? = null,
    var lastFourDigits: String? = null,
    var brand: String? = null,
    var message: String? = null,
    var bank: String? = null,
    var type: String? = null,
    var country: String? = null,
    var scheme: String? = null,
    var cardPrefix: String? = null
)
