/*
 * Acts as a function applied to a Koin module, declaring four singleton bindings configured from
 * the constructor's API key and logging flag.
 */
package di

import app.keys.ConfigProvider
import app.keys.KeyRepository
import org.koin.core.module.Module
import session.SessionStore
import tokenization.CardTokenUseCase
import tokenization.CardTokenizer

internal class KoinModuleDefinition(
    private val apiKey: String,
    private val loggingEnabled: Boolean
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.run {

            single<api.tokenization.CardTokenizer> {
                // loggingEnabled is passed as the sandbox flag, so turning logging on also sets
                // sandbox to true.
                api.tokenization.CardTokenizer(apiKey = apiKey, sandbox = loggingEnabled)
            }

            single<CardTokenUseCase> {
                CardTokenizer()
            }

            single<SessionStore> {
                SessionStore()
            }

            single<ConfigProvider> {
                KeyRepository(enableLogging = loggingEnabled)
            }
        }
    }
}
