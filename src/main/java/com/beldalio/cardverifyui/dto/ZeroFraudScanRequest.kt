/*
 * Serializable request body that carries a user id, an encrypted payload and its version number
 * under the snake_case JSON keys set below.
 */
package com.beldalio.cardverifyui.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.beldalio.cardverify.ui.zerofraud.api.dto.ZeroFraudScanRequest")
data class ZeroFraudScanRequest(
    @SerialName("user_id")
    val userId: String,

    @SerialName("encrypted_payload")
    val encryptedPayload: String,

    @SerialName("payload_version")
    val payloadVersion: Int
)
