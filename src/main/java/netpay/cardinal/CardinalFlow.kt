/*
 * Continues a 3DS challenge on the shared Cardinal session and turns its validation callback into
 * an Sdk3dsResult delivered through a FunctionCallback. startCardinal starts the challenge, and
 * onValidated converts the outcome into Success with the processor transaction id or into an
 * Error.
 */
package netpay.cardinal

import android.app.Activity
import android.content.Context
import android.util.Log
import cardinal.FunctionCallback
import cardinalsdk.CardinalManager
import mx.com.quavito.sdk_3ds.domain.model.Sdk3dsResult
import payment.transaction.ValidateResponse

object CardinalFlow {

    fun startCardinal(
        activity: Activity?,
        jwtToken: String?,
        transactionId: String?,
        cardinalResponse: FunctionCallback
    ) {
        // Held as a Callback2 so it can pass through onValidated, which casts it back to
        // FunctionCallback before invoking it.
        val returnCallback: Callback2 = cardinalResponse

        // Any exception from continueChallenge is logged and reported to cardinalResponse as an
        // error.
        try {
            val cardinal = CardinalState.instance
            CardinalManager.session.continueChallenge(
                transactionId, jwtToken, activity
            ) { originalContext, validateResponse, consumerSessionId ->
                onValidated(returnCallback, originalContext, validateResponse, consumerSessionId)
            }
        } catch (e: Exception) {
            Log.e("NPCardinalUtilities", "Exception continue")
            cardinalResponse.callback.invoke(Sdk3dsResult.Error<String>("Ocurrió un error en el proceso de review cardinal"))
        }
    }

    fun onValidated(cardinalResponse : Callback2, context:Context?,validateResponse:ValidateResponse,serverJwt:String?){
        Log.d("NPCardinalUtilities", "on Validated")
        // The third callback value is treated as serverJwt here; a null or empty value such as ""
        // goes straight to the error branch without reading the processor id.
        if(serverJwt != null && serverJwt != ""){

            Log.d("NPCardinalUtilities", validateResponse.payment.processorTransactionId.toString())

            val processorId = validateResponse.payment.processorTransactionId
            val returnCallback = cardinalResponse as FunctionCallback
            // A present JWT is not enough: if processorTransactionId is null, the caller still
            // receives the Error below.
            if (processorId != null) {
                returnCallback.callback.invoke(Sdk3dsResult.Success(processorId))
                return
            }
            returnCallback.callback.invoke(Sdk3dsResult.Error<String>("Ocurrió un error en el proceso de review cardinal"))

        }else{
            Log.e("NPCardinalUtilities", "Exception onValidated")
            val returnCallback = cardinalResponse as FunctionCallback
            Log.e("error", "No se obtuvo el processorId")
            returnCallback.callback.invoke(Sdk3dsResult.Error<String>("Ocurrió un error en el proceso de review cardinal"))
        }
    }

}
