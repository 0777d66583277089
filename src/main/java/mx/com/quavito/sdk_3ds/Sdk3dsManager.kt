/*
 * Process-wide entry point that starts or extends Koin with the SDK's service module and then
 * holds a single Sdk3dsImpl. createInstance must run before getInstance, which otherwise throws.
 */
package mx.com.quavito.sdk_3ds

import android.content.Context
import di2.KoinStarter
import di2.ServiceModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.dsl.module
import org.koin.mp.KoinPlatformTools

object Sdk3dsManager {

    private var _sdk3ds: Sdk3ds? = null
    private var _isSdkReady = false

    private fun sdkInit(context: Context, apikey: String, isTestMode: Boolean) {
        try {
            val koinContext = KoinPlatformTools.defaultContext()
            // If the host app has already started Koin, the module is added to that context, since
            // starting Koin a second time would fail.
            if (koinContext.getOrNull() != null) {
                koinContext.loadKoinModules(
                    listOf(
                        module(moduleDeclaration = ServiceModule(context = context, apiKey = apikey, staging = isTestMode))
                    )
                )
            } else {
                koinContext.startKoin(KoinStarter(context, apiKey = apikey, staging = isTestMode))
            }
            // Set only after Koin setup succeeds; on failure the flag stays false, so a later
            // createInstance tries again.
            _isSdkReady = true
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception("Ocurrió un error al inicializar Sdk3ds: ${e.message}")
        }
    }

    @JvmStatic
    fun createInstance(
        context: Context, apikey: String, isTestMode: Boolean,
        coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    ) {
        // Once the SDK is ready, later calls are ignored, even ones with a different apikey, test
        // flag or scope.
        if (!isSdkReady()) {
            sdkInit(context, apikey, isTestMode)
            _sdk3ds = Sdk3dsImpl(coroutineScope)
        }
    }

    @JvmStatic
    fun getInstance(): Sdk3ds =
        _sdk3ds ?: throw Exception("Sdk no inicializado")

    @JvmStatic
    fun isSdkReady(): Boolean = _isSdkReady
}
