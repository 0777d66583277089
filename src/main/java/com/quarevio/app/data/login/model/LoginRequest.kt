/*
 * Login body keyed by its property names; only TokenValue may be null.
 */
package com.quarevio.app.data.login.model

data class LoginRequest(
    val LoyaltyAccount: String,
    val MacAddress: String,
    val Secret: String,
    val TokenValue: String?
)
