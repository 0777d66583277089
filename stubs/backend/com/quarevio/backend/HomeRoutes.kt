/* Part of the backend stand-in (see Backend.kt): the endpoints of the app's home part. */
package com.quarevio.backend

object HomeRoutes {
    fun register(backend: Backend) = with(backend) {
    }
}
