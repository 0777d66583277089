/*
 * A serializable box for one detected object, with a confidence score and an integer label.
 */
package com.beldalio.cardverifyui.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In the serialized form, x_min and y_min become left and top.
 */
@Serializable
@SerialName("com.beldalio.scan.payment.verify.crypto.domain.ObjectDetectionBox")
data class ObjectDetectionBox(
    @SerialName("x_min") val left: Float,
    @SerialName("y_min") val top: Float,

    val width: Float,
    val height: Float,
    val confidence: Float,
    val label: Int,
)
