/*
 * Part of the backend stand-in (see Backend.kt): the endpoints of the app's membership part —
 * Membership (plans, client, upgrade info, country / state / city, create, update, resume, cancel),
 * Promotions (list, AddCode), Suscriptions (options, customer info, plans, recharge plans, renewal,
 * payment info, history, delivery locations, gift order) and Reyes / Royalty (Kings of Coffee).
 * Each signed-in user's membership, plans, codes and points are kept in the store and read back.
 */
package com.quarevio.backend

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object MembershipRoutes {
    private val DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    private fun ok(message: String, title: String = "OK") =
        mapOf("Success" to true, "Code" to 0, "Message" to message, "Title" to title, "ImageUrl" to "", "DateRenovation" to "")

    private fun Store.User.membership(): MutableMap<String, Any?>? =
        @Suppress("UNCHECKED_CAST") (data["membership"] as MutableMap<String, Any?>?)

    /** The next charge of membership [m]: the purchase date plus one period of the membership's type. */
    private fun nextCharge(store: Store, m: Map<String, Any?>?): String? {
        val type = store.table("membershipTypes").firstOrNull { it["MembershipId"].toString().removeSuffix(".0") == m?.get("MembershipIdType").toString().removeSuffix(".0") }
        return (m?.get("DatePurchase") as String?)?.let { LocalDate.parse(it).plusMonths((type?.get("PeriodMonths") as Double).toLong()).format(DATE) }
    }

    /** A card number as the plans show it: "**** " and its last four digits. */
    private fun masked(number: Any?): String? = number?.toString()?.let { "**** " + it.takeLast(4) }

    fun register(backend: Backend) = with(backend) {
        // ---- Membership ----
        // The onboarding (Identifier=Membresias) is served by StartRoutes from the "onboardingsMembership" table.
        get("nspv/v2/Membership") { call -> call.user(); Reply.ok(call.store.table("membershipTypes")) }
        get("nspv/v1/Membership/Country") { call -> call.user(); Reply.ok(call.store.value("countries")) }
        get("nspv/v1/Membership/State") { call -> call.user(); Reply.ok(call.store.value("states")) }
        get("nspv/v1/Membership/City") { call ->
            call.user()
            @Suppress("UNCHECKED_CAST")
            val cities = call.store.value("cities") as Map<String, Any?>
            Reply.ok(cities[call.query("state") ?: ""] ?: emptyList<String>())
        }
        get("nspv/v2/Client/Membership") { call ->
            val user = call.user()
            val m = user.membership()
            val nextCharge = nextCharge(call.store, m)
            Reply.ok(
                mapOf(
                    "HasMembership" to (m != null), "Success" to true, "Code" to 0,
                    "Name" to user.name, "LastName" to user.lastName, "Email" to user.email, "Phone" to user.phone,
                    "MembershipId" to m?.get("MembershipId"), "MembershipIdType" to m?.get("MembershipIdType"),
                    "MembershipName" to m?.get("Name"), "TitleMember" to m?.get("Name"), "TextPrice" to m?.get("TextPrice"),
                    "Price" to m?.get("Price"), "IsScheduledNextPayment" to (m?.get("Active") == true),
                    "NextChargeMessage" to if (m?.get("Active") == true) "Next charge $nextCharge" else "Renewal suspended",
                    "DateNextChargeLongFormat" to nextCharge, "ShowUpgradeMembership" to true,
                    "Addresses" to listOfNotNull((m?.get("Address") as Map<*, *>?)?.let { a -> mapOf("AddressId" to a["AddressId"],
                        "MainStreet" to a["Street"], "BetweenStreets" to a["References"], "Number" to a["Number"], "Suburd" to a["Suburb"],
                        "ZipCode" to a["ZipCode"], "Country" to a["Country"], "State" to a["Providence"], "City" to a["City"]) }),
                    "Promotions" to emptyList<Any>()
                )
            )
        }
        get("nspv/v1/Membership/ClientInfo") { call ->
            val user = call.user()
            Reply.ok(mapOf("CustomerName" to "${user.name} ${user.lastName}".trim(), "IdClient" to user.id, "LoyaltyAccount" to (user.loyaltyNumber.toLongOrNull() ?: user.id),
                "Name" to user.name, "LastName" to user.lastName, "Email" to user.email, "Phone" to user.phone))
        }
        get("nspv/v1/Membership/Upgrade/Info/{id}") { call ->
            if (call.user().membership() == null) Reply.fail(409, "Sin membresía")
            val type = call.store.table("membershipTypes").firstOrNull { it["MembershipId"].toString().removeSuffix(".0") == call.path("id") }
                ?: Reply.fail(404, "Membresía no encontrada")
            Reply.ok(mapOf("MembershipId" to type["MembershipId"], "Name" to type["Name"], "Price" to type["Price"], "TextPrice" to type["TextPrice"]))
        }
        fun subscribe(call: Call, upgrade: Boolean): Reply {
            val user = call.user()
            val body = call.body()
            val token = (body["Payment"] as? Map<*, *>)?.get("CardToken")?.toString()
            if (token.isNullOrBlank()) Reply.fail(400, "Tarjeta no válida")
            if (upgrade != (user.membership() != null)) Reply.fail(409, if (upgrade) "Sin membresía" else "Ya tienes una membresía")
            val id = call.str("MembershipId")?.removeSuffix(".0") ?: Reply.fail(400, "Membresía requerida")
            val type = call.store.table("membershipTypes").firstOrNull { it["MembershipId"].toString().removeSuffix(".0") == id }
                ?: Reply.fail(404, "Membresía no encontrada")
            user.data["membership"] = mutableMapOf<String, Any?>(
                "MembershipId" to call.store.nextId(), "MembershipIdType" to type["MembershipId"], "Name" to type["Name"],
                "TextPrice" to type["TextPrice"], "Price" to type["Price"], "Active" to true, "Token" to token, "DatePurchase" to LocalDate.now().toString(),
                "Address" to (body.entries.firstOrNull { it.key.equals("address", true) }?.value as Map<*, *>?)?.let { it + ("AddressId" to call.store.nextId()) }
            )
            return Reply.ok(mapOf("Title" to "¡Bienvenido!", "Success" to true, "Code" to 0, "Message" to "Membresía activa", "ImageUrl" to "", "Benefits" to emptyList<Any>()))
        }
        post("nspv/v1/Membership") { call -> subscribe(call, upgrade = false) }
        put("nspv/v2/Membership") { call -> subscribe(call, upgrade = true) }
        put("nspv/v2/Client/CancelMembership/{id}") { call ->
            val m = call.user().membership()?.takeIf { it["MembershipId"].toString().removeSuffix(".0") == call.path("id") }
                ?: Reply.fail(404, "Membresía no encontrada")
            m["Active"] = false
            Reply.ok(ok("Renovación suspendida"))
        }
        put("nspv/v2/Membership/Resume") { call ->
            val m = call.user().membership() ?: Reply.fail(404, "Membresía no encontrada")
            if (call.bodyText.isBlank()) Reply.fail(400, "Tarjeta requerida")
            m["Active"] = true
            Reply.ok(ok("Membresía reactivada") + ("DateRenovation" to nextCharge(call.store, m).orEmpty()))
        }

        // ---- Promotions ----
        get("nspv/v2/Promotions") { call ->
            val user = call.user()
            @Suppress("UNCHECKED_CAST")
            val codes = user.data["promoCodes"] as List<String>? ?: emptyList()
            Reply.ok(call.store.table("promotions").filter { it["Code"] == null || it["Code"] in codes })
        }
        post("nspv/v2/Promotions/AddCode") { call ->
            val user = call.user()
            val code = call.str("Code")?.trim().orEmpty()
            if (code.isEmpty()) Reply.fail(400, "Código requerido")
            call.store.table("promotions").firstOrNull { it["Code"] == code } ?: Reply.fail(400, "Código no válido")
            @Suppress("UNCHECKED_CAST")
            val codes = user.data.getOrPut("promoCodes") { mutableListOf<String>() } as MutableList<String>
            if (code in codes) Reply.fail(409, "Código ya registrado")
            codes += code
            Reply.ok(ok("Código agregado"))
        }

        // ---- Suscriptions (Plan Americano, Agua, Recargas) ----
        get("nspv/v1/Suscriptions/RechargeOptions") { call -> call.user(); Reply.ok(call.store.value("rechargeOptions")) }
        get("nspv/v1/Suscriptions/CustomerInfo") { call ->
            val user = call.user()
            Reply.ok(mapOf("CustomerId" to user.id, "CustomerName" to "${user.name} ${user.lastName}".trim(), "Email" to user.email,
                "LadaId" to 52, "LoyaltyAccount" to (user.loyaltyNumber.toLongOrNull() ?: user.id), "Phone" to user.phone, "VendorType" to "Norvaria"))
        }
        fun plans(call: Call) = call.store.table("userPlans").filter { it["UserId"] == call.user().id }
        fun plan(call: Call) = plans(call).firstOrNull { it["PlanClientId"].toString().removeSuffix(".0") == call.path("planId") }
            ?: Reply.fail(404, "Plan no encontrado")
        /** What Suscriptions/Info reads of a contracted plan, from the plan and plan type of its RelPlanTypeId; it ends the type's days after today. */
        fun planInfo(call: Call): Map<String, Any?> {
            val (plan, type) = call.store.table("suscriptionPlans").firstNotNullOfOrNull { plan -> (plan["PlanTypes"] as List<*>).map { it as Map<*, *> }
                .firstOrNull { it["RelPlanTypeId"].toString().removeSuffix(".0") == call.str("RelPlanTypeId") }?.let { plan to it } } ?: Reply.fail(404, "Plan no encontrado")
            val days = (type["AmountDays"] as Double).toInt()
            return mapOf("PlanId" to plan["PlanId"], "Name" to plan["Name"], "PlanTypeId" to type["PlanTypeId"], "PlanTypeName" to type["Name"],
                "PlanTypeAmountDays" to days, "Price" to type["Cost"], "DateStart" to LocalDate.now().format(DATE), "DateEnd" to LocalDate.now().plusDays(days.toLong()).format(DATE),
                "IntervalMinXExchange" to (plan["IntervalMinXExchange"] ?: 0), "ShowRecurringCharge" to true, "FloatPercentageProgress" to 0.0,
                "HasGift" to true, "StatusGift" to 0, "ShowGift" to true)
        }
        /** The recharge option of [list] (RechargeAmounts / RechargeFrequencies) whose [key] the request carries. */
        fun option(call: Call, list: String, key: String): Map<String, Any?> {
            @Suppress("UNCHECKED_CAST")
            val options = call.store.value("rechargeOptions") as Map<String, List<Map<String, Any?>>>
            return options[list].orEmpty().firstOrNull { it[key].toString().removeSuffix(".0") == call.str(key) } ?: Reply.fail(400, "Opción no válida")
        }
        /** The recharge amount and frequency whose ids the request carries; Suscriptions/Info reads them as the Price (the amount's Cost)
         *  and PlanTypeAmountDays (the frequency's Days). */
        fun rechargeChoice(call: Call): Map<String, Any?> {
            val amount = option(call, "RechargeAmounts", "AmountRechargeId")
            val frequency = option(call, "RechargeFrequencies", "FrequencyRechargeId")
            return mapOf("AmountRechargeId" to amount["AmountRechargeId"], "Amount" to amount["Name"], "Price" to amount["Cost"],
                "FrequencyRechargeId" to frequency["FrequencyRechargeId"], "Frequency" to frequency["Name"], "PlanTypeAmountDays" to (frequency["Days"] as Number).toInt())
        }
        /** What Recharge/info and Suscriptions/Info read of a contracted recharge plan: the catalog's recharge plan and its plan type, the
         *  amount and frequency chosen (the next payment the frequency's days after today) and the card; the texts the catalog has nothing
         *  for are empty, the counters and flags a recharge plan has none of are zero / false. */
        fun rechargeInfo(call: Call): Map<String, Any?> {
            val plan = call.store.table("suscriptionPlans").firstOrNull { it["Recharge"] == true } ?: Reply.fail(404, "Plan no encontrado")
            val type = (plan["PlanTypes"] as List<*>).first() as Map<*, *>
            val choice = rechargeChoice(call)
            return choice + mapOf("Name" to plan["Name"], "PlanRechargeId" to plan["PlanId"], "PlanId" to plan["PlanId"], "RelPlanTypeId" to type["RelPlanTypeId"],
                "PlanTypeId" to type["PlanTypeId"], "DateNextPayment" to LocalDate.now().plusDays((choice["PlanTypeAmountDays"] as Int).toLong()).format(DATE),
                "CardNumber" to masked(call.str("CreditCardNumber")), "BrandCard" to call.str("CardBrand"), "ShowRecurringCharge" to true,
                "IntervalMinXExchange" to 0, "FloatPercentageProgress" to 0.0, "HasGift" to false, "StatusGift" to 0, "ShowGift" to false,
                "BrandCardImageUrl" to "", "PlanBenefit" to "", "ImageBackground" to "", "Subtitle" to "", "UrlHowToUse" to "", "BorderColor" to "")
        }
        fun createPlan(call: Call, recharge: Boolean): Reply {
            val user = call.user()
            val body = call.body()
            val token = body.entries.firstOrNull { it.key.contains("token", true) }?.value?.toString()
            if (token.isNullOrBlank()) Reply.fail(400, "Tarjeta no válida")
            val id = call.store.nextId()
            // The card number is kept masked, as the plan's details show it
            val card = body.mapValues { (key, value) -> if (key.contains("CardNumber", true)) masked(value) else value }
            call.store.table("userPlans") += (card + (if (recharge) rechargeInfo(call) else planInfo(call)) + mapOf(
                "UserId" to user.id, "PlanClientId" to id, "PlanRechargeClientId" to id, "Recharge" to recharge,
                "IsRecurringCharge" to (body["RecurringCharge"] ?: true), "History" to mutableListOf<Any?>()
            )).toMutableMap()
            return Reply.ok(mapOf("Success" to true, "Code" to 0, "Title" to "¡Listo!", "Message" to "Plan contratado", "idPlanClient" to id, "HasGiftOrder" to !recharge))
        }
        post("nspv/v4/Suscriptions/CreateSuscriptionPlan") { call -> createPlan(call, recharge = false) }
        post("nspv/v2/Suscriptions/CreateSuscriptionPlan/Recharge") { call -> createPlan(call, recharge = true) }
        get("nspv/v2/Suscriptions/Info/{planId}") { call -> val p = plan(call); Reply.ok(p + ("HasRecurringCharge" to p["IsRecurringCharge"])) }
        get("nspv/v2/Suscriptions/Recharge/info/{planId}") { call ->
            Reply.ok(plan(call).takeIf { it["Recharge"] == true } ?: Reply.fail(404, "Plan no encontrado"))
        }
        get("nspv/v1/Suscriptions/Recharge/Historic/{planId}") { call -> Reply.ok(plan(call)["History"]) }
        fun renewed(p: Map<String, Any?>, on: Boolean) =
            ok(if (on) "${p["Name"]} se renovará automáticamente" else "${p["Name"]} ya no se renovará automáticamente") + mapOf("WalletBalance" to 0.0, "GeneratedWallet" to 0.0, "idPlanClient" to p["PlanClientId"], "HasGiftOrder" to false)
        for ((path, on) in listOf("ActivateRecurringCharge" to true, "RemoveRecurringCharge" to false)) {
            post("nspv/v1/Suscriptions/$path/{planId}") { call -> plan(call).let { p -> p["IsRecurringCharge"] = on; Reply.ok(renewed(p, on)) } }
            post("nspv/v2/Suscriptions/$path/Recharge/{planId}") { call -> plan(call).let { p -> p["IsRecurringCharge"] = on; Reply.ok(renewed(p, on)) } }
        }
        post("nspv/v2/Suscriptions/UpdatePlanInfo/Recharge") { call ->
            val p = plans(call).firstOrNull { it["Recharge"] == true && it["PlanClientId"].toString().removeSuffix(".0") == call.str("PlanRecargaClientId") }
                ?: Reply.fail(404, "Plan no encontrado")
            p += rechargeChoice(call)
            Reply.ok(mapOf("Success" to true, "Code" to 0, "Title" to "¡Listo!", "Message" to "Plan actualizado"))
        }
        for (path in listOf("nspv/v2/Suscriptions/UpdatePaymentInfo", "nspv/v2/Suscriptions/UpdatePaymentInfo/Recharge")) {
            post(path) { call ->
                val id = call.body().entries.firstOrNull { it.key.endsWith("ClientId", true) }?.value  // PlanClientId, or the recharge's PlanRecargaClientId
                val p = plans(call).firstOrNull { it["PlanClientId"].toString() == id.toString() } ?: Reply.fail(404, "Plan no encontrado")
                p["CardNumber"] = masked(call.body().entries.firstOrNull { it.key.contains("Number", true) }?.value)
                Reply.ok(ok("Método de pago actualizado"))
            }
        }
        get("nspv/v1/Suscriptions/DeliveryLocations") { call -> call.user(); Reply.ok(call.store.value("deliveryLocations")) }
        post("nspv/v2/Suscriptions/CreateOrderGift") { call ->
            val user = call.user()
            plans(call).firstOrNull { it["PlanClientId"].toString().removeSuffix(".0") == call.str("planClientId") } ?: Reply.fail(404, "Plan no encontrado")
            @Suppress("UNCHECKED_CAST")
            val locations = (call.store.value("deliveryLocations") as Map<String, Any?>)["DeliveryLocations"] as List<Map<String, Any?>>
            val location = locations.firstOrNull { it["LocationId"].toString().removeSuffix(".0") == call.str("locationDestinationId") &&
                it["LocationIdBranchOffice"].toString().removeSuffix(".0") == call.str("locationOriginId") } ?: Reply.fail(400, "Ubicación no válida")
            call.store.table("giftOrders") += (call.body() + mapOf("UserId" to user.id, "Location" to location["Name"])).toMutableMap()
            Reply.ok(mapOf("Success" to true, "Code" to 0, "Title" to "¡Listo!", "Message" to "Tu regalo te espera en ${location["Name"]}", "ImageUrl" to ""))
        }

        // ---- Kings of Coffee (Reyes) and Royalty ----
        fun points(user: Store.User) = (user.data["kingsPoints"] as Double?) ?: 0.0
        fun wallet(call: Call) = (call.user().data["wallet"] as Double?) ?: (call.store.value("wallet") as Double? ?: 0.0)
        get("nspv/v1/Reyes/Subscribe") { call ->
            val user = call.user()
            Reply.ok((call.store.value("kingsConfig") as Map<*, *>) + ("Subscribed" to (user.data["kings"] == true)))
        }
        post("nspv/v2/Reyes/Subscribe") { call ->
            val user = call.user()
            if (user.data["kings"] == true) Reply.fail(409, "Ya estás inscrito")
            user.data["kings"] = true
            Reply.ok(mapOf("Success" to true, "Code" to 0, "MessageTop" to "¡Bienvenido!", "Title" to "Kings of Coffee", "Message" to "Ya eres parte"))
        }
        post("nspv/v1/Royalty/Subscribe") { call ->
            call.user().data["royalty"] = true
            Reply.ok(mapOf("Success" to true, "Code" to 0, "MessageTop" to "", "Title" to "Royalty", "Message" to "Ya eres parte"))
        }
        get("nspv/v2/Reyes") { call ->
            val user = call.user()
            if (user.data["kings"] != true) Reply.fail(403, "No inscrito")
            @Suppress("UNCHECKED_CAST")
            val movements = user.data.getOrPut("kingsMovements") { mutableListOf<Any?>() } as List<Any?>
            val config = call.store.value("kingsConfig") as Map<*, *>
            val visits = call.store.table("orders").count { it["UserId"] == user.id } // each order placed counts one visit
            Reply.ok(mapOf(
                "MessageGreetings" to "Hola", "Greetings" to "Hola", "CustomerName" to user.name,
                "Points" to "%.0f".format(points(user)), "MessageWalletPoints" to "Monedero disponible",
                "WalletAmount" to wallet(call), "Movements" to movements,
                "UrlTermsAndConditions" to config["UrlTermsAndConditions"], "UrlPrivacy" to config["UrlPrivacy"], "UrlDynamic" to "",
                "BuyPointsAvailable" to (user.data["kingsBuyPoints"] != false),
                "CounterInfo" to mapOf("ShowProgress" to true, "MessageVisit" to "${movements.size} visitas", "MessageProgress" to "$visits de 10 visitas",
                    "ColorProgress" to "#AA0000", "PercentageDrive" to visits * 10, "PercentageFloatDrive" to visits / 10.0)
            ))
        }
        get("nspv/v2/Reyes/BuyPoints") { call ->
            val config = call.store.value("kingsConfig") as Map<*, *>
            Reply.ok(mapOf("MessageWalletPoints" to "Monedero disponible", "Available" to true, "MessageNotAvailable" to "",
                "WalletAmount" to wallet(call), "UrlTermsAndConditions" to config["UrlTermsAndConditions"], "UrlPrivacy" to config["UrlPrivacy"]))
        }
        val pointsPerPeso = 10.0
        post("nspv/v2/Reyes/ValidateWallet") { call ->
            val amount = call.str("wallet")?.toDoubleOrNull() ?: Reply.fail(400, "Monto requerido")
            if (amount <= 0 || amount > wallet(call)) Reply.fail(400, "Saldo insuficiente")
            Reply.ok(mapOf("WalletAmount" to amount, "Points" to amount * pointsPerPeso,
                "MessagePoints" to "%.0f puntos".format(amount * pointsPerPeso), "Message" to "Confirma tu canje"))
        }
        post("nspv/v2/Reyes/BuyPoints") { call ->
            val user = call.user()
            val amount = call.str("Wallet")?.toDoubleOrNull() ?: Reply.fail(400, "Monto requerido")
            if (amount <= 0 || amount > wallet(call)) Reply.fail(400, "Saldo insuficiente")
            val bought = amount * pointsPerPeso
            user.data["wallet"] = wallet(call) - amount
            user.data["kingsPoints"] = points(user) + bought
            @Suppress("UNCHECKED_CAST")
            (user.data.getOrPut("kingsMovements") { mutableListOf<Any?>() } as MutableList<Any?>) += mapOf(
                "DateFormat" to "Hoy", "TypeMovement" to "Compra", "Drive" to "App", "Points" to bought, "PointsFormat" to "+%.0f".format(bought))
            Reply.ok(mapOf("WalletAmount" to user.data["wallet"], "Points" to points(user),
                "MessagePoints" to "%.0f puntos".format(points(user)), "Message" to "¡Canje exitoso!"))
        }
    }
}
