/*
 * Serializable payload pairing a batch of form events with form type, nullable field values,
 * device and app details; form fields use snake_case keys.
 */
package com.beldalio.insights.dto

import com.beldalio.scan.framework.api.dto.AppInfo
import com.beldalio.scan.framework.api.dto.ClientDevice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BouncerFormEvents(
    val events: Collection<BouncerFormEvent>,
    @SerialName("form_type") val formType: String,
    @SerialName("form_data") val formData: Map<String, String?>,
    val device: ClientDevice,
    val app: AppInfo
) {
    /**
     * The empty companion gives a target for companion extension functions declared elsewhere.
     */
    companion object
}
