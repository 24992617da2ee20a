// Stand-in for the servers the app talks to, which can't be reached here: the app's backend (push token,
// position, 5-day and 12-hour forecast), the country lookup (UrlConstant.URL_CHECK_LOCATION), the theme host
// (URL_THEME and the files under its urlRoot), the feedback form (URL_SEND_FEEDBACK) and Google Calendar's events
// insert/delete on the primary calendar (GoogleCalendarHelper.CALENDAR_ROOT_URL), which makes a Meet entry point
// for a conference request. A local HTTP server on
// 127.0.0.1, on a free port; pointAt() sets the app's URL settings to it.
package backend

import android.content.Context
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.helpers.Config
import com.daldania.businesscalendars.calendar.helpers.GoogleCalendarHelper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.simplemobiletools.commons.helpers.BaseConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.util.UUID
import java.util.zip.GZIPInputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the tokens and positions it is sent (by device id, from the request header), answers the country lookup
 * with [country], serves the forecast handed to [putForecast] for the position stored for the asking device,
 * serves the theme list and its files from [themeFolder], and records every feedback GET's query.
 */
class BackendServer(private val themeFolder: File? = null, var country: String = "US") {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val tokens = ConcurrentHashMap<String, String>()
    val positions = ConcurrentHashMap<String, Pair<String, String>>()
    val feedback = CopyOnWriteArrayList<Map<String, String>>()
    /** Calendar events by id, as inserted (with the conference made for them), and the bearer token of each insert. */
    val calendarEvents = ConcurrentHashMap<String, JsonObject>()
    val calendarTokens = CopyOnWriteArrayList<String>()
    private val days = ConcurrentHashMap<Pair<String, String>, String>()
    private val hours = ConcurrentHashMap<Pair<String, String>, String>()

    val url get() = "http://127.0.0.1:${server.address.port}/"

    /** Forecast JSON (ItemWeatherDay and ItemWeatherHours shape) for one position, as the app sends it. */
    fun putForecast(latitude: String, longitude: String, fiveDayJson: String, twelveHourJson: String) {
        days[latitude to longitude] = fiveDayJson
        hours[latitude to longitude] = twelveHourJson
    }

    fun start(): BackendServer {
        server.createContext("/api/token") { ex ->
            val body = JsonParser.parseString(ex.requestBody.reader().readText()).asJsonObject
            tokens[body["device_id"].asString] = body["device_token"].asString
            reply(ex, 200, body.toString())
        }
        server.createContext("/api/position") { ex ->
            val body = JsonParser.parseString(ex.requestBody.reader().readText()).asJsonObject
            positions[deviceId(ex)] = body["latitude"].asString to body["longitude"].asString
            reply(ex, 200, body.toString())
        }
        server.createContext("/api/weather/5day") { ex -> forecast(ex, days) }
        server.createContext("/api/weather/12hours") { ex -> forecast(ex, hours) }
        server.createContext("/pep/gcc") { ex -> reply(ex, 200, country) }
        server.createContext("/themes/") { ex ->
            val name = ex.requestURI.path.removePrefix("/themes/")
            val file = themeFolder?.let { File(it, name) }
            when {
                file == null || !file.isFile -> reply(ex, 404, "no file $name")
                name == "calendar_decor.json" -> {
                    val list = JsonParser.parseString(file.readText()).asJsonObject
                    list.addProperty("urlRoot", url + "themes/")
                    reply(ex, 200, list.toString())
                }
                else -> {
                    ex.responseHeaders.add("Content-Type", URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream")
                    reply(ex, 200, file.readBytes())
                }
            }
        }
        server.createContext("/feedback") { ex ->
            feedback.add((ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            })
            reply(ex, 200, "OK")
        }
        server.createContext("/calendar/v3/calendars/primary/events") { ex ->
            val id = ex.requestURI.path.removePrefix("/calendar/v3/calendars/primary/events").trim('/')
            when {
                ex.requestMethod == "POST" && id.isEmpty() -> {
                    calendarTokens.add(ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: "")
                    val body = if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(ex.requestBody) else ex.requestBody
                    val event = JsonParser.parseString(body.reader().readText()).asJsonObject
                    event.addProperty("id", UUID.randomUUID().toString().replace("-", ""))
                    val request = event.getAsJsonObject("conferenceData")?.getAsJsonObject("createRequest")
                    if (request != null && (ex.requestURI.rawQuery ?: "").contains("conferenceDataVersion=1")) {
                        val code = (1..3).joinToString("-") { n -> (1..(if (n == 2) 4 else 3)).map { ('a'..'z').random() }.joinToString("") }
                        request.add("status", JsonObject().apply { addProperty("statusCode", "success") })
                        event.getAsJsonObject("conferenceData").apply {
                            addProperty("conferenceId", code)
                            add("entryPoints", JsonArray().apply {
                                add(JsonObject().apply {
                                    addProperty("entryPointType", "video")
                                    addProperty("uri", "https://meet.google.com/$code")
                                    addProperty("label", "meet.google.com/$code")
                                })
                            })
                        }
                    }
                    calendarEvents[event["id"].asString] = event
                    ex.responseHeaders.add("Content-Type", "application/json")
                    reply(ex, 200, event.toString())
                }
                ex.requestMethod == "DELETE" && calendarEvents.remove(id) != null -> reply(ex, 204, "")
                else -> reply(ex, 404, "no event $id")
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** Points the app's URL settings at this server. */
    fun pointAt(context: Context) {
        context.getSharedPreferences(BaseConfig.PREFS_KEY, Context.MODE_PRIVATE).edit()
            .putString(ApiWrapper.API_BASE_URL, url + "api/")
            .putString(ApiWrapper.URL_CHECK_LOCATION, url + "pep/gcc")
            .putString(ApiWrapper.URL_THEME, url + "themes/calendar_decor.json")
            .putString(ApiWrapper.URL_SEND_FEEDBACK, url + "feedback?")
            .putString(GoogleCalendarHelper.CALENDAR_ROOT_URL, url)
            .commit()
        Config(context).christmasThemeRoot = url + "themes/"
    }

    private fun deviceId(ex: HttpExchange) =
        JsonParser.parseString(ex.requestHeaders.getFirst("RequestHeader") ?: "{}").asJsonObject["deviceId"]?.asString ?: ""

    private fun forecast(ex: HttpExchange, store: Map<Pair<String, String>, String>) {
        val position = positions[deviceId(ex)]
        val json = position?.let { store[it] }
        when {
            position == null -> reply(ex, 404, "no position for this device")
            json == null -> reply(ex, 404, "no forecast for ${position.first},${position.second}")
            else -> reply(ex, 200, json)
        }
    }

    private fun reply(ex: HttpExchange, code: Int, text: String) = reply(ex, code, text.toByteArray())

    private fun reply(ex: HttpExchange, code: Int, bytes: ByteArray) {
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
