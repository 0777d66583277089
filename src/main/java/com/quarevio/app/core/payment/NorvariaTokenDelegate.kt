/*
 * Turns card details into a Norvaria token and reports the outcome through a listener.
 * createNorvariaToken picks a public key from the plan type and registers a callback on the Token
 * held by NorvariaImpl. It then validates the card locally and only then asks the SDK to create
 * the token; a local validation failure reports an error without calling the SDK. The Token must
 * already exist through createTokenInstance, or retrieveNorvariaToken throws
 * IllegalStateException.
 */
package com.quarevio.app.core.payment

import android.content.Context
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.ui.plan_americano.PlanTypeEnum
import com.norvaria.conektasdk.Card
import com.norvaria.conektasdk.Token
import mx.lorneno.android.validation.CardValidator
import org.json.JSONObject
import javax.inject.Inject

class NorvariaTokenDelegate @Inject constructor(
    private val applicationContext: Context,
    private val norvaria: NorvariaImpl
) {
    companion object {
        const val apiKeyRefill = "YOUR_NORVARIA_PUBLIC_KEY_RECARGAS"
        const val apiKeyAmericano = "YOUR_NORVARIA_PUBLIC_KEY_AMERICANO"
        const val apiKeyMembership = "YOUR_NORVARIA_PUBLIC_KEY_MEMBERSHIP"
        const val apiKeyAgua = "YOUR_NORVARIA_PUBLIC_KEY_AMERICANO"
        const val apiKeyPlanRecargas = "YOUR_NORVARIA_PUBLIC_KEY_RECARGAS"
    }

    interface NorvariaTokenDelegateListener {
        fun onNorvariaTokenSuccess(norvariaToken: String)
        fun onNorvariaTokenError(error: String)
    }

    fun createNorvariaToken(
        cardDetails: CardDetails,
        planTypeEnum: PlanTypeEnum? = null,
        listener: NorvariaTokenDelegateListener
    ) {

        // A null or unlisted plan type falls back to the recharge-plan key.
        val norvariaKey = when (planTypeEnum) {
            PlanTypeEnum.AMERICANO -> apiKeyAmericano
            PlanTypeEnum.AGUA -> apiKeyAgua
            PlanTypeEnum.MEMBERSHIP -> apiKeyMembership
            else -> apiKeyPlanRecargas
        }

        norvaria.setNorvariaPublicKey(norvariaKey)

        // The callback is registered before create is called, so the SDK response has a listener
        // to reach.
        norvaria.retrieveNorvariaToken().onCreateTokenListener(object: Token.CreateToken {
            override fun onCreateTokenReady(data: JSONObject) {
                try {
                    // A response with id carries the token; otherwise message_to_purchaser is
                    // reported, and if that field is absent getString throws JSONException, caught
                    // below.
                    if (data.has("id")) {
                        val token = data.getString("id")
                        listener.onNorvariaTokenSuccess(token)
                    } else {
                        // If have an error
                        val errorMessage = data.getString("message_to_purchaser")
                        listener.onNorvariaTokenError(errorMessage)
                    }
                } catch (err: java.lang.Exception) {
                    listener.onNorvariaTokenError(err.message.toString())
                }
            }

        })

        // Expiry is expected as four MMYY digits; null becomes empty and fails the length check
        // before any toInt runs.
        val expirationDate = cardDetails.expDate ?: ""

        // If any check fails, no token is requested and the listener gets an error.
        if (expirationDate.length == 4 && expirationDate.all { it.isDigit() }
            && CardValidator.validateExpiryDate(expirationDate.take(2).toInt(), expirationDate.takeLast(2).toInt())
            && !cardDetails.cvc.isNullOrEmpty()
            && CardValidator.validateNumber(cardDetails.cardNumber)) {

            // For 0927 the card gets month 09 and year 2027.
            val card = Card(cardDetails.cardHolderName, cardDetails.cardNumber, cardDetails.cvc, expirationDate.take(2), "20${expirationDate.takeLast(2)}")

            norvaria.retrieveNorvariaToken().create(card)
        } else {
            listener.onNorvariaTokenError("Invalid card data")
        }
    }

}
