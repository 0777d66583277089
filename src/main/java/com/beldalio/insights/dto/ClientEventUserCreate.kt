/*
 * Models a user-creation client event for kotlinx.serialization, pairing timing, device and app
 * context with the new user's identity and contact fields, most of them nullable.
 */
package com.beldalio.insights.dto

import com.beldalio.scan.framework.api.dto.AppInfo
import com.beldalio.scan.framework.api.dto.ClientDevice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below, not the Kotlin class name, identifies this type in serialized form, and
 * startTimeMs is written under occurred_at_ms, so renaming either side breaks existing readers.
 */
@Serializable
@SerialName(value = "com.beldalio.insights.api.dto.ClientEventUserCreate")
data class ClientEventUserCreate(
    @SerialName(value = "occurred_at_ms") val startTimeMs: Long,
    @SerialName(value = "duration_ms") val durationMs: Long,
    @SerialName(value = "customer_device_id") val customerDeviceId: String?,
    val device: ClientDevice,
    val app: AppInfo,
    @SerialName(value = "user_id") val userId: String,
    @SerialName(value = "login_identifier") val loginIdentifier: String,
    @SerialName(value = "phone_number") val phoneNumber: String?,
    @SerialName(value = "first_name") val firstName: String?,
    @SerialName(value = "last_name") val lastName: String?,
    @SerialName(value = "full_name") val fullName: String?,
    @SerialName(value = "email") val emailAddress: String?,
    @SerialName(value = "meta_data") val metaData: Map<String, String?>?
) {
    // Not part of equals/hashCode/toString; only written when it differs from the default.
    @SerialName(value = "event_type")
    var eventType: String = "user_create"

    /**
     * The serialization plugin places the generated serializer() on this companion.
     */
    companion object
}
