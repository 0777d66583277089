/* Part of the backend stand-in (see Backend.kt): the endpoints of the app's cart part (customer balance, delivery
 * info / map, drive availability, delivery types, order validation and sending, tickets, order status / tracking,
 * buzzer). Orders are stored in the "orders" table; each status or tracking poll moves an order one step on. */
package com.quarevio.backend

object CartRoutes {
    /** The status an order goes through, one step a poll. */
    val STATUSES = listOf("Recibida", "EnPreparacion", "Lista", "EnPuntoVenta")

    fun register(backend: Backend) = with(backend) {
        get("nspv/v2/customers") { call -> Reply.ok(customer(call)) }

        get("nspv/v1/Delivery/Info/{driveId}") { call ->
            call.user()
            val drive = call.path("driveId")
            val info = call.store.table("deliveryInfo").firstOrNull { it["DriveId"].asId() == drive }
                ?: Reply.fail(404, "Sin servicio a domicilio")
            Reply.ok(mapOf("MiminumPurchaseAmount" to info["MiminumPurchaseAmount"], "Recipe" to info["Recipe"]))
        }
        get("nspv/v1/Delivery/Map/{driveId}") { call ->
            call.user()
            val drive = call.path("driveId")
            Reply.ok(call.store.table("deliveryMap").filter { it["DriveId"].asId() == drive }
                .map { mapOf("FloorNumber" to it["FloorNumber"], "LocalNumbers" to it["LocalNumbers"]) })
        }
        get("nspv/v1/Schedule/Availability") { call ->
            call.user()
            val drive = call.query("id") ?: Reply.fail(400, "Falta id")
            val closed = call.store.table("closedDrives").any { it["DriveId"].asId() == drive }
            Reply.ok(mapOf("Result" to !closed, "Message" to if (closed) "La sucursal no recibe pedidos" else ""))
        }
        get("nspv/v1/Super/GetDeliveryTypesByDriveId/{driverId}") { call ->
            call.user()
            Reply.ok(call.store.table("deliveryTypes"))
        }

        // Cart V2: the server prices every article and answers the cart back with its totals.
        post("nspv/v1/ticket/ValidateTicket") { call ->
            call.user()
            Reply.ok(priceTicket(call))
        }
        post("nspv/v3/ticket/SaveTicket") { call ->
            val user = call.user()
            val ticket = priceTicket(call)
            val paid = num(ticket["PrepaidAmount"]) + num(ticket["WalletAmount"])
            if (Math.abs(paid - num(ticket["Amount"])) > 0.001) Reply.fail(400, "El pago no cubre el total")
            val order = saveOrder(call, user, ticket, num(ticket["PrepaidAmount"]), num(ticket["WalletAmount"]))
            Reply.ok(orderReply(order))
        }

        // Cart V1: validation with promotions, then the order.
        post("nspv/v2/Promotions/ValidateOrder") { call ->
            call.user()
            val body = call.body()
            val items = (body.ci("Items") as List<*>?).orEmpty()
            if (items.isEmpty()) Reply.fail(400, "La orden no tiene productos")
            val promo = call.query("IdPromoQR").orEmpty()
            val promotions = call.store.table("orderPromotions").filter { promo.isNotEmpty() && it["IdPromoQR"].toString() == promo }
            val drive = (call.query("id") ?: body.ci("DriveId")).asId()
            val priced = items.map { priceLine(call, drive, it as Map<*, *>) }
            val amount = priced.sumOf { line -> num(line["Price"]) + (line["Toppings"] as List<*>).sumOf { num((it as Map<*, *>)["Price"]) } }
            Reply.ok(body + mapOf("Items" to priced, "Amount" to amount, "Promotions" to promotions, "Success" to true))
        }
        post("nspv/v3/orders") { call ->
            val user = call.user()
            val body = call.body()
            if ((body.ci("Items") as List<*>?).isNullOrEmpty()) Reply.fail(400, "La orden no tiene productos")
            val order = saveOrder(call, user, body, num(body.ci("PrepaidAmount")), num(body.ci("WalletAmount")))
            Reply.ok(orderReply(order))
        }

        get("nspv/v1/OrderStatus/{orderId}") { call ->
            call.user()
            val order = order(call, call.path("orderId"))
            val status = order["Status"].toString()
            if (status != "Cancelada") {
                val next = STATUSES.indexOf(status) + 1
                if (next < STATUSES.size) order["Status"] = STATUSES[next]
            }
            Reply.ok(mapOf("BillingCode" to order["BillingCode"], "CurrentStatus" to status,
                "DriveId" to order["DriveId"], "DriveName" to order["DriveName"], "OrderId" to order["OrderId"]))
        }
        post("nspv/v1/Order/Tracking") { call ->
            call.user()
            val order = order(call, call.str("OrderId").orEmpty())
            val polls = (order["TrackingPolls"] as Int? ?: 0) + 1
            order["TrackingPolls"] = polls
            val close = polls >= 2
            if (close) order["Status"] = "EnPuntoVenta"
            Reply.ok(mapOf("OrderId" to order["OrderId"], "DriveId" to order["DriveId"], "IsClose" to close,
                "IsSuccess" to true, "CurrentUserLocation" to call.body().ci("CurrentUserLocation"),
                "DistanceText" to if (close) "0 m" else "1 km", "DurationText" to if (close) "0 min" else "5 min",
                "MessageClient" to if (close) "Ya llegaste" else "Vas en camino"))
        }
        post("nspv/v1/Buzzer") { call ->
            call.user()
            val order = order(call, call.str("Order").orEmpty())
            val presses = (order["Buzzer"] as Int? ?: 0) + 1
            if (presses > 3) Reply.fail(400, "Ya avisaste tres veces")
            order["Buzzer"] = presses
            Reply.ok(mapOf("Status" to 1, "Message" to "Avisamos a la sucursal que llegaste"))
        }
        post("nspv/v1/Favorites") { call ->
            val user = call.user()
            val body = call.body()
            val name = body.ci("FavoriteName")?.toString().orEmpty()
            if (name.isBlank() || name.length >= 50) Reply.fail(400, "Nombre no válido")
            val favorite = body.toMutableMap().apply { put("FavoriteId", call.store.nextId()); put("userId", user.id) }
            call.store.table("favorites") += favorite
            Reply.ok(mapOf("Success" to true, "Message" to "Favorito guardado", "FavoriteId" to favorite["FavoriteId"]))
        }
    }

