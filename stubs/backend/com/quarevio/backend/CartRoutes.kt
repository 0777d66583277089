/* Part of the backend stand-in (see Backend.kt): the endpoints of the app's cart part. */
package com.quarevio.backend

object CartRoutes {
    fun register(backend: Backend) = with(backend) {
    }
}
