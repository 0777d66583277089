/* Part of the backend stand-in (see Backend.kt): the endpoints of the app's catalog part (catalog versions and
 * tables, venues, menus by venue, unlogged menu, combos, favourites), served from backend/seed-catalog.json.
 * Rows that belong to one venue carry a "driveId" (or "locationGuid") key, matched against the request's venue
 * and left out of the answer. */
package com.quarevio.backend

object CatalogRoutes {
    private val venueKeys = setOf("driveId", "locationGuid", "bundler", "article", "userId")

    private fun Any?.asLong(): Long? = when (this) {
        is Number -> toLong()
        is String -> toLongOrNull()
        else -> null
    }

    /** The rows of [table] whose [key] equals [value] (all rows when key is null), without the stand-in's own keys. */
    private fun Call.rows(table: String, key: String? = null, value: Any? = null): List<Map<String, Any?>> =
        store.table(table).toList()
            .filter { key == null || it[key].toString() == value.toString() || (it[key].asLong() != null && it[key].asLong() == value.asLong()) }
            .map { row -> row.filterKeys { it !in venueKeys } }

    /** A venue id from the path, refused when no venue has it. */
    private fun Call.driveId(name: String = "driveId"): Long {
        val id = path(name).toLongOrNull() ?: Reply.fail(400, "Sucursal no válida")
        if (store.table("venues").none { it["DriveId"].asLong() == id }) Reply.fail(404, "Sucursal no encontrada")
        return id
    }

    private fun Call.locationGuid(): String {
        val guid = path("locationGuid")
        if (store.table("venues").none { it["LocationGuid"] == guid }) Reply.fail(404, "Ubicación no encontrada")
        return guid
    }

    fun register(backend: Backend) = with(backend) {
        // catalog versions: a newer number tells the app to reload its stored catalogs
        get("nspv/v1/Version") { call -> Reply.ok(call.store.value("catalogVersion").asLong() ?: 0L) }
        get("nspv/v2/Version") { call -> Reply.ok(call.store.value("catalogVersionV2").asLong() ?: 0L) }

        // V1 catalogs
        get("nspv/v2/classifications") { call -> Reply.ok(call.rows("classifications")) }
        get("nspv/v1/RecipeType") { call -> Reply.ok(call.rows("recipeTypes")) }
        get("nspv/v2/presentations") { call -> Reply.ok(call.rows("presentations")) }
        get("nspv/v1/flavors") { call -> Reply.ok(call.rows("flavors")) }
        get("nspv/v1/grain") { call -> Reply.ok(call.rows("grains")) }
        get("nspv/v1/milks") { call -> Reply.ok(call.rows("milks")) }
        get("nspv/v1/Toppings") { call -> Reply.ok(call.rows("toppings")) }
        get("nspv/v3/Recipes") { call -> Reply.ok(call.rows("recipes")) }

        // venues (the same list for the catalog and the venue screens)
        get("nspv/v3/Venues") { call -> Reply.ok(call.rows("venues")) }
        get("nspv/v3/Venues/Status") { call -> Reply.ok(call.rows("venues")) }

        // V1 menu of one venue
        get("nspv/v1/pricelist/{driveId}") { call -> Reply.ok(call.rows("priceLists", "driveId", call.driveId())) }
        get("nspv/v1/ToppingsPrice/{driveId}") { call -> Reply.ok(call.rows("toppingPrices", "driveId", call.driveId())) }
        get("nspv/v4/menus/{driveId}") { call -> Reply.ok(call.rows("menus", "driveId", call.driveId())) }
        get("nspv/v1/super/RecommendedProducts/{driveId}") { call ->
            Reply.ok(call.rows("recommendedProducts", "driveId", call.driveId()))
        }
        get("nspv/v1/super/FeatureProducts") { call -> Reply.ok(call.rows("featureProducts")) }
        get("nspv/v2/Combos/{driveId}") { call -> Reply.ok(call.rows("combos", "driveId", call.driveId())) }

        // V2 catalogs and the V2 menu of a restructured venue
        get("nspv/v1/Article") { call -> Reply.ok(call.rows("articles")) }
        get("nspv/v2/Groupers") { call -> Reply.ok(call.rows("groupers")) }
        get("nspv/v2/Modifiers") { call -> Reply.ok(call.rows("modifiers")) }
        get("nspv/v1/ModifierDetail") { call -> Reply.ok(call.rows("modifierDetails")) }
        get("nspv/v1/Presentation") { call -> Reply.ok(call.rows("presentationsV2")) }
        get("nspv/v1/ToppingDetail") { call -> Reply.ok(call.rows("toppingDetails")) }
        get("nspv/v5/menus/{locationGuid}") { call ->
            Reply.ok(call.rows("menusV2", "locationGuid", call.locationGuid()).firstOrNull() ?: Reply.fail(404, "Menú no encontrado"))
        }
        get("nspv/v2/PriceList/{locationGuid}") { call -> Reply.ok(call.rows("pricePresentations", "locationGuid", call.locationGuid())) }
        get("nspv/v1/ExtraPrices/{locationGuid}") { call -> Reply.ok(call.rows("extraPrices", "locationGuid", call.locationGuid())) }

        // menu without login
        get("nspv/v1/Menus/Unlogged/Bundlers") { call -> Reply.ok(call.rows("unloggedMenus")) }
        get("nspv/v1/Menus/Unlogged/Articles/{idBundler}") { call ->
            Reply.ok(call.rows("unloggedArticles", "bundler", call.path("idBundler")))
        }
        get("nspv/v1/Classifications/Super/{idArticle}") { call ->
            Reply.ok(call.rows("articleDetails", "article", call.path("idArticle")).firstOrNull() ?: Reply.fail(404, "Artículo no encontrado"))
        }

        // favourites of the signed-in user
        get("nspv/v1/Favorites") { call ->
            val user = call.user()
            Reply.ok(call.rows("favorites", "userId", user.id))
        }
        delete("nspv/v1/Favorites/{favoriteId}") { call ->
            val user = call.user()
            val id = call.path("favoriteId").toLongOrNull()
            val removed = call.store.table("favorites").removeIf { it["userId"] == user.id && it["FavoriteId"].asLong() == id }
            if (!removed) Reply.fail(404, "Favorito no encontrado")
            Reply.ok(mapOf("Success" to true, "Message" to "Favorito eliminado"))
        }
    }
}

