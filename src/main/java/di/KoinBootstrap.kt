/*
 * Registers the SDK's dependency module in Koin's default context, whether or not that context has
 * already been started.
 */
package di

import org.koin.dsl.module
import org.koin.mp.KoinPlatformTools

internal fun startOrLoadKoin(apikey: String, loggingEnabled: Boolean) {

    val koinRef = KoinPlatformTools.defaultContext()

    // Si ya existe, no falla
    if (koinRef.getOrNull() != null) {
        // Adds a new module with the same bindings, built from this call's apikey and
        // loggingEnabled.
        koinRef.loadKoinModules(
            listOf(module { KoinModuleDefinition(apikey, loggingEnabled)(this) })
        )
        return
    }

    // Si no existe, se inicializa
    koinRef.startKoin {
        modules(listOf(module { KoinModuleDefinition(apikey, loggingEnabled)(this) }))
    }
}
