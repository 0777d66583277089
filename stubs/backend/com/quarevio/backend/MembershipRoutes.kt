/* Part of the backend stand-in (see Backend.kt): the endpoints of the app's membership part. */
package com.quarevio.backend

object MembershipRoutes {
    fun register(backend: Backend) = with(backend) {
    }
}
