package com.quarevio.app.core.payment

import android.app.Activity
import com.norvaria.conektasdk.Norvaria
import com.norvaria.conektasdk.Token
import javax.inject.Inject

/**
 * The public key goes through the static Norvaria.setPublicKey. Changing it affects every token
 * request, not just this instance.
 */
class NorvariaImpl @Inject constructor(apiKey: String) : Norvaria(), NorvariaInterface {

    lateinit var norvariaToken: Token

    init {
        Norvaria.setPublicKey(apiKey)
    }

    /**
     * Collects device data through Norvaria
     */
    fun setDevice(activity: Activity) {
        collectDevice(activity)
    }

    /**
     * Instance of an object to create the [norvariaToken] with the card details
     */
    fun createTokenInstance(activity: Activity) {
        norvariaToken = Token(activity)
    }

    /**
     * createTokenInstance must run first, or this throws IllegalStateException.
     */
    fun retrieveNorvariaToken(): Token {
        if(!this::norvariaToken.isInitialized) {
            throw IllegalStateException("Norvaria token has not been initialized.")
        }
        return norvariaToken
    }

    override fun setNorvariaPublicKey(apikey: String) {
        setPublicKey(apikey)
    }
}
