/*
 * Runs a TensorFlow Lite model on a tracked image and returns three confidence scores together
 * with the frame details that came with the input. transformData passes the image's byte buffer to
 * the interpreter unchanged, executeInference fills a single row of three floats, and
 * interpretMLOutput maps that row into a Prediction and records a tracking event. Factory2 builds
 * analyzers from a fetched model, and ModelFetcher names the default model file and the hash used
 * to check it.
 */
package com.beldalio.cardverifyui.bob

import android.content.Context
import com.beldalio.scan.framework.FetchedData
import com.beldalio.scan.framework.TrackedImage
import com.beldalio.scan.framework.UpdatingModelWebFetcher
import com.beldalio.scan.framework.image.MLImage
import com.beldalio.scan.framework.ml.TFLAnalyzerFactory
import com.beldalio.scan.framework.ml.TensorFlowLiteAnalyzer
import com.beldalio.scan.payment.FrameDetails
import java.nio.ByteBuffer
import org.tensorflow.lite.Interpreter

class BobAnalyzer(
    interpreter: Interpreter
) : TensorFlowLiteAnalyzer<BobAnalyzer.Input, ByteBuffer, Array<FloatArray>, BobAnalyzer.Prediction>(
    interpreter
) {

    companion object

    data class Prediction(
        val cardConfidence: Float,
        val printConfidence: Float,
        val screenConfidence: Float,
        val frameDetails: FrameDetails,
    ) {
        // Only the type name is printed, the confidences are left out.
        override fun toString(): String = "Prediction"
    }

    data class Input(
        val bobImage: TrackedImage<MLImage>,
        val frameDetails: FrameDetails
    )

    /**
     * The buffer goes to the interpreter unchanged, so it must already have the size and layout
     * the model expects. Nothing is resized or normalised here.
     */
    override suspend fun transformData(data: Input): ByteBuffer = data.bobImage.image.data

    override suspend fun executeInference(
        interpreter: Interpreter,
        data: ByteBuffer
    ): Array<FloatArray> {
        // The output has one row of three floats. In interpretMLOutput, index 0 becomes
        // cardConfidence, index 1 becomes printConfidence and index 2 becomes screenConfidence.
        val outputs = arrayOf(FloatArray(3))
        interpreter.run(data, outputs)
        return outputs
    }

    override suspend fun interpretMLOutput(
        data: Input,
        modelResult: Array<FloatArray>
    ): Prediction =
        Prediction(
            modelResult[0][0],
            modelResult[0][1],
            modelResult[0][2],
            data.frameDetails
        ).also {
            // Because this runs inside also, the tracking event fires only after the Prediction
            // has been built, and the Prediction is still what gets returned.
            data.bobImage.tracker.trackResult("bob_detect_prediction_complete")
        }

    class Factory2(
        context: Context,
        fetchedModel: FetchedData,
        threads: Int = 2
    ) : TFLAnalyzerFactory<Input, Prediction, BobAnalyzer>(context, fetchedModel) {
        /**
         * NNAPI is turned off, and the thread count comes from the constructor, which is two
         * unless a caller passes another value.
         */
        override val tfOptions = Interpreter.Options().apply {
            setUseNNAPI(false)
            setNumThreads(threads)
        }

        /**
         * This returns null when createInterpreter yields null, so callers must handle the case
         * where no analyzer is available.
         */
        override suspend fun newInstance(): BobAnalyzer? =
            createInterpreter()?.let { BobAnalyzer(it) }
    }

    class ModelFetcher(context: Context) : UpdatingModelWebFetcher(context) {
        override val modelClass: String = "bob"
        override val modelFrameworkVersion: Int = 3
        override val defaultModelVersion: String = "1.3.154.16"
        override val defaultModelFileName: String = "ZSD.1.3.154.16.tflite"
        override val defaultModelHash: String =
            "c48a5844dd44e9362f76f04c757515f7f65870e480a748828caeef19c03da586"
        override val defaultModelHashAlgorithm: String = "SHA-256"
    }
}
