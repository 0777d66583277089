package app.keys

import mx.com.quavito.sdk_card_tokenization.domain.model.ks2.NPResponseKeysKS2

/**
 * The gateway's public key and its reference, used to encrypt the card.
 */
interface ConfigProvider {
    suspend fun fetchKeys(): NPResponseKeysKS2?
}
