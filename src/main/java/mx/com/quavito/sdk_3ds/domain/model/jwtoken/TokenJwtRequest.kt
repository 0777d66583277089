/*
 * Mutable request with a nullable amount and card account number.
 */
package mx.com.quavito.sdk_3ds.domain.model.jwtoken

class TokenJwtRequest {
    var amount: String? = null
    var cardAccNumber: Int? = null
}
