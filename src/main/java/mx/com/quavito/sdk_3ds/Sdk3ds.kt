/*
 * Public contract of the 3DS SDK: both calls return a CompletableFuture that completes with an
 * Sdk3dsResult carrying either a string or an error.
 */
package mx.com.quavito.sdk_3ds

import android.app.Activity
import mx.com.quavito.sdk_3ds.domain.model.Sdk3dsResult
import java.util.concurrent.CompletableFuture

interface Sdk3ds {
    fun getCardinalJwtToken(): CompletableFuture<Sdk3dsResult<String>>
    fun continueCardinal(
        acsUrl: String,
        paReq: String,
        authTransactionId: String,
        currentActivity: Activity?
    ): CompletableFuture<Sdk3dsResult<String>>
}
