/*
 * Implements Sdk3ds by running each request as a coroutine in the given scope and exposing it as a
 * CompletableFuture. Both calls use the Koin-injected CardinalService as the receiver of private
 * extension functions: one runs CardinalWarmup for the JWT result, and the other hands the
 * challenge to CardinalAuthLauncher with the caller's activity. Sdk3dsManager sets up Koin before
 * it builds this class.
 */
package mx.com.quavito.sdk_3ds

import android.app.Activity
import cardinal.CardinalService
import init.CardinalAuthLauncher
import init.CardinalWarmup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future
import mx.com.quavito.sdk_3ds.domain.model.Sdk3dsResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CompletableFuture

internal class Sdk3dsImpl(
    private val scope: CoroutineScope
) : KoinComponent, Sdk3ds {

    /**
     * Resolved lazily from Koin on first access, so a missing definition would first surface
     * inside the first future that runs.
     */
    val cardinalService: CardinalService by inject()

    override fun getCardinalJwtToken(): CompletableFuture<Sdk3dsResult<String>> =
        scope
            .future {
                with(cardinalService) {
                    requestJwtToken()
                }
            }

    override fun continueCardinal(
        acsUrl: String, paReq: String, authTransactionId: String, currentActivity: Activity?
    ): CompletableFuture<Sdk3dsResult<String>> =
        scope
            .future {
                with(cardinalService) {
                    continueAuthentication(
                        acsUrl, paReq, authTransactionId, currentActivity
                    )
                }
            }



    /** Configures Cardinal and gets the merchant JWT's ReferenceId (CardinalWarmup). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun CardinalService.requestJwtToken(): Sdk3dsResult<String> =
        CardinalWarmup(this@Sdk3dsImpl).warmUp() as Sdk3dsResult<String>

    /** Continues the issuer's challenge of [authTransactionId] with its [paReq] (CardinalAuthLauncher). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun CardinalService.continueAuthentication(
        acsUrl: String, paReq: String, authTransactionId: String, currentActivity: Activity?
    ): Sdk3dsResult<String> {
        // Without an activity no challenge can be shown, so the future completes with an Error and
        // nothing is launched.
        val activity = currentActivity ?: return Sdk3dsResult.Error("Sin actividad para el reto 3DS")
        return CardinalAuthLauncher(this@Sdk3dsImpl, apiKey, orderId = paReq, jwt = authTransactionId, activity = activity)
            .launch() as Sdk3dsResult<String>
    }
}
