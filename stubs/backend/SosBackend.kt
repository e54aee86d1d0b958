// Stand-in for the hospital SOS backend, which can't be had here: a small HTTP server with the REST
// endpoints the app calls (ApiService), its state in memory, seeded from seed.json. Answers use the
// APIResponse envelope (status, message, data, error). Calls write their Firestore documents
// (sos_calls/{docId}, hospitals/{docId}) through the Firestore stand-in of this process, and the
// FCM data messages a call sends wait in an outbox per device token (see takeMessages).
package backend

import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID

class SosBackend(seed: JsonObject = defaultSeed()) {
    class Employee(
        val id: Long, val name: String, val email: String, var password: String, val phone: String,
        val departmentId: Long, val titleId: Long, var onDuty: Int, var mainOnDuty: Int,
        val inCharge: Int, var isGetNotifications: Int, var fcmToken: String? = null,
    )

    class ScheduleRow(val id: Long, val employeeId: Long, var values: Map<String, String>)

    class Call(
        val renneLorId: Long, val docId: String, val caseId: Long?, val typeId: Long?, val sourceDepartment: Long,
        val targets: List<Long>, val description: String?, val roomId: String?, val startMillis: Long,
        val confirmed: MutableSet<Long> = mutableSetOf(),
    )

    private class HttpError(val status: Int, message: String) : Exception(message)

    private val hospital = seed["hospital"]!!.jsonObject
    private val titles = seed["titles"]!!.jsonArray.map { it.jsonObject }.associateBy { it.long("titleId") }
    private val departments = seed["departments"]!!.jsonArray.map { it.jsonObject }
    private val employees = seed["employees"]!!.jsonArray.map { it.jsonObject }.map {
        Employee(
            it.long("employeeId"), it.str("name"), it.str("email"), it.str("password"), it.str("phoneNumber"),
            it.long("departmentId"), it.long("titleId"), it.int("onDuty"), it.int("mainOnDuty"),
            it.int("inCharge"), it.int("isGetNotifications"),
        )
    }
    private val sosTypes = seed["sosTypes"]!!.jsonArray.map { it.jsonObject }
    private val sosCases = seed["sosCases"]!!.jsonArray.map { it.jsonObject }
    private val schedules = seed["schedules"]!!.jsonArray.map { it.jsonObject }.map { row ->
        val days = row["days"]!!.jsonArray.map { it.jsonPrimitive.int.toString() }
        ScheduleRow(
            row.long("scheduleId"), row.long("employeeId"),
            listOf("startTime", "endTime", "startDate", "endDate").associateWith { row.str(it) } +
                DAYS.zip(days).toMap(),
        )
    }.toMutableList()
    private val settings = seed["settings"]!!.jsonObject
    private val tokens = mutableMapOf<String, Long>()
    private val calls = mutableListOf<Call>()
    private val outbox = mutableMapOf<String, MutableList<Map<String, String>>>()
    private var nextScheduleId = (schedules.maxOfOrNull { it.id } ?: 0) + 1
    private var nextCustomCallId = 900_001L
    private var server: HttpServer? = null