    /** The customer reply: the seed's defaults with the user's balances and membership (as MembershipRoutes stores it). */
    fun customer(call: Call): Map<String, Any?> {
        val user = call.user()
        @Suppress("UNCHECKED_CAST")
        val defaults = (call.store.value("customerDefaults") as Map<String, Any?>?).orEmpty()
        return defaults + mapOf(
            "Nombre" to user.name, "idCliente" to user.id, "idCuentaLealtad" to user.id, "HasMembership" to (user.data["membership"] != null),
            "SaldoPrepago" to (user.data["SaldoPrepago"] ?: defaults["SaldoPrepago"]),
            "SaldoMonedero" to (user.data["SaldoMonedero"] ?: defaults["SaldoMonedero"]),
        )
    }

    /** A V1 order line priced from the venue's price lists: the recipe (a combo at its combo price, the delivery at its
     *  recipe's) and each topping, times the line's quantity; the app takes these as line totals. */
    private fun priceLine(call: Call, drive: String, item: Map<*, *>): Map<*, *> {
        fun row(table: String, key: String, id: Any?) = call.store.table(table).firstOrNull { it["driveId"].asId() == drive && it[key].asId() == id.asId() }
        val recipe = item.ci("RecipeId")
        val delivery = call.store.table("deliveryInfo").firstOrNull { it["DriveId"].asId() == drive }?.get("Recipe") as Map<*, *>?
        val price = (if (item.ci("IsCombo") == true) row("combos", "idRecipeCombo", recipe)?.get("PriceCombo") else row("priceLists", "RecipeId", recipe)?.get("Price"))
            ?: delivery?.takeIf { it["RecipeId"].asId() == recipe.asId() }?.get("Price") ?: Reply.fail(400, "Artículo no disponible")
        val quantity = num(item.ci("Quantity"))
        val toppings = (item.ci("Toppings") as List<*>?).orEmpty().map { t ->
            val topping = t as Map<*, *>
            val unit = row("toppingPrices", "InventoryItemId", topping.ci("ToppingId"))?.get("Price") ?: Reply.fail(400, "Topping no disponible")
            topping + mapOf("Price" to num(unit) * num(topping.ci("Quantity")) * quantity)
        }
        return item + mapOf("Price" to num(price) * quantity, "Toppings" to toppings)
    }

