// Stand-in for the ad SDK's own server (an ad service, not rebuilt): answers the SDK's calls on
// 127.0.0.1 with what the SDK parses. sdk/config gives the app's configuration when the request
// carries an asset key; sdk/request/ad answers with the ads the caller put in the inventory for
// that ad unit, or with none (no fill); log/*, consent and tracking calls are recorded; creatives
// under /creative/ are plain solid PNG images made here.
package com.zenvovel.ads.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID
import javax.imageio.ImageIO

object AdServer {

    class Call(val path: String, val body: String)

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    /** The ads served per ad unit, as `sdk/request/ad` gives them. */
    val inventory: MutableMap<String, List<JsonObject>> = Collections.synchronizedMap(mutableMapOf())

    val calls: MutableList<Call> = Collections.synchronizedList(mutableListOf())

    /** Starts the server and points the SDK at it (the setting `zenvovel.ads.baseUrl`). */
    fun start(): AdServer {
        System.setProperty("zenvovel.ads.baseUrl", baseUrl)
        return this
    }

    fun reset() {
        inventory.clear()
        calls.clear()
    }

    fun calls(path: String) = synchronized(calls) { calls.filter { it.path == path } }

    /** An image ad whose creative this server serves. */
    fun imageAd(cacheable: Boolean = false, refreshTime: Long? = null) = JsonObject().apply {
        addProperty("requestId", UUID.randomUUID().toString())
        addProperty("format", "image")
        addProperty("url", "${baseUrl}creative/${UUID.randomUUID()}.png")
        addProperty("cacheable", cacheable)
        refreshTime?.let { addProperty("refreshTime", it) }
        addProperty("impressionUrl", "${baseUrl}track/impression")
        addProperty("clickUrl", "${baseUrl}track/click")
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val body = exchange.requestBody.readBytes().decodeToString()
        calls += Call(path, body)
        when {
            path.startsWith("creative/") -> reply(exchange, "image/png", png())
            path == "sdk/config" -> reply(exchange, config(JsonParser.parseString(body).asJsonObject))
            path == "sdk/request/ad" -> reply(exchange, ads(JsonParser.parseString(body).asJsonObject))
            else -> reply(exchange, JsonObject().apply { addProperty("success", true) })
        }
    }

    private fun config(request: JsonObject) = JsonObject().apply {
        if (request.get("assetKey")?.asString.isNullOrEmpty()) {
            addProperty("success", false)
            add("error", JsonObject().apply { addProperty("description", "Unknown asset key") })
        } else {
            addProperty("success", true)
            add("result", JsonObject().apply {
                addProperty("appId", request.getAsJsonObject("app")?.get("appId")?.asString)
                add("networks", JsonArray())
            })
        }
    }

    private fun ads(request: JsonObject) = JsonObject().apply {
        val requestId = UUID.randomUUID().toString()
        addProperty("success", true)
        add("result", JsonObject().apply {
            add("ads", JsonArray().apply {
                inventory[request.get("adUnitId").asString].orEmpty().forEach { add(it) }
            })
            addProperty("requestId", requestId)
            addProperty("failUrl", "${baseUrl}track/fail")
        })
    }

    private fun png(): ByteArray {
        val image = BufferedImage(320, 50, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = java.awt.Color(0x33, 0x66, 0xCC)
        graphics.fillRect(0, 0, 320, 50)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun reply(exchange: HttpExchange, json: JsonObject) =
        reply(exchange, "application/json", json.toString().encodeToByteArray())

    private fun reply(exchange: HttpExchange, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
