/*
 * Passes a Retrofit token response on to TokenResponseHandler: setToken when it holds a JWT, error
 * otherwise.
 */
package netpay.cardinal

import mx.com.quavito.sdk_3ds.domain.model.jwtoken.TokenJwtResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the cardinal-auth answer to the handler: the JWT, or the error.
 */
class AuthCallback(private val handler: TokenResponseHandler) : Callback<TokenJwtResponse> {
    override fun onResponse(call: Call<TokenJwtResponse>, response: Response<TokenJwtResponse>) {
        val body = response.body()
        // A 2xx without a body or jwt also goes to error, with a message such as cardinal-auth
        // 200.
        if (response.isSuccessful && body?.jwt != null) handler.setToken(body)
        else handler.error("cardinal-auth ${response.code()}")
    }

    override fun onFailure(call: Call<TokenJwtResponse>, t: Throwable) {
        handler.error(t.message)
    }
}
