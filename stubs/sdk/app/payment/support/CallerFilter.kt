/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the SDK's state while configuring. */
package app.payment.support

import android.content.Context

object CallerFilter {
    @JvmField var primaryCounter = 0
    @JvmField var secondaryCounter = 0
    @JvmField var currentState = CardinalStateEnum.Created
    @JvmField var serviceUrl: String? = null
    @JvmField var externalCaller = true
    @JvmField val logger = SdkLogger()

    @JvmStatic
    fun getSdkAppId(context: Context): String = context.packageName
}
