/*
 * Mutable response carrying a nullable JWT string, unset until assigned.
 */
package mx.com.quavito.sdk_3ds.domain.model.jwtoken

class TokenJwtResponse {
    var jwt: String? = null
}
