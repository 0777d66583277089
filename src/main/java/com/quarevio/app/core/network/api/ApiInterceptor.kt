/*
 * Stamps each request passing through it with JSON headers, the OS type and values read fresh from
 * preferences on every call, so changed values apply to the next request.
 */
package com.quarevio.app.core.network.api

import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import okhttp3.Interceptor
import okhttp3.Response

class ApiInterceptor(private val preferences: QuarevioPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val currentRequest = chain.request()
        val authToken = preferences.headerAuthToken
        val language = preferences.headerLanguage
        val osVersion = preferences.headerOSVersion
        val appVersion = preferences.headerAppVersion
        val rechargeToken = preferences.headerRechargeToken
        val appRelease = preferences.headerAppRelease

        // header replaces any existing Content-Type, but addHeader appends to what the request
        // already carries; a null preference still sends its header, with an empty value.
        val newRequest = currentRequest.newBuilder()
            .header("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .addHeader("Language", language ?: "")
            .addHeader("OSVersion", osVersion ?: "")
            .addHeader("OSType", "android")
            .addHeader("AppVersion", appVersion ?: "")
            .addHeader("AppRelease", appRelease ?: "")
            .addHeader("Authorization", if (authToken != null) "Token $authToken" else "")
            .addHeader("RechargeToken", rechargeToken ?: "")
            .build()
        return chain.proceed(newRequest)
    }
}
