/*
 * Adapts Cardinal's InitService callbacks to an InitCardinalResponse: setup completion triggers
 * setSetupCompleted, and every validation result, whatever its contents, is passed to errorSetup.
 */
package netpay.cardinal

import android.util.Log
import cardinalsdk.CardinalManager
import mx.com.quavito.sdk_3ds.utilitiescardinal.NPCardinal3dsContract.Model.InitCardinalResponse
import payment.transaction.ValidateResponse

class ValidationErrorHandler(callback: CardinalInitCallback) : CardinalManager.InitService {
    val callback: InitCardinalResponse = callback

    override fun onSetupCompleted(consumerSessionId: String?) {
        callback.setSetupCompleted()
    }

    /**
     * The serverJwt is only logged, and the consumer session id from setup is dropped.
     */
    override fun onValidated(validateResponse: ValidateResponse, serverJwt: String?) = onValidateResult(validateResponse, serverJwt)

    fun onValidateResult(validateResponse: ValidateResponse, serverJwt: String?) {
        Log.e("NPCardinalUtilities", "validateResponse: $validateResponse")
        Log.e("NPCardinalUtilities", "serverJwt: $serverJwt")
        callback.errorSetup(validateResponse)
    }
}
