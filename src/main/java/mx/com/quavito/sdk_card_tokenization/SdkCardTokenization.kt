package mx.com.quavito.sdk_card_tokenization

import mx.com.quavito.sdk_card_tokenization.domain.model.SdkCardTokenizationResult
import mx.com.quavito.sdk_card_tokenization.domain.model.TokenCardResponse
import mx.com.quavito.sdk_card_tokenization.domain.model.npService.CardTokenRequestModel
import java.util.concurrent.CompletableFuture

/**
 * Interfaz principal del SDK Card Tokenization.
 *
 * @property getCardToken Método que retorna un CompletableFuture que cumple
 * con la firma (<SdkCardTokenizationResult<TokenCardResponse>>)
 *
 * La clase es tomada de forma asíncrona, donde Success es un [TokenCardResponse] y
 * Error contiene el mensaje de error.
 *
 */

interface SdkCardTokenization {

    /**
     *
     *
     * @param model Información necesaria del usuario para ejecutar la tokenización
     * de información de tarjetas.
     *
     *
     */

    fun getCardToken(model: CardTokenRequestModel): CompletableFuture<SdkCardTokenizationResult<TokenCardResponse>>

}
