/*
 * Declares a suspending GET to ops/g that sends the caller's headers and parses the body into
 * NPResponseKeysKS2.
 */
package network

import mx.com.quavito.sdk_card_tokenization.domain.model.ks2.NPResponseKeysKS2
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface OpsApi {
    @GET("ops/g")
    suspend fun fetchOpsStatus(
        @HeaderMap headers: Map<String, String>
    ): NPResponseKeysKS2
}
