package com.beldalio.cardverifyui.completionloop

import android.content.Context
import android.util.Log
import com.beldalio.cardverifyui.bob.AnalyzerModelManager
import com.beldalio.cardverifyui.bob.CardDetectModelFactories
import com.beldalio.scan.framework.Config

/**
 * True when the completion loop [loopName] got no card detection because the card detect model is not on the device;
 * any detection shows the model loaded.
 */
internal suspend fun modelsFailedToLoad(
    context: Context,
    objectDetectResults: List<CardDetectModelFactories.DetectionPrediction>,
    loopName: String?
): Boolean {
    if (objectDetectResults.isNotEmpty()) return false
    val model = AnalyzerModelManager.fetchModel(context, forImmediateUse = true, isOptional = true)
    if (!model.successfullyFetched) Log.w(Config.logTag, "${loopName ?: "completion loop"}: ${model.modelClass} model failed to load")
    return !model.successfullyFetched
}
