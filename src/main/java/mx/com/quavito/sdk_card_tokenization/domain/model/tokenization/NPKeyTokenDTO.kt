/*
 * Groups reference key, public key, token and secretsB64 as nullable fields that default to null.
 */
package mx.com.quavito.sdk_card_tokenization.domain.model.tokenization

data class NPKeyTokenDTO (
	var referenceKey: String? = null,
	var publicKey: String? = null,
	var token: String? = null,
	var secretsB64: String? = null
)
