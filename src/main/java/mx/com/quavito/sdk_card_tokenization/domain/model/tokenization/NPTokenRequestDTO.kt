/*
 * Wraps the key holder with a secrets string and a simpleUse flag, all nullable.
 */
package mx.com.quavito.sdk_card_tokenization.domain.model.tokenization

class NPTokenRequestDTO {

	var keys: NPKeyTokenRequestDTO? = null
	var secrets: String? = null
	var simpleUse: Boolean? = null

}
