package live.playerpro.player.dlna

/** One HTTP request to a renderer: GET, or POST when a body is set (see requestLoop). */
class SoapRequest {
    var headers: Map<*, *> = emptyMap<String, String>()
    var body: String = ""

    fun header(headers: Map<*, *>): SoapRequest {
        this.headers = headers
        return this
    }

    fun post(body: String): SoapRequest {
        this.body = body
        return this
    }

    suspend fun get(url: String): Response = requestLoop(url, this)
}
