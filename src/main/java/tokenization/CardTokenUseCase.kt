/*
 * Declares card tokenization as a suspend call whose invoke operator narrows the untyped result of
 * tokenize to a TokenCardResponse result.
 */
package tokenization

import mx.com.quavito.sdk_card_tokenization.domain.model.SdkCardTokenizationResult
import mx.com.quavito.sdk_card_tokenization.domain.model.TokenCardResponse
import mx.com.quavito.sdk_card_tokenization.domain.model.npService.CardTokenRequestModel

/**
 * Tokenizes a card; CardTokenizer does the work.
 */
interface CardTokenUseCase {
    suspend fun tokenize(cardTokenRequestModel: CardTokenRequestModel): SdkCardTokenizationResult<Any>

    /**
     * Type erasure keeps this cast from failing here; another payload type surfaces only when
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(cardTokenRequestModel: CardTokenRequestModel): SdkCardTokenizationResult<TokenCardResponse> =
        tokenize(cardTokenRequestModel) as SdkCardTokenizationResult<TokenCardResponse>
}

/**
 * The same interface under another name.
 */
typealias CardTokenizationRepository = CardTokenUseCase
