/*
 * Declares the card tokenization call as a JSON POST to v3/tokenVault, with the merchant token
 * sent as the Authorization header.
 */
package network

import mx.com.quavito.sdk_card_tokenization.domain.model.TokenCardRequest
import mx.com.quavito.sdk_card_tokenization.domain.model.TokenCardResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface TokenVaultApi {

    /**
     * This returns a Call, so the caller chooses execute or enqueue, and a null tokenMerchant
     * leaves the header out.
     */
    @POST("v3/tokenVault")
    @Headers("Content-Type: application/json")
    fun tokenizeCard(
            @Header("Authorization") tokenMerchant: String?,
            @Body token: TokenCardRequest?
    ): Call<TokenCardResponse>

}