    /** Each request served, as "METHOD path", oldest first (the server's access log). */
    val requestLog: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        firestore().collection("hospitals").document(hospital.str("docId")).set(
            mapOf(
                "name" to hospital.str("name"),
                "enableSOS" to hospital.int("enableSOS"),
                "enableNurse" to hospital.int("enableNurse"),
            )
        )
    }

    /** Starts serving on 127.0.0.1 (port 0 picks a free one); returns the base URL for the app. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext(BASE_PATH) { exchange -> handle(exchange) }
        http.start()
        server = http
        return baseUrl()
    }

    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}$BASE_PATH"

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The FCM data messages sent to this device token since the last call, oldest first. */
    @Synchronized
    fun takeMessages(fcmToken: String): List<Map<String, String>> = outbox.remove(fcmToken).orEmpty()

    /** The FCM token the employee with this e-mail last logged in with. */
    @Synchronized
    fun fcmTokenOf(email: String): String? = employees.firstOrNull { it.email == email }?.fcmToken

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            val path = exchange.requestURI.rawPath.removePrefix(BASE_PATH).trimEnd('/')
            val query = parseForm(exchange.requestURI.rawQuery)
            val raw = exchange.requestBody.readBytes().decodeToString()
            val form = if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseForm(raw) else emptyMap()
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            requestLog.add("${exchange.requestMethod} $path")
            synchronized(this) {
                200 to envelope(200, "OK", route(exchange.requestMethod, path, query, form, raw, token))
            }
        } catch (e: HttpError) {
            e.status to envelope(e.status, e.message, null)
        } catch (e: Exception) {
            400 to envelope(400, e.message ?: "Bad request", null)
        }
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(
        method: String, path: String, query: Map<String, String>, form: Map<String, String>, raw: String, token: String?,
    ): JsonElement = when {
        method == "POST" && path == "employee/login" -> login(form)
        method == "POST" && path == "employee/forgot-password" -> forgotPassword(form["email"])
        method == "GET" && path == "employee/info" -> profileJson(caller(token))
        method == "PUT" && path == "employee/change-password-auth" -> changePassword(caller(token), Json.parseToJsonElement(raw).jsonObject)
        method == "POST" && path == "employee/logout" -> { caller(token); tokens.remove(token); JsonPrimitive("Logged out") }
        method == "GET" && path == "employee" -> { caller(token); list(employees.map { profileJson(it) }) }
        method == "GET" && path == "department" -> { caller(token); list(departments.map { departmentJson(it.long("departmentId"), "departmentId") }) }
        method == "GET" && path == "setting/1" -> settings["1"] ?: throw HttpError(404, "Setting 1 not found")
        method == "GET" && path == "sos-type" -> { caller(token); list(sosTypes) }
        method == "GET" && path == "sos-case" -> { caller(token); sosCasesOf(query["sosTypeId"]?.toLongOrNull()) }
        method == "GET" && path == "schedule" -> { caller(token); list(employees.filter { it.titleId == DOCTOR_TITLE }.map { scheduleJson(it) }) }
        method == "POST" && path == "schedule/create-one" -> { caller(token); updateSchedule(Json.parseToJsonElement(raw).jsonObject) }
        method == "POST" && path == "sos-call/make-call" -> makeCall(caller(token), form)
        method == "POST" && path == "sos-call/make-custom-call" -> makeCustomCall(caller(token), form)
        method == "GET" && path.startsWith("sos-call/make-call/") -> { caller(token); callDetail(path.substringAfterLast('/').toLong()) }
        method == "PUT" && path.startsWith("sos-call/make-call/") -> confirmCall(caller(token), path.substringAfterLast('/').toLong(), form["docId"])
        else -> throw HttpError(404, "No such endpoint: $method $path")
    }

    private fun caller(token: String?): Employee {
        val id = tokens[token ?: throw HttpError(401, "Unauthorized")] ?: throw HttpError(401, "Unauthorized")
        return employees.first { it.id == id }
    }

    private fun login(form: Map<String, String>): JsonElement {
        val employee = employees.firstOrNull { it.email.equals(form["email"]?.trim(), ignoreCase = true) }
        if (employee == null || employee.password != form["password"]) throw HttpError(401, "Incorrect e-mail or password")
        val token = UUID.randomUUID().toString()
        tokens[token] = employee.id
        form["fcmToken"]?.takeIf { it.isNotBlank() }?.let { employee.fcmToken = it }
        return userJson(employee, token)
    }

    private fun forgotPassword(email: String?): JsonElement {
        val employee = employees.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }
            ?: throw HttpError(404, "No account uses this e-mail")
        return JsonPrimitive("Instructions were sent to ${employee.email}")
    }

    private fun changePassword(employee: Employee, body: JsonObject): JsonElement {
        val email = body.strOrNull("email")
        if (email != null && !email.equals(employee.email, ignoreCase = true)) throw HttpError(403, "The e-mail is not this account's")
        if (body.strOrNull("oldPassword") != employee.password) throw HttpError(400, "The current password is incorrect")
        val password = body.strOrNull("password")
        if (password.isNullOrBlank()) throw HttpError(400, "The new password is empty")
        if (password != body.strOrNull("confirmPassword")) throw HttpError(400, "The new passwords do not match")
        employee.password = password
        return userJson(employee, null)
    }

    private fun updateSchedule(body: JsonObject): JsonElement {
        val employee = employees.firstOrNull { it.id == body.longOrNull("employeeId") } ?: throw HttpError(404, "No such employee")
        body.strOrNull("mainOnDuty")?.toIntOrNull()?.let { employee.mainOnDuty = it }
        body.strOrNull("isGetNotifications")?.toIntOrNull()?.let { employee.isGetNotifications = it }
        val fields = listOf("startTime", "endTime", "startDate", "endDate") + DAYS
        val given = fields.mapNotNull { f -> body.strOrNull(f)?.let { f to it } }.toMap()
        val row = when (body["type"]?.jsonPrimitive?.intOrNull) {
            TYPE_NEW -> ScheduleRow(nextScheduleId++, employee.id, fields.associateWith { given[it] ?: "" }).also { schedules.add(it) }
            TYPE_EDIT -> scheduleRow(body, employee).also { it.values = it.values + given }
            TYPE_DELETE -> scheduleRow(body, employee).also { schedules.remove(it) }
            else -> null
        }
        return buildJsonObject {
            put("employeeId", employee.id)
            put("mainOnDuty", employee.mainOnDuty.toString())
            put("isGetNotifications", employee.isGetNotifications.toString())
            body["type"]?.let { put("type", it) }
            row?.let { put("scheduleId", it.id); it.values.forEach { (k, v) -> put(k, v) } }
        }
    }

    private fun scheduleRow(body: JsonObject, employee: Employee): ScheduleRow {
        val id = body.longOrNull("scheduleId")
        return schedules.firstOrNull { it.id == id && it.employeeId == employee.id } ?: throw HttpError(404, "No such schedule row")
    }

    private fun sosCasesOf(typeId: Long?): JsonElement = list(
        sosCases.filter { it.long("sosTypeId") == typeId }.map { case ->
            buildJsonObject {
                put("sosCaseId", case.long("sosCaseId"))
                put("source", case.long("source").toString())
                put("sourceInfo", departmentJson(case.long("source"), "departmentId"))
                put("targetsInfo", JsonArray(case.targets().map { departmentJson(it, "departmentId") }))
                put("description", case.str("description"))
                put("sosTypeInfo", sosTypes.first { it.long("sosTypeId") == typeId })
                put("sosTypeId", typeId)
            }
        }
    )

    private fun makeCall(caller: Employee, form: Map<String, String>): JsonElement {
        val caseId = form["sosCaseId"]?.toLongOrNull() ?: throw HttpError(400, "sosCaseId is required")
        val case = sosCases.firstOrNull { it.long("sosCaseId") == caseId } ?: throw HttpError(404, "No such SOS case")
        val call = Call(
            caseId, newDocId(), caseId, case.long("sosTypeId"), caller.departmentId, case.targets(),
            case.str("description"), form["roomId"]?.takeIf { it.isNotBlank() }, System.currentTimeMillis(),
        )
        return startCall(call, caller)
    }

    private fun makeCustomCall(caller: Employee, form: Map<String, String>): JsonElement {
        val source = form["source"]?.toLongOrNull() ?: caller.departmentId
        val targets = form["targets"].orEmpty().trim('[', ']', ' ').split(',').mapNotNull { it.trim().toLongOrNull() }
        if (targets.isEmpty()) throw HttpError(400, "No target department")
        val call = Call(nextCustomCallId++, newDocId(), null, null, source, targets, form["description"], null, System.currentTimeMillis())
        return startCall(call, caller)
    }

    private fun startCall(call: Call, caller: Employee): JsonElement {
        calls.add(call)
        // The calling department, when it is among the targets, has confirmed its own call.
        val callerTargeted = caller.departmentId in call.targets
        if (callerTargeted) call.confirmed.add(caller.departmentId)
        writeCallDocument(call, caller.takeIf { callerTargeted })
        employees.filter { it.departmentId in call.targets && it.id != caller.id }.forEach { employee ->
            employee.fcmToken?.let { token ->
                outbox.getOrPut(token) { mutableListOf() }.add(mapOf("renneLorId" to call.renneLorId.toString(), "docId" to call.docId))
            }
        }
        return buildJsonObject { put("docId", call.docId); put("renneLorId", call.renneLorId) }
    }

    private fun callDetail(renneLorId: Long): JsonElement {
        val call = calls.lastOrNull { it.renneLorId == renneLorId } ?: throw HttpError(404, "No such call")
        val total = hospital.int("durationSos") * 60
        val elapsed = ((System.currentTimeMillis() - call.startMillis) / 1000).toInt()
        val remaining = (total - elapsed).coerceAtLeast(0)
        val source = departments.first { it.long("departmentId") == call.sourceDepartment }
        return buildJsonObject {
            put("sourceInfo", buildJsonObject { put("departmentId", call.sourceDepartment); put("name", source.str("name")); put("hospitalId", hospital.long("hospitalId")) })
            put("sosTypeInfo", sosTypes.firstOrNull { it.long("sosTypeId") == call.typeId } ?: JsonNull)
            put("sosCaseInfo", buildJsonObject {
                put("sosCaseId", call.renneLorId)
                put("source", call.sourceDepartment.toString())
                put("targets", call.targets.toString())
                put("description", call.description)
                put("sosTypeId", call.typeId)
            })
            put("time", buildJsonObject { put("timeMinutes", remaining / 60.0); put("timeSeconds", remaining); put("startTimeSeconds", elapsed) })
            put("roomId", call.roomId)
        }
    }

    private fun confirmCall(employee: Employee, renneLorId: Long, docId: String?): JsonElement {
        val call = calls.lastOrNull { it.renneLorId == renneLorId && (docId == null || it.docId == docId) } ?: throw HttpError(404, "No such call")
        if (employee.departmentId !in call.targets) throw HttpError(403, "This department was not called")
        call.confirmed.add(employee.departmentId)
        writeCallDocument(call, employee)
        return JsonPrimitive("Confirmed")
    }

    /** Writes sos_calls/{docId} from the call; the confirming employee, if any, is marked too. */
    private fun writeCallDocument(call: Call, confirmedBy: Employee? = null) {
        val document = firestore().collection("sos_calls").document(call.docId)
        val previous = document.get().result.data
        val now = Instant.now().toString()
        val previousCallees = (previous?.get("callees") as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        document.set(
            mapOf(
                "source" to departments.first { it.long("departmentId") == call.sourceDepartment }.str("name"),
                "source_id" to call.sourceDepartment,
                "sos_type" to call.typeId,
                "date" to Instant.ofEpochMilli(call.startMillis).toString(),
                "timestamp" to call.startMillis,
                "room_id" to call.roomId,
                "departments" to call.targets.map { id ->
                    mapOf(
                        "departmentId" to id.toString(),
                        "name" to departments.first { it.long("departmentId") == id }.str("name"),
                        "hospitalId" to hospital.long("hospitalId"),
                        "confirmTime" to if (id == confirmedBy?.departmentId) now else null,
                        "isConfirm" to if (id in call.confirmed) 1 else 0,
                    )
                },
                "callees" to employees.filter { it.departmentId in call.targets && it.onDuty == 1 }.map { e ->
                    val before = previousCallees.firstOrNull { (it["employeeId"] as? Number)?.toLong() == e.id }
                    val confirmed = e.id == confirmedBy?.id || (before?.get("isConfirm") as? Number)?.toInt() == 1
                    mapOf(
                        "employeeId" to e.id, "name" to e.name, "phoneNumber" to e.phone,
                        "confirmTime" to if (e.id == confirmedBy?.id) now else before?.get("confirmTime"),
                        "isConfirm" to if (confirmed) 1 else 0,
                    )
                },
            )
        )
    }

    private fun userJson(e: Employee, token: String?) = buildJsonObject {
        put("employeeId", e.id); put("name", e.name); put("email", e.email); put("departmentId", e.departmentId)
        put("titleId", e.titleId.toString()); put("onDuty", e.onDuty.toLong()); put("inCharge", e.inCharge.toString())
        put("phoneNumber", e.phone); put("departmentName", departmentName(e.departmentId)); put("received", false)
        put("token", token)
    }

    private fun profileJson(e: Employee) = buildJsonObject {
        put("employeeId", e.id); put("name", e.name); put("email", e.email); put("phoneNumber", e.phone)
        put("departmentInfo", buildJsonObject {
            val d = departments.first { it.long("departmentId") == e.departmentId }
            put("departmentId", e.departmentId); put("name", d.str("name")); put("hospitalId", hospital.long("hospitalId")); put("inCharge", d.str("inCharge"))
        })
        put("hospitalInfo", hospitalJson())
        put("adminHospitalInfo", hospital["admin"]!!)
        put("titleInfo", titles[e.titleId]!!)
        put("onDuty", e.onDuty.toString()); put("inCharge", e.inCharge.toLong()); put("mainOnDuty", e.mainOnDuty.toString())
        put("titleDisplay", titles[e.titleId]!!.str("name"))
    }

    private fun hospitalJson() = JsonObject(hospital.filterKeys { it != "admin" })

    /** A department with its on-duty staff, keyed as the model that reads it wants. */
    private fun departmentJson(id: Long, idKey: String) = buildJsonObject {
        val d = departments.first { it.long("departmentId") == id }
        put(idKey, id); put("name", d.str("name")); put("hospitalId", hospital.long("hospitalId"))
        put("inCharge", d.str("inCharge"))
        put("employeeOnDuty", JsonArray(employees.filter { it.departmentId == id && it.onDuty == 1 }.map { profileJson(it) }))
    }

    private fun scheduleJson(e: Employee) = buildJsonObject {
        put("employeeId", e.id); put("name", e.name); put("email", e.email); put("phoneNumber", e.phone)
        put("departmentId", e.departmentId); put("titleInfo", titles[e.titleId]!!); put("inCharge", e.inCharge)
        put("mainOnDuty", e.mainOnDuty); put("isGetNotifications", e.isGetNotifications)
        put("scheduleInfo", buildJsonArray {
            schedules.filter { it.employeeId == e.id }.forEach { row ->
                add(buildJsonObject {
                    put("scheduleId", row.id); put("employeeId", e.id)
                    row.values.forEach { (k, v) -> if (k in DAYS) put(k, v.toIntOrNull() ?: 0) else put(k, v) }
                })
            }
        })
    }

    private fun departmentName(id: Long) = departments.first { it.long("departmentId") == id }.str("name")

    private fun newDocId() = UUID.randomUUID().toString().replace("-", "").take(20)

    private fun JsonObject.targets() = this["targets"]!!.jsonArray.map { it.jsonPrimitive.long }

    companion object {
        const val BASE_PATH = "/api/ecall-sos/"
        private const val DOCTOR_TITLE = 1L
        private const val TYPE_NEW = 1
        private const val TYPE_EDIT = 2
        private const val TYPE_DELETE = 3
        private val DAYS = listOf("everyMonday", "everyTuesday", "everyWednesday", "everyThursday", "everyFriday", "everySaturday", "everySunday")

        fun defaultSeed(): JsonObject =
            Json.parseToJsonElement(SosBackend::class.java.getResource("/backend/seed.json")!!.readText()).jsonObject

        private fun firestore() = FirebaseFirestore.getInstance()

        private fun envelope(status: Int, message: String?, data: JsonElement?) = buildJsonObject {
            put("status", status)
            put("message", message)
            put("data", data ?: JsonNull)
            if (status !in 200..299) put("error", buildJsonObject { put("message", message) })
        }

        private fun list(items: List<JsonElement>) = buildJsonObject { put("data", JsonArray(items)) }

        private fun parseForm(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
                key to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }

        private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.content.orEmpty()
        private fun JsonObject.strOrNull(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        private fun JsonObject.long(key: String) = this[key]!!.jsonPrimitive.long
        private fun JsonObject.longOrNull(key: String) = (this[key] as? JsonPrimitive)?.longOrNull
        private fun JsonObject.int(key: String) = this[key]!!.jsonPrimitive.int
    }
}

/** Runs the backend on its own: `main [port]` (default 8081) serves until the process ends. */
fun main(args: Array<String>) {
    val url = SosBackend().start(args.firstOrNull()?.toInt() ?: 8081)
    println("SOS backend listening at $url")
}
