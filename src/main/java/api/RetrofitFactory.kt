/*
 * Builds a CardinalAuthApi for a given base URL by putting an OkHttp client with fixed timeouts
 * under Retrofit and letting Retrofit generate the interface implementation; every call builds a
 * new client and a new Retrofit instance.
 */
package api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitFactory {

    fun createApi(baseUrl: String): CardinalAuthApi {
        val logging = HttpLoggingInterceptor().apply {
            // At level NONE the interceptor logs nothing; raising it would write request headers,
            // including Authorization, to the log.
            level = HttpLoggingInterceptor.Level.NONE
        }

        val client = OkHttpClient().newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(CardinalAuthApi::class.java)
    }
}
