/*
 * Holds a nullable reference key, public key and message.
 */
package mx.com.quavito.sdk_card_tokenization.domain.model.ks2

data class NPResponseKeysKS2 (
	var referenceKey: String? = null,
	var publicKey: String? = null,
	var message: String? = null
) {
	/**
	 * Prints both keys but not message; a null key prints as null.
	 */
	override fun toString(): String {
		return "{ referenceKey:" + referenceKey + " publicKey:" + publicKey + " }"
	}
}
