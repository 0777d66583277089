/*
 * Groups the boxes detected in one image with that image's size, an optional iin and saved frame
 * info, all serializable.
 */
package com.beldalio.cardverifyui.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In the serialized form, bin, image_width, image_height and fi become the fields below. Only
 * objects cannot be null.
 */
@Serializable
@SerialName("com.beldalio.scan.payment.verify.crypto.domain.ObjectDetectionResult")
data class ObjectDetectionResult(
    @SerialName("bin") val iin: String?,
    @SerialName("image_width") val imageWidth: Int?,
    @SerialName("image_height") val imageHeight: Int?,
    val objects: List<ObjectDetectionBox>,
    @SerialName("fi") val frameInfo: SavedFrameInfo?,
)
