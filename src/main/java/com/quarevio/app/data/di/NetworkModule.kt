package com.quarevio.app.data.di

import com.quarevio.app.core.network.ResultCallAdapterFactory
import com.quarevio.app.core.network.createReadingResults
import com.quarevio.app.core.network.api.ApiInterceptor
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.network.QuarevioApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideApiInterceptor(
        quarevioPreferences: QuarevioPreferences
    ): ApiInterceptor{
        return ApiInterceptor(quarevioPreferences)
    }

    /**
     * Application interceptors run in the order they are added. ApiInterceptor goes first, so the
     * logging interceptor added last sees the headers it sets. The write timeout is not set and
     * keeps OkHttp's default.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        bearerTokenInterceptor: ApiInterceptor
    ): OkHttpClient = OkHttpClient
        .Builder()
        .addInterceptor(bearerTokenInterceptor)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(Interceptor { chain ->
            return@Interceptor chain.request().url.newBuilder().build().let {
                return@let chain.proceed(chain.request().newBuilder().url(it).build())
            }
        })
        .addInterceptor(
            HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.HEADERS)
                // keep the bearer token out of the logs
                .apply { redactHeader("Authorization") }
        )
        .build()

    /**
     * Moshi tries adapters in the order added. The Date adapter comes before the reflective
     * KotlinJsonAdapterFactory, so java.util.Date fields use RFC 3339 strings.
     */
    @Provides
    @Singleton
    fun provideMoshi(
    ): Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()


    /**
     * A single Retrofit, so every QuarevioApi path resolves against this base URL and goes through
     * the one client. The base URL is the `quarevio.api.url` setting (a system property), by default
     * https://api.example; runs and tests point it at the backend stand-in on 127.0.0.1.
     */
    @Provides
    @Singleton
    fun provideRetrofitQuarevio(
        moshi: Moshi,
        client: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(API_URL_SETTING) ?: "https://api.example")
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .build()

    /**
     * Unscoped, so each injection gets a new handler, all sharing the singleton Moshi.
     */
    @Provides
    fun provideResponseHandler(moshi: Moshi): ResponseHandler {
        return ResponseHandler(moshi)
    }

    /**
     * Supplies QuarevioApi to every consumer, not only login. It is unscoped, so each injection
     * gets a new proxy from the one Retrofit.
     */
    @Provides
    fun provideLoginApi(
        retrofit: Retrofit
    ): QuarevioApi{
        return retrofit.createReadingResults<QuarevioApi>()
    }

    companion object {
        const val API_URL_SETTING = "quarevio.api.url"
    }
}
