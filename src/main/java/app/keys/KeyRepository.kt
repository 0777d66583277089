package app.keys

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import api.tokenization.CardTokenizer
import mx.com.quavito.sdk_card_tokenization.domain.model.ks2.NPResponseKeysKS2
import network.ApiClientFactory
import network.OpsApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetches the keys from the same gateway as the token vault, with the merchant's api key.
 */
class KeyRepository(private val enableLogging: Boolean) : KoinComponent, ConfigProvider {
    private val tokenizer by inject<CardTokenizer>()

    override suspend fun fetchKeys(): NPResponseKeysKS2? = try {
        val api = ApiClientFactory.createApi(tokenizer.baseUrl, OpsApi::class.java) as OpsApi
        api.fetchOpsStatus(mapOf("Authorization" to tokenizer.apiKey))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (enableLogging) Log.e("KeyRepository", e.message.orEmpty())
        null
    }
}
