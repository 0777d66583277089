/*
 * Tokenizes a card. It checks that the four card fields are non-empty and encrypts them with a
 * server key fetched through the injected ConfigProvider. It then sends a request whose plain card
 * fields are fixed filler, while the real data travels in tokenRequestDTO. tokenize drives the
 * flow, buildTokenRequest reshapes the NPKeyTokenDTO from encryptCard into the request model, and
 * the callback-based TokenizeCardLambda is awaited inside a coroutine scope. Every failure except
 * cancellation ends as an Error result.
 */
package tokenization

import android.util.Log
import session.SessionStore
import api.tokenization.TokenizeCardLambda
import app.keys.ConfigProvider
import app.keys.KeyRepository
import crypto.CardEncryptor
import coroutines.bridge.scopedAwait
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import mx.com.quavito.sdk_card_tokenization.domain.model.TokenCardResponse
import mx.com.quavito.sdk_card_tokenization.domain.model.SdkCardTokenizationResult
import mx.com.quavito.sdk_card_tokenization.domain.model.TokenCardRequest
import mx.com.quavito.sdk_card_tokenization.domain.model.ks2.NPResponseKeysKS2
import mx.com.quavito.sdk_card_tokenization.domain.model.npService.CardTokenRequestModel
import mx.com.quavito.sdk_card_tokenization.domain.model.tokenization.NPKeyTokenDTO
import mx.com.quavito.sdk_card_tokenization.domain.model.tokenization.NPKeyTokenRequestDTO
import mx.com.quavito.sdk_card_tokenization.domain.model.tokenization.NPTokenRequestDTO
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardTokenizer : KoinComponent, CardTokenizationRepository {

    /**
     * This is the api.tokenization type, which shares its simple name with this class, so it is
     * written fully qualified.
     */
    private val tokenService by inject<api.tokenization.CardTokenizer>()
    private val reportService by inject<SessionStore>()
    /**
     * encryptCard casts this to KeyRepository, so a binding of any other type throws
     * ClassCastException, which tokenize turns into an Error.
     */
    private val keyService by inject<ConfigProvider>()

    override suspend fun tokenize(cardTokenRequestModel: CardTokenRequestModel): SdkCardTokenizationResult<Any> {
        try {
            // Validation runs before any key fetch or encryption, so invalid input costs no
            // network or crypto work.
            if (!validateCard(cardTokenRequestModel)) {
                return SdkCardTokenizationResult.Error("Datos de la tarjeta inv\u00e1lidos")
            }
            // Placeholder card fields; the card data itself travels encrypted in tokenRequestDTO
            val emptyFields = run {
                // run is inline, so the ?: return below leaves tokenize itself rather than just
                // this block.
                val card = TokenCardRequest()
                card.cardNumber = "00000000000000000"
                card.cvv2      = "000"
                card.expMonth  = "01"
                card.expYear   = "2029"
                // The fingerprint is the only real caller value sent outside the encrypted
                // request.
                card.deviceFingerPrint = cardTokenRequestModel.tmxFingerprint
                // buildTokenRequest returns null when encryption fails, and tokenize then returns
                // an Error.
                card.tokenRequestDTO   = buildTokenRequest(cardTokenRequestModel)
                    ?: return SdkCardTokenizationResult.Error("Ocurri\u00f3 un error al generar card token")
                card
            }


            val tokenizeCardLambda = TokenizeCardLambda(tokenService, emptyFields)

            // The unchecked cast only widens the type parameter to Any; the object is unchanged.
            @Suppress("UNCHECKED_CAST")
            return coroutineScope {
                // The same onResult is passed as both the success and the failure callback, so
                // either outcome completes the wait. A null from scopedAwait becomes the generic
                // Error.
                scopedAwait<SdkCardTokenizationResult<TokenCardResponse>> { onResult, _ ->
                    tokenizeCardLambda(onResult, onResult)
                } ?: SdkCardTokenizationResult.Error("Ocurri\u00f3 un error al generar card token")
            } as SdkCardTokenizationResult<Any>
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below does not swallow coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            Log.e("error", e.message ?: "Error")
            return SdkCardTokenizationResult.Error("Ocurri\u00f3 un error al generar card token")
        }
    }

    /**
     * Returns null only when encryptCard does; otherwise it copies the three key fields and the
     * secrets, and marks the token as simpleUse.
     */
    internal suspend fun buildTokenRequest(card: CardTokenRequestModel): NPTokenRequestDTO? {
        val encrypted = encryptCard(card)

        if (encrypted == null) {
            return null
        }
        return NPTokenRequestDTO().apply {
            keys = NPKeyTokenRequestDTO().apply {
                token = encrypted.token
                publicKey = encrypted.publicKey
                referenceKey = encrypted.referenceKey
            }
            secrets = encrypted.secretsB64
            simpleUse = true
        }
    }

    internal suspend fun encryptCard(cardInfo: CardTokenRequestModel): NPKeyTokenDTO? {
        // fetchKeys may return null; encrypt then receives an empty public key and a null
        // reference key.
        val keys: NPResponseKeysKS2? = (keyService as KeyRepository).fetchKeys()

        // With numCard "1234", month "05", year "27" and cvv "999", the message is "1234|
        // |05/27|999".
        val message = "${cardInfo.numCard}| |${cardInfo.month}/${cardInfo.year}|${cardInfo.cvv}"

        // Resolves the session service before encrypting the card data
        return reportService.run {
            CardEncryptor.encrypt(message, keys?.publicKey ?: "", keys?.referenceKey)
        }
    }

    companion object {
        /**
         * Every field is checked without stopping early, so each empty field is logged. Only
         * emptiness is tested, so blank strings pass.
         */
        private fun validateCard(card: CardTokenRequestModel): Boolean {
            var valid = true
            if (card.numCard.isEmpty()) {
                valid = false
                Log.e("Yq", "El numero de tarjeta no puede estar vacio y debe estar encriptado")
            }

            if (card.month.isEmpty()) {
                valid = false
                Log.e("Yq", "El mes de expiracion no puede estar vacio y debe estar encriptado")
            }

            if (card.year.isEmpty()) {
                valid = false
                Log.e("Yq", "El a\u00f1o de expiracion no puede estar vacio y debe estar encriptado")
            }

            if (card.cvv.isEmpty()) {
                valid = false
                Log.e("Yq", "El cvv no puede estar vacio y debe estar encriptado")
            }

            return valid
        }
    }
}
