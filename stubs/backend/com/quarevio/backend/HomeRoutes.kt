/* Part of the backend stand-in (see Backend.kt): the endpoints of the app's home part (home feed,
 * notifications, push token, survey, rate app, shortcuts, customer QR and the Mi Quarevio tab). */
package com.quarevio.backend

object HomeRoutes {
    /** Notifications a page of the list holds. */
    const val PAGE = 10
    const val COMMENT_LIMIT = 255

    fun register(backend: Backend) = with(backend) {
        // Home feed: sections served from the seed to a signed-in customer.
        get("nspv/v1/SuscriptionSection") { call -> call.user(); Reply.ok(call.store.value("suscriptionSection")) }
        get("nspv/v1/Client/MembershipSection") { call -> call.user(); Reply.ok(call.store.value("membershipSection")) }
        get("nspv/v3/Promotions/Slider") { call -> call.user(); Reply.ok(call.store.table("sliderPromotions")) }
        get("nspv/v1/Super/Frequent/{driveId}") { call ->
            call.user()
            Reply.ok(call.store.table("frequentArticles").filter { it["DriveId"].asInt() == call.path("driveId").toInt() })
        }
        get("nspv/v1/Super/Popular/{driveId}") { call ->
            call.user()
            Reply.ok(call.store.table("popularArticles").filter { it["DriveId"].asInt() == call.path("driveId").toInt() })
        }
        get("nspv/v2/customers/LoyaltyAccountLevel") { call ->
            val user = call.user()
            Reply.ok(call.store.value("loyaltyAccountLevel").asMap() + mapOf("ClientName" to "${user.name} ${user.lastName}".trim(), "ClientAccount" to user.loyaltyNumber))
        }
        // The plans the customer contracted (a stored plan of one of the plan's types) come back acquired, with its plan id.
        get("nspv/v4/Suscriptions") { call ->
            val plans = call.store.table("suscriptionPlans")
            val acquired = call.store.table("userPlans").filter { it["UserId"] == call.user().id }.mapNotNull { own ->
                plans.firstOrNull { plan -> (plan["PlanTypes"] as List<*>).any { it.asMap()["RelPlanTypeId"].asInt() == own["RelPlanTypeId"].asInt() } }
                    ?.let { it + ("PlanClienteId" to own["PlanClientId"]) }
            }
            Reply.ok(mapOf("AcquiredPlans" to acquired, "AvailablePlans" to plans.filter { plan -> acquired.none { it["PlanId"] == plan["PlanId"] } }))
        }

        // Shortcuts: the customer's order is kept on the user; "automatic" sorts them by id. The edit
        // list gets the app's automatic-order switch as 1/0 in {CustomOrder}.
        get("nspv/v1/Super/GetShortcuts") { call ->
            val user = call.user()
            Reply.ok(shortcuts(call, user, automatic = user.data["shortcutsAutomatic"] == true))
        }
        get("nspv/v1/Super/GetShortcutsEdit/{CustomOrder}") { call ->
            Reply.ok(shortcuts(call, call.user(), automatic = call.path("CustomOrder") == "1"))
        }
        put("nspv/v1/Super/UpdateShortcuts") { call ->
            val user = call.user()
            @Suppress("UNCHECKED_CAST")
            val order = call.body()["ShortcutOrder"] as List<Map<String, Any?>>? ?: Reply.fail(400, "ShortcutOrder requerido")
            val known = call.store.table("shortcuts").map { it["ShortcutId"].asInt() }.toSet()
            if (order.any { it["ShortcutId"].asInt() !in known }) Reply.fail(400, "Acceso directo desconocido")
            user.data["shortcutsOrder"] = order.sortedBy { it["Order"].asInt() }.map { it["ShortcutId"].asInt() }
            user.data["shortcutsAutomatic"] = call.body()["Check"] == true
            Reply.ok(general("Accesos directos actualizados"))
        }

        // Notifications of the signed-in customer, newest first, paged by the last NotificationClientId read.
        get("nspv/v2/Notifications") { call ->
            val list = notifications(call, call.user()).filter { it["Hidden"] != true }
            val after = call.query("offset")?.toIntOrNull() ?: 0
            val start = if (after == 0) 0 else list.indexOfFirst { it["NotificationClientId"].asInt() == after } + 1
            val page = list.drop(start).take(PAGE)
            Reply.ok(mapOf(
                "Notifications" to page.map { it - "Email" - "Hidden" - "Received" },
                "Offset" to (page.lastOrNull()?.get("NotificationClientId")?.asInt() ?: after),
                "LastClientId" to (list.lastOrNull()?.get("NotificationClientId")?.asInt() ?: 0),
            ))
        }
        get("nspv/v2/Notifications/Counter") { call ->
            Reply.ok(mapOf("Counter" to notifications(call, call.user()).count { it["Hidden"] != true && it["Viewed"] != true }))
        }
        post("nspv/v2/Notifications/Read/{notificationId}") { call -> mark(call, "Viewed") }
        post("nspv/v2/Notifications/Hide/{notificationId}") { call -> mark(call, "Hidden") }
        post("nspv/v2/Notifications/Received/{notificationId}") { call -> mark(call, "Received") }
        post("nspv/v1/Notifications/HideMultiple") { call ->
            val ids = call.bodyList().map { it.asInt() }
            if (ids.isEmpty()) Reply.fail(400, "Sin notificaciones")
            val own = notifications(call, call.user())
            if (ids.any { id -> own.none { it["NotificationClientId"].asInt() == id } }) Reply.fail(404, "Notificación no encontrada")
            own.filter { it["NotificationClientId"].asInt() in ids }.forEach { it["Hidden"] = true }
            Reply.ok(general("Notificaciones eliminadas"))
        }

        // Order survey and rate app.
        get("nspv/v1/Survey/Pending") { call ->
            val user = call.user()
            val pending = call.store.table("surveys").firstOrNull { it["Email"] == user.email && it["Answered"] != true }
                ?: return@get Reply.error(404, "Sin encuestas")
            Reply.ok(mapOf("Answers" to call.store.table("surveyAnswers"), "Order" to pending["Order"], "rateApp" to (call.query("RateApp") == "1")))
        }
        post("nspv/v1/Survey") { call ->
            val user = call.user()
            val orderId = call.str("OrderId")?.toIntOrNull() ?: Reply.fail(400, "OrderId requerido")
            val comment = call.str("SurveyComment")
            if (comment != null && comment.length >= COMMENT_LIMIT) Reply.fail(400, "Comentario demasiado largo")
            val survey = call.store.table("surveys").firstOrNull { it["Email"] == user.email && it["Order"].asMap()["OrderId"].asInt() == orderId }
                ?: Reply.fail(404, "Orden no encontrada")
            survey["Answered"] = true
            survey["Reply"] = call.body()
            Reply.ok(general("Gracias por tu respuesta"))
        }
        post("nspv/v1/RateApp") { call ->
            val user = call.user()
            call.store.table("rateApp") += (call.body() + ("Email" to user.email)).toMutableMap()
            Reply.ok(general("Gracias"))
        }

        // Customer QR code: a fresh content each time, valid for five minutes.
        get("nspv/v3/Customers/QRContent") { call ->
            val user = call.user()
            val expires = java.time.LocalDateTime.now().plusMinutes(5).withNano(0)
            val content = "QV-${user.id}-${System.currentTimeMillis()}"
            user.data["qrContent"] = content
            Reply.ok(mapOf("QuarevioCard" to user.loyaltyNumber, "QRContent" to content, "QRExpiration" to expires.toString()))
        }

        // Mi Quarevio: movements and the referral code (made once per customer).
        get("nspv/v3/Movements") { call ->
            val user = call.user()
            Reply.ok(call.store.table("movements").filter { it["Email"] == user.email }.map { it - "Email" })
        }
        post("nspv/v1/ReferralProgram") { call ->
            val user = call.user()
            val code = user.data.getOrPut("referralCode") { "QV" + user.id.toString().padStart(6, '0') } as String
            Reply.ok(mapOf(
                "ReferralId" to user.id, "ClientId" to user.id, "ClientReferralBy" to null, "Code" to code,
                "MessageToShare" to "Usa mi código $code", "UrlToShare" to "https://app.example/r/$code",
                "SubjectToShare" to "Quarevio", "UrlMoreInfoReferralProgram" to "https://app.example/referidos",
                "ShowButtonMoreInfo" to true,
            ))
        }
    }

