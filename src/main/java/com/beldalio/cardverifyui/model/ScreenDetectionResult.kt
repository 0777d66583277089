/*
 * Serializes three confidence scores and frame info that may be null, using two-letter keys. The
 * type is serialized under a fixed name rather than its own package path.
 */
package com.beldalio.cardverifyui.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.beldalio.scan.payment.verify.crypto.domain.ScreenDetectionResult")
data class ScreenDetectionResult(
    @SerialName("bc") val cardConfidence: Float,
    @SerialName("pc") val printConfidence: Float,
    @SerialName("sc") val screenConfidence: Float,
    @SerialName("fi") val frameInfo: SavedFrameInfo?,
)
