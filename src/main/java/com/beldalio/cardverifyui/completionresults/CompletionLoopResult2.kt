/*
 * Holds one completion-loop result: object-model and BobAnalyzer detections plus optional name and
 * expiry strings. Every field defaults to empty or null, so a partial result can be built.
 */
package com.beldalio.cardverifyui.completionresults

import com.beldalio.cardverifyui.bob.BobAnalyzer
import com.beldalio.cardverifyui.bob.CardDetectModelFactories

data class CompletionLoopResult2(
    val objectDetection: List<CardDetectModelFactories.DetectionPrediction> = emptyList(),
    val bobDetection: List<BobAnalyzer.Prediction> = emptyList(),
    val name: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null
)
