/*
 * Koin definition that builds a CardinalService from the captured context, API key and staging
 * flag; nothing is taken from scope or parameters, so every build gets the same inputs.
 */
package di2

import android.content.Context
import cardinal.CardinalService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory(
    private val context: Context,
    private val apiKey: String,
    private val staging: Boolean
) : Function2<Scope, ParametersHolder, CardinalService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CardinalService {
        return CardinalService(
            context = context,
            apiKey = apiKey,
            staging = staging
        )
    }
}
