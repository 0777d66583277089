/*
 * Models one user login attempt as a kotlinx.serialization record with snake_case JSON keys,
 * recording when it happened, how long it took, the device and app, and whether it succeeded.
 * userId and metaData may be null.
 */
package com.beldalio.insights.dto

import com.beldalio.scan.framework.api.dto.AppInfo
import com.beldalio.scan.framework.api.dto.ClientDevice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic serialization, the class-level SerialName is the type discriminator value.
 * startTimeMs is written under the occurred_at_ms key.
 */
@Serializable
@SerialName("com.beldalio.insights.api.dto.ClientEventUserLogin")
data class ClientEventUserLogin(
    @SerialName("occurred_at_ms") val startTimeMs: Long,
    @SerialName("duration_ms") val durationMs: Long,
    @SerialName("customer_device_id") val customerDeviceId: String?,
    @SerialName("device") val device: ClientDevice,
    @SerialName("app") val app: AppInfo,
    @SerialName("login_identifier") val loginIdentifier: String,
    @SerialName("success") val success: Boolean,
    @SerialName("user_id") val userId: String?,
    @SerialName("meta_data") val metaData: Map<String, String?>?
) {
    // Serialized but kept out of equals, hashCode and toString
    @SerialName("event_type") var eventType: String = "user_login"

    /**
     * The empty companion gives companion extension functions a receiver.
     */
    companion object
}
