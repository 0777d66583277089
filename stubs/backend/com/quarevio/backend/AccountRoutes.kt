/* Part of the backend stand-in (see Backend.kt): the endpoints of the app's account part. */
package com.quarevio.backend

object AccountRoutes {
    fun register(backend: Backend) = with(backend) {
    }
}
