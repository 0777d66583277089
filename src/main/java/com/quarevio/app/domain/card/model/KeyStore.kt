/*
 * Wraps one key store value, carried as a plain string.
 */
package com.quarevio.app.domain.card.model

data class KeyStore(
    val keyStore: String
)
