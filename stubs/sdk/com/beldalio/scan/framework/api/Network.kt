/* Stand-in for the card-scan framework's network layer (com.beldalio.scan, not served). The host is a setting:
   the system property "beldalio.api.url" (no built-in host; without it nothing is sent). */
package com.beldalio.scan.framework.api

import android.content.Context
import android.util.Log
import com.beldalio.scan.framework.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object Network {
    private val client by lazy { OkHttpClient() }

    /** Posts [data] as JSON to [path] on the configured host; returns the HTTP status, or null when nothing was sent. */
    suspend fun <T> postData(context: Context, path: String, data: T, requestSerializer: SerializationStrategy<T>): Int? =
        withContext(Dispatchers.IO) {
            val base = System.getProperty("beldalio.api.url") ?: return@withContext null
            val body = Config.json.encodeToString(requestSerializer, data)
            val request = Request.Builder()
                .url(base.trimEnd('/') + path)
                .header("x-bouncer-auth", Config.apiKey.orEmpty())
                .post(body.toRequestBody("application/json".toMediaType()))
                .build()
            try {
                client.newCall(request).execute().use { it.code }
            } catch (e: java.io.IOException) {
                Log.w(Config.logTag, "Unable to post to $path", e)
                null
            }
        }
}
