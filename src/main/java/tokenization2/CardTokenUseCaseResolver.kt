package tokenization2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import tokenization.CardTokenUseCase

/**
 * Resolves [CardTokenUseCase] from the component's own scope when it has one,
 * otherwise from Koin's root scope.
 */
class CardTokenUseCaseResolver(
    component: KoinComponent,
) : () -> Any? {
    private val component: KoinComponent = component

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // Plain components fall back to root, where KoinModuleDefinition registers
        // CardTokenUseCase.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope

        return scope.get<CardTokenUseCase>(null, null)
    }
}
