/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the SDK's state while configuring. */
package app.payment.support

import android.content.Context

object CallerFilter {
    // Odd, as the configure guards in cardinal.CardinalConfigureAction expect: every step there keeps it odd.
    @JvmField var primaryCounter = 1
    @JvmField var secondaryCounter = 0
    @JvmField var currentState = CardinalStateEnum.Created
    @JvmField var serviceUrl: String? = null
    @JvmField var externalCaller = true
    @JvmField val logger = SdkLogger()

    @JvmStatic
    fun getSdkAppId(context: Context): String = context.packageName
}
