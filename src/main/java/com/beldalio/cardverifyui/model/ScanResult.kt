/*
 * Bundles the card text result with per-frame detection lists, each nullable.
 */
package com.beldalio.cardverifyui.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.beldalio.scan.payment.verify.crypto.domain.ScanResult")
data class ScanResult(
    @SerialName("ocr_result") val ocr: OcrResult?,
    @SerialName("obj_frames") val objectDetection: List<ObjectDetectionResult>?,
    @SerialName("scr_frames") val screenDetection: List<ScreenDetectionResult>?,
) {
    /**
     * Empty so that extensions can be declared on ScanResult.Companion.
     */
    companion object
}
