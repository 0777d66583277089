/*
 * Implements card tokenization by running the injected use case in the supplied coroutine scope
 * and returning its result as a CompletableFuture.
 */
package mx.com.quavito.sdk_card_tokenization

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future
import mx.com.quavito.sdk_card_tokenization.domain.model.SdkCardTokenizationResult
import mx.com.quavito.sdk_card_tokenization.domain.model.TokenCardResponse
import mx.com.quavito.sdk_card_tokenization.domain.model.npService.CardTokenRequestModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tokenization.CardTokenUseCase
import java.util.concurrent.CompletableFuture

internal class SDKCardTokenizationImpl(
    private val scope: CoroutineScope
): KoinComponent, SdkCardTokenization {

    /**
     * Lazily resolved from Koin on first access, so Koin must be started before getCardToken.
     */
    val cardTokenUseCase: CardTokenUseCase by inject()

    override fun getCardToken(model: CardTokenRequestModel): CompletableFuture<SdkCardTokenizationResult<TokenCardResponse>> {
        // Exceptions from the use case complete the future exceptionally.
        return scope.future {
            cardTokenUseCase(model)
        }
    }
}
