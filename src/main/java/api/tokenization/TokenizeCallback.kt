/*
 * Turns the outcome of an asynchronous Retrofit card-token call into an SdkCardTokenizationResult
 * passed to the caller's callback. Only a successful response with a non-null body becomes
 * Success. An empty successful body, a non-2xx status or a transport failure each become Error
 * with a fixed message.
 */
package api.tokenization

import android.util.Log
import com.google.gson.Gson
import mx.com.quavito.sdk_card_tokenization.domain.model.SdkCardTokenizationResult
import mx.com.quavito.sdk_card_tokenization.domain.model.TokenCardResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TokenizeCallback(
    private val callback: ((SdkCardTokenizationResult<TokenCardResponse>) -> Unit),
    private val tokenizer: CardTokenizer
): Callback<TokenCardResponse> {
    override fun onResponse(call: Call<TokenCardResponse>, response: Response<TokenCardResponse>) {
        if (response.isSuccessful) {
            if (response.body() == null)
                callback(SdkCardTokenizationResult.Error("Ocurrió un error en el servidor de tokenización"))
            else
                callback(SdkCardTokenizationResult.Success(response.body()!!))
        } else {
            // The server's error message is parsed from the error body with Gson only for the log,
            // and the caller always gets the same generic text.
            var error = ""
            try {
                val g = Gson()
                val errorModel: TokenCardResponse = g.fromJson(response.errorBody()?.string(), TokenCardResponse::class.java)
                error = errorModel.message ?: ""
            } catch (e: Exception) {
                // Any parse failure still leaves a message to log, so the Error callback below is
                // reached either way.
                error = "No se recibió una respuesta válida"
            }
            Log.e("Error", error)
            callback(SdkCardTokenizationResult.Error("Ocurrió un error al tokenizar la tarjeta"))
        }
    }

    /**
     * Retrofit calls this instead of onResponse when no HTTP response arrived, for example on a
     * network error.
     */
    override fun onFailure(call: Call<TokenCardResponse>, t: Throwable) {
        Log.e("FALLO PETICION", t.localizedMessage ?: "")
        Log.e("onFailure", t.message ?: "")
        callback(SdkCardTokenizationResult.Error("Ocurrió un error al tokenizar la tarjeta"))
    }
}
