/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the SDK's event log, kept in the device log. */
package app.payment.support

import android.util.Log
import org.json.JSONObject

class AnalyticsLogger private constructor() {
    fun log(screen: String, event: String, detail: String?) = Log.d("CardinalAnalytics", "$screen: $event ${detail.orEmpty()}")
    fun logEvent(screen: String, event: String, detail: String?) = log(screen, event, detail)
    fun logError(code: String, message: String?, detail: String?) = Log.e("CardinalAnalytics", "$code: ${message.orEmpty()} ${detail.orEmpty()}")

    companion object {
        private val instance = AnalyticsLogger()
        @JvmStatic fun getInstance() = instance
        @JvmStatic fun log(payload: JSONObject) = instance.log("Configure", payload.toString(), null)
    }
}
