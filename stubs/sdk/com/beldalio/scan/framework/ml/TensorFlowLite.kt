/* Stand-in for the card-scan framework's TensorFlow Lite analyzer base (com.beldalio.scan.framework.ml, not served). */
package com.beldalio.scan.framework.ml

import android.content.Context
import com.beldalio.scan.framework.Analyzer
import com.beldalio.scan.framework.FetchedData
import org.tensorflow.lite.Interpreter

/** An analyzer that turns its input into model input, runs the interpreter and reads the output back. */
abstract class TensorFlowLiteAnalyzer<Input, MLInput, MLOutput, Output>(
    private val tfInterpreter: Interpreter
) : Analyzer<Input, Any?, Output> {
    protected abstract suspend fun transformData(data: Input): MLInput
    protected abstract suspend fun executeInference(interpreter: Interpreter, data: MLInput): MLOutput
    protected abstract suspend fun interpretMLOutput(data: Input, modelResult: MLOutput): Output

    override suspend fun analyze(data: Input, state: Any?): Output =
        interpretMLOutput(data, executeInference(tfInterpreter, transformData(data)))

    fun close() = tfInterpreter.close()
}

/** Makes interpreters from a fetched model; none when the model file could not be had. */
abstract class TFLAnalyzerFactory<Input, Output, AnalyzerType : Analyzer<Input, Any?, Output>>(
    protected val context: Context,
    private val fetchedModel: FetchedData
) {
    protected abstract val tfOptions: Interpreter.Options

    protected fun createInterpreter(): Interpreter? =
        fetchedModel.file?.let { file -> runCatching { Interpreter(file, tfOptions) }.getOrNull() }

    abstract suspend fun newInstance(): AnalyzerType?
}
