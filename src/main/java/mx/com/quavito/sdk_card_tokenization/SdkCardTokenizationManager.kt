package mx.com.quavito.sdk_card_tokenization

import di.startOrLoadKoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Administrador del SDK que permite mantener el control sobre su inicialización
 * y obtener la instancia de [SdkCardTokenization].
 *
 * @property createInstance Método que permite inicializar el SDK entero.
 * Requiere un ApiKey, así como un Boolean que indica si el SDK se ejecuta en modo de pruebas.
 *  @property getInstance Retorna la instancia de [SdkCardTokenization]; lanza una excepción
 * si el SDK no ha sido inicializado.
 * @property isSdkReady Valida si el SDK se encuentra inicializado
 *
 *
 */

object SdkCardTokenizationManager {
    /**
     * Set only after startOrLoadKoin returns, so a failed init leaves it false and createInstance
     * can run again.
     */
    private var _isSdkReady = false
    private var _sdkCardTokenization: SdkCardTokenization? = null

    @JvmStatic
    fun createInstance(
        apikey: String,
        isTestMode: Boolean,
        coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    ) {
        // Once ready, later calls are ignored, even with a different apikey or test mode.
        if (!isSdkReady()) {
            _sdkCardTokenization = SDKCardTokenizationImpl(scope = coroutineScope)
            sdkInit(apikey = apikey, testModeEnabled = isTestMode)
        }
    }

    @JvmStatic
    fun getInstance(): SdkCardTokenization {
        return _sdkCardTokenization ?: throw Exception("Sdk no inicializado")
    }

    @JvmStatic
    fun isSdkReady(): Boolean {
        return _isSdkReady
    }

    private fun sdkInit(apikey: String, testModeEnabled: Boolean) {
        try {
            startOrLoadKoin(
                apikey = apikey,
                loggingEnabled = testModeEnabled
            )
            _isSdkReady = true
        } catch (e: Exception) {
            e.printStackTrace()
            // The caller gets a new exception holding only the cause's message, not the cause
            // itself.
            throw Exception("Ocurrió un error al inicializar SdkCardTokenization: ${e.message}")
        }
    }
}
