/*
 * Posts an already encrypted batch of form events, together with a user id, to the form endpoint
 * as a FormEventBatchRequest.
 */
package com.beldalio.insights.send

import android.content.Context
import com.beldalio.insights.dto.FormEventBatchRequest
import com.beldalio.scan.framework.api.Network

internal class FormEventPoster(
    private val context: Context,
    private val encryptedFormEvents: String,
    private val userId: String
) {
    suspend fun post() {
        Network.postData(
            context.applicationContext,
            "/insight/v1/form",
            FormEventBatchRequest(
                encryptedFormEvents = encryptedFormEvents,
                userId = userId
            ),
            FormEventBatchRequest.serializer()
        )
    }
}
