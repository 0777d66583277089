/*
 * Declares the Retrofit endpoint that posts a TokenJwtRequest as JSON to v3/cardinal-auth with a
 * caller-supplied Authorization header and returns an unexecuted Call for a TokenJwtResponse.
 */
package api

import mx.com.quavito.sdk_3ds.domain.model.jwtoken.TokenJwtRequest
import mx.com.quavito.sdk_3ds.domain.model.jwtoken.TokenJwtResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface CardinalAuthApi {

    @Headers("Content-Type: application/json")
    @POST("v3/cardinal-auth")
    fun authenticate(
        @Header("Authorization") auth: String,
        @Body body: TokenJwtRequest
    ): Call<TokenJwtResponse>
}