    /** The posted V2 cart with each article priced from the venue's presentation and extra prices (the catalog's V2 price
     *  lists; ticketPrices for a venue without them), the totals summed and the venue's currency (its V2 menu's). */
    private fun priceTicket(call: Call): Map<String, Any?> {
        val body = call.body()
        val items = (body.ci("Items") as List<*>?).orEmpty().map { it as Map<*, *> }
        if (items.isEmpty()) Reply.fail(400, "El ticket no tiene artículos")
        val guid = body.ci("GuidSucursal")?.toString()
        fun price(table: String, key: String, id: Any?) = call.store.table(table)
            .firstOrNull { (table == "ticketPrices" || it["locationGuid"] == guid) && it[key].asId() == id.asId() }?.let { num(it["Price"]) }
        var total = 0.0
        val priced = items.map { item ->
            val presentation = item.ci("PresentationId")
            val price = price("pricePresentations", "PresentationId", presentation) ?: price("ticketPrices", "PresentationId", presentation)
                ?: Reply.fail(400, "Artículo no disponible")
            val modifiers = (item.ci("ModifiersDetails") as List<*>?).orEmpty().sumOf { m ->
                price("extraPrices", "IdDetModifier", (m as Map<*, *>).ci("ModifierDetailId")) ?: Reply.fail(400, "Modificador no disponible")
            }
            // Each topping beyond its presentation's free ones is charged
            val toppings = (item.ci("Toppings") as List<*>?).orEmpty().sumOf { t ->
                val id = (t as Map<*, *>).ci("PresentationId")
                val free = call.store.table("toppingDetails").firstOrNull { it["PresentationToppingId"].asId() == id.asId() }?.let { num(it["MaximumFree"]) } ?: 0.0
                (price("extraPrices", "IdPresentationTopping", id) ?: Reply.fail(400, "Topping no disponible")) * maxOf(0.0, num(t.ci("Quantity")) - free)
            }
            val quantity = num(item.ci("Quantity"))
            if (quantity < 1) Reply.fail(400, "Cantidad no válida")
            val line = (price + modifiers + toppings) * quantity
            total += line
            item + mapOf("Price" to price, "TotalPrice" to line)
        }
        val tax = Math.round(total * 0.16 / 1.16 * 100) / 100.0
        val currency = call.store.table("menusV2").firstOrNull { it["locationGuid"] == guid }?.get("CurrencyCode") ?: body.ci("CurrencyCode")
        return body + mapOf("Items" to priced, "Amount" to total, "AmountNoTax" to total - tax, "Tax" to tax,
            "Success" to true, "Promotions" to (body.ci("Promotions") ?: emptyList<Any>()), "CurrencyCode" to currency)
    }

    private fun saveOrder(call: Call, user: Store.User, order: Map<String, Any?>, prepaid: Double, wallet: Double): MutableMap<String, Any?> {
        val customer = customer(call)
        if (prepaid > num(customer["SaldoPrepago"]) + 0.001 || wallet > num(customer["SaldoMonedero"]) + 0.001)
            Reply.fail(400, "Saldo insuficiente")
        user.data["SaldoPrepago"] = num(customer["SaldoPrepago"]) - prepaid
        user.data["SaldoMonedero"] = num(customer["SaldoMonedero"]) - wallet
        val id = call.store.nextId()
        val stored = order.toMutableMap().apply {
            put("OrderId", id.toInt()); put("BillingCode", (id % 10000).toInt()); put("UserId", user.id)
            put("Status", STATUSES.first())
        }
        call.store.table("orders") += stored
        return stored
    }

    private fun orderReply(order: Map<String, Any?>) = mapOf(
        "BillingCode" to order["BillingCode"], "Message" to "Pedido recibido", "NoSynchronizePOS" to false,
        "OrderId" to order["OrderId"], "SaldoGenerado" to 0.0, "ShareLocation" to (order.ci("ShareLocation") == true),
        "StatusCode" to 200, "Success" to true,
    )

    private fun order(call: Call, id: String): MutableMap<String, Any?> {
        val user = call.user()
        return call.store.table("orders").firstOrNull { it["OrderId"].asId() == id && it["UserId"] == user.id }
            ?: Reply.fail(404, "Pedido no encontrado")
    }

    private fun Map<*, *>.ci(key: String): Any? = entries.firstOrNull { it.key.toString().equals(key, ignoreCase = true) }?.value
    private fun Any?.asId(): String = when (this) {
        is Double -> toLong().toString()
        is Number -> toLong().toString()
        else -> toString()
    }
    private fun num(value: Any?): Double = (value as? Number)?.toDouble() ?: value?.toString()?.toDoubleOrNull() ?: 0.0
}
