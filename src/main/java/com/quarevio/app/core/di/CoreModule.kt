/*
 * Hilt module installed in the singleton component that supplies app-wide objects: the application
 * Context, preference wrappers, the session cache object, and payment SDK clients with their token
 * delegates. Providers chain through their parameters. Context feeds PreferencesManager, which
 * feeds QuarevioPreferences, and each SDK client is built first and then passed to its delegate.
 * Every provider here is scoped @Singleton, so each object is built once per application
 * component.
 */
package com.quarevio.app.core.di

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.annotation.StringRes

import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.payment.NorvariaImpl
import com.quarevio.app.core.payment.NorvariaTokenDelegate
import com.quarevio.app.core.payment.NetPayTokenDelegate
import com.quarevio.app.core.payment.OpenPayTokenDelegate
import com.quarevio.app.core.payment.StripeTokenDelegate
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.stripe.android.Stripe

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import mx.lorneno.android.Openpay

@Module
@InstallIn(SingletonComponent::class)
class CoreModule {
    @Singleton
    class ResourcesProvider @Inject constructor(
        @ApplicationContext private val context: Context
    ) {
        fun getString(@StringRes stringResId: Int): String {
            return context.getString(stringResId)
        }
    }

    @Singleton
    @Provides
    fun providePreferencesManager(
        @ApplicationContext appContext: Context
    ) = PreferencesManager(appContext)

    /**
     * Binds the unqualified Context to the application context; the delegate providers and the
     * Stripe client below take this binding as a plain Context parameter.
     */
    @Singleton
    @Provides
    fun provideContext(application: Application): Context {
        return application.applicationContext
    }

    @Singleton
    @Provides
    fun provideQuarevioPreferences(
        preferencesManager: PreferencesManager
    ) = QuarevioPreferences(preferencesManager)

    /**
     * Returns the Kotlin object itself, so injected uses and direct references share the same
     * cache instance.
     */
    @Singleton
    @Provides
    fun provideQuarevioSessionCache(): QuarevioSessionCache {
        return QuarevioSessionCache
    }

    /* Solo aqui se trata de hacer el provisionamiento de los objectos del SDK */
    // PAYMENTS

    // Openpay
    @Singleton
    @Provides
    fun provideOpenPayTokenDelegate(
        appContext: Context,
        openpay: Openpay,
    ) =  OpenPayTokenDelegate(appContext, openpay)

    /**
     * The Openpay client is created here and injected into provideOpenPayTokenDelegate, which
     * needs it before the delegate can exist.
     */
    @Singleton
    @Provides
    fun provideOpenpay(): Openpay {
        return Openpay("YOUR_OPENPAY_MERCHANT_ID", "YOUR_OPENPAY_PUBLIC_KEY", true)
    }

    // Norvaria
    @Singleton
    @Provides
    fun provideNorvariaImpl(): NorvariaImpl {
        return NorvariaImpl("YOUR_NORVARIA_PUBLIC_KEY")
    }

    /**
     * Receives the single NorvariaImpl built by provideNorvariaImpl, so both share one client.
     */
    @Singleton
    @Provides
    fun provideNorvariaTokenDelegate(
        appContext: Context,
        norvariaImpl: NorvariaImpl
    ) = NorvariaTokenDelegate(appContext, norvariaImpl)

    // Stripe
    @Singleton
    @Provides
    fun provideStripe(
        appContext: Context,
    ): Stripe {
        // The key is read through the StripeTokenDelegate class rather than an instance, because
        // the delegate itself is only built later from this Stripe client.
        val publishable_key = StripeTokenDelegate.publishable_key
        Log.d("Stripe","Using key: "+publishable_key)
        return Stripe(appContext, publishable_key)
    }

    @Singleton
    @Provides
    fun provideStripeTokenDelegate(
        stripe: Stripe
    ) = StripeTokenDelegate(stripe)

    // NetPay
    @Singleton
    @Provides
    fun provideNeyPayTokenDelegate(
        appContext: Context,
    ) = NetPayTokenDelegate(appContext)
}
