/* Part of the backend stand-in (see Backend.kt): the endpoints of the app's payment part. */
package com.quarevio.backend

object PaymentRoutes {
    fun register(backend: Backend) = with(backend) {
    }
}
