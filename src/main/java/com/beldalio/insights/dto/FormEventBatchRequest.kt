package com.beldalio.insights.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body carrying a batch of encrypted form events.
 */
@Serializable
@SerialName("com.beldalio.insights.api.dto.FormEventBatchRequest")
data class FormEventBatchRequest(
    @SerialName("encrypted_form_events") val encryptedFormEvents: String,
    @SerialName("user_id") val userId: String
) {
    /**
     * Empty companion lets extension functions be declared on FormEventBatchRequest.Companion.
     */
    companion object
}
