/*
 * Captures an SDK instance and one request up front, so tokenization runs later as an
 * argument-free suspending invoke whose result comes back as Any?.
 */
package tokenization2

import mx.com.quavito.sdk_card_tokenization.SDKCardTokenizationImpl
import mx.com.quavito.sdk_card_tokenization.domain.model.npService.CardTokenRequestModel

/**
 * Suspend wrapper of the call to:
 * `SDKCardTokenizationImpl.cardTokenUseCase.tokenize(request)`.
 */
internal class CardTokenizeCall(
    private val impl: SDKCardTokenizationImpl,
    private val request: CardTokenRequestModel,
) {
    suspend operator fun invoke(): Any? {
        return impl.cardTokenUseCase.tokenize(request)
    }
}
