/* Part of the backend stand-in (see Backend.kt): the endpoints of the app's start part. */
package com.quarevio.backend

object StartRoutes {
    fun register(backend: Backend) = with(backend) {
    }
}
