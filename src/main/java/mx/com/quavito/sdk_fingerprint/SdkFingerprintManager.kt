package mx.com.quavito.sdk_fingerprint

import android.content.Context
import app.fingerprint.FingerprintManager
import app.fingerprint.FingerprintService
import injection.KoinStarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.mp.KoinPlatformTools

/**
 * Clase singleton, única forma de interactuar con la librería SdkFingerprint.
 * @property [createInstance] para inicializar las dependencias necesarias para el funcionamiento del SdkFingerprint.
 * @property [getInstance] para obtener la instancia o retornar el error si no ha sido inicializado el SdkFingerprint.
 * @property [isSdkReady] para verificar si el SdkFingerprint está listo para usarse.
 * @property [_sdkFingerprint] variable interna de tipo SdkFingerprint.
 * @property [_isSdkReady] variable interna de tipo Boolean.
 * */
object SdkFingerprintManager : KoinComponent {

    /**
     * @property    [fingerprintService]    para hacer uso de la clase FingerprintService.
     * */
    private val fingerprintService: FingerprintService by inject(mode = KoinPlatformTools.defaultLazyMode())

    /**
     * @property    [_sdkFingerprint]   para identificar que el SdkFingerprint ha sido inicializado.
     * */
    private var _sdkFingerprint: SdkFingerprint? = null

    /**
     * @property    [_isSdkReady]   indica si el SdkFingerprint ha sido inicializado.
     * @return      Boolean a partir de si se ha inicializado o no.
     * */
    private var _isSdkReady: Boolean = false

    /**
     * @var         [isSdkReady] determina si el SdkFingerprint ha sido inicializado.
     * @return      Boolean a partir del return de la función.
     * */
    @JvmStatic
    val isSdkReady: Boolean
        get() = _isSdkReady

    /**
     * Inicializa las dependencias correspondientes al funcionamiento del SdkFingerprint.
     * */
    @JvmStatic
    fun createInstance(context: Context, isTestMode: Boolean, coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {

        // Once ready, later calls are ignored, so a different context, test mode or scope passed
        // later has no effect.
        if (!isSdkReady) {

            // If this throws, readiness stays false and no instance is stored, so a later call
            // tries again.
            sdkInit(context, isTestMode)

            // Created only after initialisation succeeds, because its lazily injected service
            // needs Koin started.
            _sdkFingerprint = SdkFingerprintImpl(coroutineScope)
        }
    }

    /**
     * @return      [SdkFingerprint]    a partir del return de la función.
     * @throws      Exception a partir del else cuando el SdkFingerprint no ha sido inicializado.
     * */
    @JvmStatic
    fun getInstance(): SdkFingerprint {

        // Throws until createInstance has completed without error.
        if (_sdkFingerprint != null) return _sdkFingerprint as SdkFingerprint

        else throw Exception("Sdk no inicializado")
    }

    /**
     * Inicializa las dependencias necesarias.
     * @throws      Exception si no se inicializan las dependencias del SdkFingerprint.
     * @param       [context]   Es el contexto de la aplicación
     * @param       [testMode]  Es para poder definir en que entorno se ejecutara la librería
     * */
    private fun sdkInit(context: Context, testMode: Boolean) {
        try {
            // Koin must be started before fingerprintService is first read, since that read
            // performs the lookup.
            KoinStarter.initKoin(context, testMode)
            (fingerprintService as FingerprintManager).initTrustDefender()
            // Set only after both steps succeed, so a failure leaves the SDK not ready.
            _isSdkReady = true

        } catch (exc: Exception) {
            exc.printStackTrace()
            // Only the message is kept; the original exception is not attached as the cause.
            throw Exception("Ocurrió un error al inicializar SdkFingerprint: ${exc.message}")
        }
    }
}
