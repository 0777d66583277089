/*
 * Immutable value holding card validity, an optional failure reason, detection and Bob
 * predictions, and extracted name and expiry.
 */
package com.beldalio.cardverify.ui.local.result

import com.beldalio.cardverifyui.bob.BobAnalyzer
import com.beldalio.cardverifyui.bob.CardDetectModelFactories

/**
 * Every field has a default, so CompletionLoopResult() means an invalid card with no reason or
 * data.
 */
data class CompletionLoopResult(
    val cardIsValid: Boolean = false,
    val cardInvalidReason: InvalidReason? = null,
    val objectDetectResults: List<CardDetectModelFactories.DetectionPrediction> = listOf(),
    val bobResults: List<BobAnalyzer.Prediction> = listOf(),
    val name: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null
)
