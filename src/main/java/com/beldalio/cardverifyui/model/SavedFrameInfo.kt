/*
 * Records, for one saved frame, whether a card number was found and three confidence scores,
 * stored under short serial keys.
 */
package com.beldalio.cardverifyui.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.beldalio.scan.payment.verify.crypto.domain.SavedFrameInfo")
data class SavedFrameInfo(
    @SerialName("ocr") val hasPan: Boolean,
    @SerialName("uxPan") val panConfidence: Float,
    @SerialName("uxNoPan") val noPanConfidence: Float,
    @SerialName("uxNoCard") val noCardConfidence: Float
)
