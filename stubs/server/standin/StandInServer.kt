/*
 * Stand-in for the servers the app names (the show API, the admin API with update-show.php and the
 * logs upload, the show-call polling, the media files and the WebSocket time server), none of which
 * can be reached from here, nor the SNTP server TrueTime asks. One MockWebServer on 127.0.0.1 whose
 * dispatcher computes every answer from the data files in stubs/server/data, and an SNTP responder
 * on a UDP port beside it; start() points the app's server settings (sky.* system properties) and
 * the database seed at them. Used by the tests and the README's start command.
 */
package standin

import com.google.gson.JsonParser
import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.apache.commons.net.ntp.NtpV3Impl
import org.apache.commons.net.ntp.NtpV3Packet
import org.apache.commons.net.ntp.TimeStamp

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
    /** How far the SNTP responder's clock runs ahead of this machine's, in ms. */
    @Volatile
    var sntpAhead = 0L

    @Synchronized
    fun start(): StandInServer {
        if (base.isEmpty()) {
            server.dispatcher = this
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            thread(isDaemon = true) { answerSntp() }
            base = server.url("/").toString()
            mapOf(
                "sky.api" to base, "sky.admin" to base, "sky.logs" to "${base}${ADMIN}upload-app-logs2.php",
                "sky.ws" to "${base.replace("http", "ws")}ws", "sky.smpte" to "${base}media/90_min_smpte.aac",
                "sky.poll" to "${base}${ADMIN}get-show.php?showid=", "sky.database.seed" to File(data, "database.json").path,
                "sky.ntp" to "127.0.0.1:${sntp.localPort}"
            ).forEach { (key, value) -> System.setProperty(key, value) }
        }
        return this
    }

    private val sntp = DatagramSocket(0, InetAddress.getByName("127.0.0.1"))

    /** Answers each SNTP request with this machine's clock as a stratum-1 server. */
    private fun answerSntp() {
        while (true) {
            val packet = DatagramPacket(ByteArray(48), 48)
            sntp.receive(packet)
            val request = NtpV3Impl().apply { datagramPacket = packet }
            val now = TimeStamp.getNtpTime(System.currentTimeMillis() + sntpAhead)
            val reply = NtpV3Impl().apply {
                mode = NtpV3Packet.MODE_SERVER
                version = NtpV3Packet.VERSION_3
                stratum = 1
                setReferenceTime(now)
                originateTimeStamp = request.transmitTimeStamp
                receiveTimeStamp = now
                setTransmitTime(now)
            }
            sntp.send(reply.datagramPacket.apply { socketAddress = packet.socketAddress })
        }
    }

    // New connections are dropped at once, kept-alive ones after the request, as a lost network does.
    override fun peek(): MockResponse =
        if (offline) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) else super.peek()

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (offline) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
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
