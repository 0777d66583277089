/*
 * Builds the Koin application from the SDK's inputs: the context, API key and staging flag are
 * captured here and passed unchanged through ServiceModule into a single registered module.
 */
package di2

import android.content.Context
import org.koin.core.KoinApplication
import org.koin.dsl.module

class KoinStarter(
    private val context: Context,
    private val apiKey: String,
    private val staging: Boolean
) : Function1<KoinApplication, Unit> {

    override fun invoke(application: KoinApplication) {
        val serviceModule = ServiceModule(context, apiKey, staging)
        application.modules(listOf(module(moduleDeclaration = serviceModule)))
    }
}
