/*
 * Declares one serializable form interaction record whose JSON keys are single letters and whose
 * polymorphic serial name is fixed by the class-level SerialName.
 */
package com.beldalio.insights.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.beldalio.insights.api.dto.BouncerFormEvent")
data class BouncerFormEvent(
    @SerialName("e")
    val elementType: String,
    @SerialName("t")
    val eventType: String,
    @SerialName("o")
    val occurredAtMs: Long,
    @SerialName("d")
    val data: String?
) {
    /**
     * An explicit empty companion gives companion extensions a target, and the serialization
     * plugin places serializer() on it.
     */
    companion object
}