/* ---- Combos, article and plans menu (catalog jobs 6-8): their endpoints, served from backend/seed-combo.json. ---- */
object CatalogComboRoutes {
    private fun Any?.asLong(): Long? = (this as? Number)?.toLong() ?: (this as? String)?.toLongOrNull()

    fun register(backend: Backend) = with(backend) {
        // the recipes of one combo, each with its choices and their prices
        get("nspv/v2/Combos/GetComboRecipes/{comboId}") { call ->
            val id = call.path("comboId").toLongOrNull() ?: Reply.fail(400, "Combo no válido")
            val combo = call.store.table("comboDetails").firstOrNull { it["combo"].asLong() == id } ?: Reply.fail(404, "Combo no encontrado")
            Reply.ok(combo.filterKeys { it != "combo" })
        }
        // the user's plans that can be redeemed: a plan already redeemed by an item of the order is no longer available
        // (served here rather than in MembershipRoutes, whose answer is not the list the app reads)
        post("nspv/v2/Suscriptions/RedeemAvailable") { call ->
            call.user()
            val items = call.body().entries.firstOrNull { it.key.equals("items", true) }?.value as? List<*> ?: emptyList<Any?>()
            val redeemed = items.filterIsInstance<Map<*, *>>().filter { it["RecipeId"].asLong()?.let { id -> id > 0 } == true }.map { it["PlanProductId"].asLong() }
            Reply.ok(call.store.table("redeemPlans").map { plan ->
                val available = plan["PlanId"].asLong() !in redeemed
                plan + mapOf("Available" to available, "Status" to if (available) "Disponible" else "Canjeado hoy",
                    "StatusColor" to if (available) "#2E7D32" else "#9E9E9E")
            })
        }
        // the recipes a plan lets the user redeem
        get("nspv/v2/Suscriptions/GetPlanRecipes/{planId}") { call ->
            call.user()
            val id = call.path("planId").toLongOrNull() ?: Reply.fail(400, "Plan no válido")
            Reply.ok(call.store.table("planRecipes").firstOrNull { it["PlanId"].asLong() == id } ?: Reply.fail(404, "Plan no encontrado"))
        }
    }
}
