/* Part of the backend stand-in (see Backend.kt): the endpoints of the app's catalog part. */
package com.quarevio.backend

object CatalogRoutes {
    fun register(backend: Backend) = with(backend) {
    }
}
