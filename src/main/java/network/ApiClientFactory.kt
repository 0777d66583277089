/*
 * Builds a Retrofit proxy for any service interface at a given base URL, using an OkHttp client
 * with fixed timeouts and Gson conversion. The result is typed Any, so callers cast it to the
 * interface class they passed.
 */
package network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClientFactory {
    /**
     * Each call builds a new client and Retrofit instance, so separate APIs share no connection
     * pool or settings.
     */
    fun createApi(baseUrl: String, api: Class<*>): Any {
        val logger = HttpLoggingInterceptor()
        // With level NONE the interceptor stays in the chain but logs nothing.
        logger.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient().newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(logger)
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)
    }
}
