/*
 * Mutable tokenization request gathering nullable card, device and network details plus an
 * optional nested token DTO; no validation happens here.
 */
package mx.com.quavito.sdk_card_tokenization.domain.model

import mx.com.quavito.sdk_card_tokenization.domain.model.tokenization.NPTokenRequestDTO

class TokenCardRequest {
    var cardHolderName: String? = null
    var cardNumber: String? = null
    var cvv2: String? = null
    var deviceFingerPrint: String? = null
    var expMonth: String? = null
    var expYear: String? = null
    var ipAddress: String? = null
    var tokenRequestDTO: NPTokenRequestDTO? = null
}