    private fun general(message: String) = mapOf("Success" to true, "Message" to message, "Title" to "", "ImageUrl" to "")

    private fun notifications(call: Call, user: Store.User) =
        call.store.table("notifications").filter { it["Email"] == user.email }.sortedByDescending { it["NotificationClientId"].asInt() }

    private fun mark(call: Call, flag: String): Reply {
        val id = call.path("notificationId").toIntOrNull() ?: Reply.fail(400, "Id inválido")
        val row = notifications(call, call.user()).firstOrNull { it["NotificationClientId"].asInt() == id }
            ?: Reply.fail(404, "Notificación no encontrada")
        row[flag] = true
        return Reply.ok(general("OK"))
    }

    private fun shortcuts(call: Call, user: Store.User, automatic: Boolean): List<Map<String, Any?>> {
        val all = call.store.table("shortcuts")
        @Suppress("UNCHECKED_CAST")
        val order = user.data["shortcutsOrder"] as List<Int>?
        return if (automatic || order == null) all.sortedBy { it["ShortcutId"].asInt() }
        else all.sortedBy { order.indexOf(it["ShortcutId"].asInt()).let { i -> if (i < 0) Int.MAX_VALUE else i } }
    }

    private fun Any?.asInt(): Int = when (this) {
        is Number -> toInt()
        is String -> toIntOrNull() ?: -1
        else -> -1
    }

    @Suppress("UNCHECKED_CAST")
    private fun Any?.asMap(): Map<String, Any?> = this as? Map<String, Any?> ?: emptyMap()
}
