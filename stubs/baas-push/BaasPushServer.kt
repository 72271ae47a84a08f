/*
 * Stand-in for the bank's push service ("BaaS" API, `push/status`), to which the app reports that a push
 * was shown (StatusNotificationWorker); the real service can't be had here. A small HTTP server on this
 * machine's loopback address that keeps each report and answers in the API's shape (`status`, `message`),
 * refusing a report without its sending id. Tests start it with `BaasPushServer().start()` and point the
 * app's setting `AppConfig.baasURL` at its `url`.
 */
package baaspush

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class BaasPushServer : Closeable {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The sending ids reported as shown. */
    val shown = CopyOnWriteArrayList<String>()

    val url get() = "http://${http.address.hostString}:${http.address.port}/"

    fun start(): BaasPushServer {
        http.createContext("/push/status") { exchange ->
            val body = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString().ifBlank { "{}" }).asJsonObject
            val id = body["sending_id"]?.asString.orEmpty()
            val ok = id.isNotBlank() && body["is_shown"]?.asBoolean == true
            if (ok) shown += id
            val answer = JsonObject().apply {
                addProperty("status", if (ok) "success" else "error")
                addProperty("message", if (ok) "" else "sending_id is required")
            }.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (ok) 200 else 400, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        http.start()
        return this
    }

    override fun close() = http.stop(0)
}
