/*
 * Registers the fingerprint service and the device-info dependencies in the default Koin context.
 * It either starts Koin or adds the module to an application that is already running, so it works
 * whether or not the host app uses Koin.
 */
package injection

import android.content.Context
import app.fingerprint.DeviceInfoProvider
import app.fingerprint.FingerprintDeps
import app.fingerprint.FingerprintManager
import app.fingerprint.FingerprintService
import org.koin.dsl.module
import org.koin.mp.KoinPlatformTools

object KoinStarter {

    fun initKoin(sdkContext: Context, debugMode: Boolean) {
        val ctx = KoinPlatformTools.defaultContext()
        val module = module {
            single<FingerprintService> { FingerprintManager(sdkContext, debugMode) }
            single<FingerprintDeps> { DeviceInfoProvider() }
        }
        // ¿Ya hay un KoinApplication vivo?
        val existing = ctx.getOrNull()
        // A context with a live application only gets the module loaded, because starting Koin
        // again on it is rejected.
        if (existing != null) {
            ctx.loadKoinModules(listOf(module))
        } else {
            ctx.startKoin {
                modules(listOf(module))
            }
        }
    }
}
