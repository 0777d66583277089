/*
 * Stand-in for the Cardinal Mobile SDK's Cardinal singleton (3-D Secure; not served here): configure, init
 * with the merchant JWT, continue a challenge. It draws no challenge screen: init accepts a well-formed JWT
 * and reports the setup as completed; continue answers with the processor transaction of the transaction given.
 */
package cardinalsdk

import android.app.Activity
import android.content.Context
import android.util.Base64
import app.callback.ResultCallback
import app.payment.support.CallerFilter
import app.payment.support.CardinalStateEnum
import errors.CardinalException
import org.json.JSONObject
import payment.transaction.ProcessorTransaction
import payment.transaction.ValidateResponse

class CardinalManager private constructor() {

    /** What init reports back: the setup is done, or it failed with a validate response. */
    interface InitService {
        fun onSetupCompleted(consumerSessionId: String?)
        fun onValidated(validateResponse: ValidateResponse, serverJwt: String?)
    }

    class Session {
        var initService: InitService? = null
        var lastError: CardinalException? = null
        private var consumerSessionId: String? = null

        fun initialize(serverJwt: String?) {
            CallerFilter.currentState = CardinalStateEnum.InitStarted
            val claims = serverJwt?.let { decode(it) }
            if (claims == null) {
                CallerFilter.currentState = CardinalStateEnum.Configured
                initService?.onValidated(ValidateResponse(ValidateResponse.ActionCode.ERROR, ProcessorTransaction("{}"), 10202, "Invalid JWT"), null)
                return
            }
            consumerSessionId = claims.optString("ReferenceId", claims.optString("jti"))
            CallerFilter.currentState = CardinalStateEnum.InitCompleted
            initService?.onSetupCompleted(consumerSessionId)
        }

        fun notifyError(exception: CardinalException) {
            lastError = exception
        }

        /** Finishes the challenge of [transactionId] (payload: the issuer's request) and hands the result on. */
        fun continueChallenge(transactionId: String?, payload: String?, activity: Activity?, receiver: ResultCallback) {
            val context: Context? = activity
            if (transactionId.isNullOrEmpty() || payload.isNullOrEmpty() || consumerSessionId == null) {
                receiver.handleResult(context, ValidateResponse(ValidateResponse.ActionCode.ERROR, ProcessorTransaction("{}"), 10601, "Invalid input"), null)
                return
            }
            val payment = ProcessorTransaction(JSONObject().put("Type", "CCA").put("ProcessorTransactionId", transactionId).toString())
            val serverJwt = Base64.encodeToString("""{"alg":"none"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + "." +
                Base64.encodeToString(JSONObject().put("ConsumerSessionId", consumerSessionId).put("ProcessorTransactionId", transactionId)
                    .toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + "."
            receiver.handleResult(context, ValidateResponse(ValidateResponse.ActionCode.SUCCESS, payment, 0, ""), serverJwt)
        }

        private fun decode(jwt: String): JSONObject? = try {
            val parts = jwt.split('.')
            if (parts.size < 2) null else JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE)))
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val instance = CardinalManager()
        @JvmField
        val session = Session()
        @JvmStatic
        fun getInstance(): CardinalManager = instance
    }
}
