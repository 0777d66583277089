/*
 * Part of the backend stand-in (see Backend.kt): the in-memory store. Users and their tokens are typed;
 * everything else lives in named tables of JSON-like maps, seeded from backend/seed-<part>.json (one file a part).
 */
package com.quarevio.backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class Store(seed: Map<String, Any?>) {
    data class User(
        val id: Long,
        var email: String,
        var phone: String,
        var password: String,
        var name: String = "",
        var lastName: String = "",
        var loyaltyNumber: String = "",
        var twoStep: Boolean = false,
        val data: MutableMap<String, Any?> = mutableMapOf(),
    )

    private val ids = AtomicLong(1000)
    val users = java.util.concurrent.CopyOnWriteArrayList<User>()
    private val tokens = ConcurrentHashMap<String, Long>()
    /** Seed data and stored records, by table name. */
    val tables = ConcurrentHashMap<String, MutableList<MutableMap<String, Any?>>>()
    /** Single values (config, versions...) by key. */
    val values = ConcurrentHashMap<String, Any?>()

    init {
        @Suppress("UNCHECKED_CAST")
        for ((key, value) in seed) when (value) {
            is List<*> -> if (value.any { it !is Map<*, *> }) values[key] = value else tables[key] = value.map { (it as Map<String, Any?>).toMutableMap() }.toMutableList()
            else -> values[key] = value
        }
        @Suppress("UNCHECKED_CAST")
        (seed["users"] as List<Map<String, Any?>>?)?.forEach {
            users += User(nextId(), it["email"].toString(), it["phone"].toString(), it["password"].toString(),
                it["name"]?.toString().orEmpty(), it["lastName"]?.toString().orEmpty(),
                it["loyaltyNumber"]?.toString().orEmpty(), it["twoStep"] == true)
        }
    }

    fun nextId(): Long = ids.incrementAndGet()
    fun table(name: String): MutableList<MutableMap<String, Any?>> = tables.getOrPut(name) { java.util.Collections.synchronizedList(mutableListOf()) }
    fun value(name: String): Any? = values[name]

    fun issueToken(user: User): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = user.id }
    fun revoke(token: String?) { token?.let { tokens.remove(it) } }
    fun userByToken(token: String?): User? = token?.let { tokens[it] }?.let { id -> users.firstOrNull { it.id == id } }

    /** Finds a user by e-mail, phone or loyalty number. */
    fun findUser(login: String): User? = users.firstOrNull {
        it.email.equals(login, ignoreCase = true) || it.phone == login || (it.loyaltyNumber.isNotEmpty() && it.loyaltyNumber == login)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun seeded(): Store {
            val seed = mutableMapOf<String, Any?>()
            for (part in listOf("start", "account", "catalog", "combo", "cart", "home", "membership", "payment")) {
                val text = Store::class.java.getResourceAsStream("/backend/seed-$part.json")?.bufferedReader()?.readText() ?: continue
                seed += Backend.gson.fromJson(text, Map::class.java) as Map<String, Any?>
            }
            return Store(seed)
        }
    }
}
