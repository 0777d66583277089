/*
 * Posts one scan report to the insight scan endpoint. The constructor takes the user id, encrypted
 * payload and version, and send() wraps them in a ZeroFraudScanRequest with its generated
 * serializer.
 */
package com.beldalio.cardverifyui.zerofraud

import android.content.Context
import com.beldalio.cardverifyui.dto.ZeroFraudScanRequest
import com.beldalio.scan.framework.api.Network

internal class ZeroFraudScanSender(
    private val context: Context,
    private val userId: String,
    private val encryptedPayload: String,
    private val payloadVersion: Int
) {

    suspend fun send() {
        // Passes the application context taken from the stored context, not the stored context
        // itself.
        Network.postData(
            context.applicationContext,
            "/insight/v1/scan",
            ZeroFraudScanRequest(
                userId = userId,
                encryptedPayload = encryptedPayload,
                payloadVersion = payloadVersion
            ),
            ZeroFraudScanRequest.serializer()
        )
    }
}
