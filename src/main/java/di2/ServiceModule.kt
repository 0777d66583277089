/*
 * Declares the module contents: one CardinalService singleton built by ServiceFactory, which bind
 * also exposes as CallbackMarker, so resolving either type returns the same instance.
 */
package di2

import android.content.Context
import cardinal.CallbackMarker
import cardinal.CardinalService
import org.koin.core.module.Module
import org.koin.dsl.bind

class ServiceModule(
    private val context: Context,
    private val apiKey: String,
    private val staging: Boolean
) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        // Because the definition is single, the factory runs once, on first resolution, and that
        // instance is then reused.
        val factory = ServiceFactory(context, apiKey, staging)
        // Registers the service as a root-scope singleton
        module.single<CardinalService>(definition = factory) bind CallbackMarker::class
    }
}
