/* Stand-in for the card-scan framework's device DTO (com.beldalio.scan, not served). */
package com.beldalio.scan.framework.api.dto

import com.beldalio.scan.framework.util.Device
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientDevice(
    @SerialName("device_type") val deviceType: String,
    @SerialName("os_version") val osVersion: Int,
    @SerialName("locale") val locale: String?,
    @SerialName("platform") val platform: String = "android"
) {
    companion object {
        @JvmStatic
        fun fromDevice(device: Device) = ClientDevice(device.name, device.osVersion, device.locale)
    }
}
