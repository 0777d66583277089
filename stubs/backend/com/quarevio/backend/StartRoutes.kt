/* Part of the backend stand-in (see Backend.kt): the endpoints of the app's start part. */
package com.quarevio.backend

object StartRoutes {
    fun register(backend: Backend) = with(backend) {
        // Remote config: the seed's "config" value (ConfigResponseDTO fields).
        get("nspv/v2/Config") { call -> Reply.ok(call.store.value("config")) }

        // The session is valid while the token the request carries is one the store handed out.
        post("nspv/v2/ValidateSession") { call ->
            if (call.str("MacAddress").isNullOrBlank()) Reply.fail(400, "MacAddress requerido")
            val user = call.store.userByToken(call.token)
            Reply.ok(
                mapOf(
                    "Message" to if (user == null) "Sesión no válida" else "Sesión válida",
                    "Code" to if (user == null) 401 else 200,
                    "Success" to (user != null),
                    "Response" to user?.let { "OK" },
                )
            )
        }

        // Onboarding pages by identifier, from any table named "onboardings..." (one a part's seed).
        get("nspv/v1/Super/GetOnboardingByIdentifier") { call ->
            val identifier = call.query("Identifier") ?: Reply.fail(400, "Identifier requerido")
            val onboarding = call.store.tables.filterKeys { it.startsWith("onboardings") }.values.flatten()
                .firstOrNull { it["Identifier"] == identifier } ?: Reply.fail(404, "Onboarding no encontrado")
            Reply.ok(onboarding)
        }

        // Push token of a device (MacAddress = its ANDROID_ID): one stored row a device.
        post("nspv/v3/PushToken") { call ->
            val device = call.str("MacAddress")
            val token = call.str("TokenValue")
            if (device.isNullOrBlank() || token.isNullOrBlank()) Reply.fail(400, "MacAddress y TokenValue requeridos")
            val table = call.store.table("pushTokens")
            synchronized(table) {
                table.removeAll { it["MacAddress"] == device }
                table += mutableMapOf("MacAddress" to device, "TokenValue" to token, "UserId" to call.store.userByToken(call.token)?.id)
            }
            Reply.ok(mapOf("Success" to true, "Message" to "Token registrado"))
        }
    }
}
