/*
 * Backend stand-in (not the real server): an OkHttp MockWebServer whose dispatcher routes each request of
 * data/network/QuarevioApi.kt to the part that serves it, against an in-memory Store seeded from
 * backend/seed-<part>.json. It does the real work on the request: users sign up and log in with a password,
 * the token handed out must come back as "Authorization: Token ...", carts, orders and the rest are
 * stored and read back. Each part of the app adds its routes in its own *Routes.kt file beside this one.
 */
package com.quarevio.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class Backend : Dispatcher() {
    val store = Store.seeded()
    private val server = MockWebServer().apply { dispatcher = this@Backend }
    private val routes = mutableListOf<Route>()
    /** Every request served, for tests that check what the app sent. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<Call>()

    init {
        // one line a part
        StartRoutes.register(this)
        AccountRoutes.register(this)
        CatalogRoutes.register(this)
        CatalogComboRoutes.register(this)
        CartRoutes.register(this)
        HomeRoutes.register(this)
        MembershipRoutes.register(this)
        PaymentRoutes.register(this)
    }

    /** Starts on 127.0.0.1 and points the app at it (the `quarevio.api.url` setting that NetworkModule reads). */
    fun start(): Backend {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty(API_URL_SETTING, server.url("/").toString())
        return this
    }

    private var stopped = false

    /** MockWebServer.shutdown() calls its dispatcher's shutdown() (this one) again: the second call returns. */
    override fun shutdown() {
        if (stopped) return
        stopped = true
        System.clearProperty(API_URL_SETTING)
        server.shutdown()
    }

    /** `path` is relative to the server root without the leading slash, e.g. "nspv/v2/Config"; `{x}` matches one segment. */
    fun route(method: String, path: String, handler: (Call) -> Reply) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }
    fun get(path: String, handler: (Call) -> Reply) = route("GET", path, handler)
    fun post(path: String, handler: (Call) -> Reply) = route("POST", path, handler)
    fun put(path: String, handler: (Call) -> Reply) = route("PUT", path, handler)
    fun delete(path: String, handler: (Call) -> Reply) = route("DELETE", path, handler)
    /** Answers before the parts' routes: for a test that needs another reply than the stand-in's. */
    fun routeFirst(method: String, path: String, handler: (Call) -> Reply) {
        routes.add(0, Route(method, path.trim('/').split('/'), handler))
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        for (route in routes) {
            if (route.method != request.method) continue
            val params = route.match(segments) ?: continue
            val call = Call(this, request, params)
            requests += call
            val reply = try {
                route.handler(call)
            } catch (e: Reply.Failure) {
                e.reply
            }
            return reply.toResponse()
        }
        return Reply.error(404, "No route for ${request.method} ${url.encodedPath}").toResponse()
    }

    class Route(val method: String, private val pattern: List<String>, val handler: (Call) -> Reply) {
        fun match(segments: List<String>): Map<String, String>? {
            if (segments.size != pattern.size) return null
            val params = mutableMapOf<String, String>()
            for ((p, s) in pattern.zip(segments)) {
                if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = s
                else if (!p.equals(s, ignoreCase = true)) return null
            }
            return params
        }
    }

    companion object {
        const val API_URL_SETTING = "quarevio.api.url"
        val gson: Gson = GsonBuilder().serializeNulls().create()
    }
}

/** One request as the handlers see it. */
class Call(val backend: Backend, val request: RecordedRequest, val pathParams: Map<String, String>) {
    val store get() = backend.store
    val method: String = request.method ?: "GET"
    val path: String = request.requestUrl!!.encodedPath
    val bodyText: String = request.body.readUtf8()

    fun path(name: String): String = pathParams[name] ?: throw Reply.Failure(Reply.error(400, "Missing $name"))
    fun query(name: String): String? =
        request.requestUrl!!.queryParameterNames.firstOrNull { it.equals(name, ignoreCase = true) }
            ?.let { request.requestUrl!!.queryParameter(it) }
    fun header(name: String): String? = request.getHeader(name)

    /** The JSON body as a map (Gson: numbers are Doubles). */
    @Suppress("UNCHECKED_CAST")
    fun body(): Map<String, Any?> =
        if (bodyText.isBlank()) emptyMap() else (Backend.gson.fromJson(bodyText, Map::class.java) as Map<String, Any?>? ?: emptyMap())
    fun bodyList(): List<Any?> = if (bodyText.isBlank()) emptyList() else Backend.gson.fromJson(bodyText, List::class.java)
    fun str(name: String): String? = body().entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.let {
        if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString()
    }

    /** The token of "Authorization: Token <token>", or null. */
    val token: String? get() = header("Authorization")?.removePrefix("Token")?.trim()?.takeIf { it.isNotEmpty() }
    /** The signed-in user; a call without a valid token ends in 401. */
    fun user(): Store.User = store.userByToken(token) ?: throw Reply.Failure(Reply.error(401, "Sesión no válida"))
}

/** What a handler answers: a status and a JSON body. */
class Reply(val code: Int, val body: Any?) {
    class Failure(val reply: Reply) : RuntimeException(reply.body.toString())

    fun toResponse(): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(if (body is String && (body.startsWith("{") || body.startsWith("["))) body else Backend.gson.toJson(body))

    companion object {
        fun ok(body: Any?) = Reply(200, body)
        /** The server's error body: ResponseError / unnamed.ErrorMessage fields. */
        fun error(code: Int, message: String, title: String = "Error") =
            Reply(code, mapOf("Message" to message, "Mensaje" to message, "Title" to title, "Success" to false, "ImageUrl" to ""))
        fun fail(code: Int, message: String): Nothing = throw Failure(error(code, message))
    }
}
