/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the SDK's log. */
package app.payment.support

import android.util.Log
import errors.CardinalException

class SdkLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun reportError(exception: CardinalException, detail: String?) {
        Log.e("Cardinal", "${exception.code} ${exception.message} ${detail.orEmpty()}")
    }

    fun logError(exception: CardinalException, detail: String?) = reportError(exception, detail)
}
