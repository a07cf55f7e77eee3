/*
 * Stand-in for the servers the app names (the show API, the admin API with update-show.php and the
 * logs upload, the show-call polling, the media files and the WebSocket time server), none of which
 * can be reached from here. One MockWebServer on 127.0.0.1 whose dispatcher computes every answer
 * from the data files in stubs/server/data; start() points the app's server settings (sky.* system
 * properties) and the database seed at it. Used by the tests and the README's start command.
 */
package standin

import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer

object StandInServer : Dispatcher() {
    private const val ADMIN = "hotshotapis/cobraregistration/"
    private val data = File("stubs/server/data")
    private val server = MockWebServer()
    private var base = ""

    /** The latest call each show's controller posted to update-show.php, by upper-cased code. */
    val calls = ConcurrentHashMap<String, String>()
    /** Every recorded post: path and body (listen, download and feedback reports, log uploads). */
    val posts = CopyOnWriteArrayList<Pair<String, String>>()
    /** While true every request fails as a dropped connection does. */
    @Volatile
    var offline = false

    @Synchronized
    fun start(): StandInServer {
        if (base.isEmpty()) {
            server.dispatcher = this
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            base = server.url("/").toString()
            mapOf(
                "sky.api" to base, "sky.admin" to base, "sky.logs" to "${base}${ADMIN}upload-app-logs2.php",
                "sky.ws" to "${base.replace("http", "ws")}ws", "sky.smpte" to "${base}media/90_min_smpte.aac",
                "sky.poll" to "${base}${ADMIN}get-show.php?showid=", "sky.database.seed" to File(data, "database.json").path
            ).forEach { (key, value) -> System.setProperty(key, value) }
        }
        return this
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (offline) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/")
        return when {
            request.method == "GET" && path.startsWith("shows/") -> show(path.removePrefix("shows/"))
            request.method == "POST" && path.startsWith("shows/") -> record(path, request.body.readUtf8())
            path == "${ADMIN}update-show.php" -> {
                calls[url.queryParameter("showid")!!.uppercase()] = url.queryParameter("jsonData")!!
                record(path, url.query!!)
            }
            path == "${ADMIN}get-show.php" ->
                calls[url.queryParameter("showid")!!.uppercase()]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            path == "${ADMIN}upload-app-logs2.php" -> record(path, request.body.readUtf8())
            path.startsWith("media/") -> media(File(data, path))
            path == "ws" -> MockResponse().withWebSocketUpgrade(TimeStamps())
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun show(code: String): MockResponse {
        val show = JsonParser.parseString(File(data, "shows.json").readText()).asJsonArray
            .firstOrNull { it.asJsonObject["show_code"].asString.equals(code, ignoreCase = true) }
            ?: return MockResponse().setResponseCode(404).setBody("{\"error\":\"show not found\"}")
        return MockResponse().setHeader("Content-Type", "application/json").setBody(show.toString().replace("{base}", base))
    }

    private fun record(path: String, body: String): MockResponse {
        posts.add(path to body)
        return MockResponse().setHeader("Content-Type", "application/json").setBody("{\"status\":\"ok\"}")
    }

    private fun media(file: File): MockResponse {
        if (!file.isFile) return MockResponse().setResponseCode(404)
        val type = mapOf("mp3" to "audio/mpeg", "aac" to "audio/aac", "png" to "image/png", "mp4" to "video/mp4")[file.extension]
        return MockResponse().setHeader("Content-Type", type ?: "application/octet-stream").setBody(Buffer().write(file.readBytes()))
    }

    /** On the text "timestamp" sends {"timestamp": <server ms>} every 200 ms until the socket closes. */
    private class TimeStamps : WebSocketListener() {
        private val ticker = Executors.newSingleThreadScheduledExecutor()

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (text == "timestamp") ticker.scheduleAtFixedRate({
                webSocket.send("{\"timestamp\": ${System.currentTimeMillis()}}")
            }, 0, 200, TimeUnit.MILLISECONDS)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            ticker.shutdownNow()
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            ticker.shutdownNow()
        }
    }
}
