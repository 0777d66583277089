/*
 * Mutable holder of a public key, reference key and token, without data-class equals or toString.
 */
package mx.com.quavito.sdk_card_tokenization.domain.model.tokenization

class NPKeyTokenRequestDTO {

	var publicKey: String? = null
	var referenceKey: String? = null
	var token: String? = null


}
