/*
 * Packages a tokenizer and a request as a suspend function value that starts the tokenization call
 * and delivers its result through TokenizeCallback.
 */
package api.tokenization

import mx.com.quavito.sdk_card_tokenization.domain.model.SdkCardTokenizationResult
import mx.com.quavito.sdk_card_tokenization.domain.model.TokenCardRequest
import mx.com.quavito.sdk_card_tokenization.domain.model.TokenCardResponse

class TokenizeCardLambda(
    private val tokenizer: CardTokenizer,
    private val request: TokenCardRequest
) : suspend ((SdkCardTokenizationResult<TokenCardResponse>) -> Unit, (SdkCardTokenizationResult<TokenCardResponse>) -> Unit) -> Unit {
    // Only the first callback receives the result; the second one is not used.
    override suspend fun invoke(
        callback: ((SdkCardTokenizationResult<TokenCardResponse>) -> Unit),
        onError: ((SdkCardTokenizationResult<TokenCardResponse>) -> Unit)
    ) {
        // The service getter builds a new client from the current base URL, and enqueue returns at
        // once, so invoke ends before the result arrives. A null call means no callback ever
        // fires.
        tokenizer.service.tokenizeCard(tokenizer.apiKey, request)?.enqueue(TokenizeCallback(callback, tokenizer))
    }
}
