/*
 * Stand-in for the LMS JSON API (".../new_api/json/<path>") that MegaCampus talks to; the real backend
 * can't be had here. A small HTTP server on this machine's loopback address (the JDK's HttpServer)
 * answering each endpoint the app calls from lms-data.json beside it. It checks passwords and tokens
 * (access tokens live an hour, refresh tokens 30 days, both rotated by `refresh`), computes each answer
 * from the request (date range, page, ids, search term) and keeps what is written while it runs:
 * messages, contact data, avatars, passwords changed with the e-mailed code, reports and requests.
 * Errors come in the API's own shapes: `error_code` for `authorization`, `{isError, code, errorMsg}`
 * with HTTP 401/403/400 elsewhere. Tests start it with `LmsServer().start()`; `main` runs it alone.
 */
package lmsserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * All state is in memory: the data file is read once when the server is built, and each later
 * change lives only as long as this object.
 */
class LmsServer(dataFile: File = File("stubs/lms-server/lms-data.json")) : Closeable {

    /**
     * Carries an HTTP status together with an answer of the common shape; fail() creates these and
     * serve() turns them into the response.
     */
    private class ApiError(val status: Int, val answer: JsonObject) : Exception()

    /**
     * The expiry times are in server-clock milliseconds (now()). The same object is kept in both
     * the access-token map and the refresh-token map, so it can be found by either token.
     */
    private class Session(val user: JsonObject, val token: String, val refreshToken: String, val expires: Long, val refreshExpires: Long) {
        /**
         * The SSO refresh token, which ssoRefresh replaces on each use.
         */
        var sso = ""
    }

    /** The stand-in's data, as the LMS would change it between requests. */
    internal val db = JsonParser.parseString(dataFile.readText()).asJsonObject
    /**
     * Port 0 lets the system choose a free port; apiUrl reads the chosen port back.
     */
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Maps each access token to its session.
     */
    private val sessions = HashMap<String, Session>()
    /**
     * Maps each refresh token to its session; refresh() removes an entry once it is used.
     */
    private val refreshes = HashMap<String, Session>()
    /**
     * Maps a lowercased e-mail to its pending six-digit code. A newer code for the same address
     * replaces the older one.
     */
    private val codes = HashMap<String, String>()
    /**
     * Maps a personId to the JPEG bytes it uploaded. Until something is stored here, avatarUrl
     * gives "".
     */
    private val avatars = HashMap<String, ByteArray>()
    /**
     * Maps "studentId/chatType/personId" to how many messages that person had when they last read
     * the chat. chatSettings uses it to count unread messages.
     */
    private val read = HashMap<String, Int>()
    /**
     * Holds "studentId/versionId" keys so that reassign can refuse a second request for the same
     * discipline version.
     */
    private val reassigned = HashSet<String>()

    /** Moves the server's clock forward, as time passing would (token expiry). */
    var clockShiftMillis = 0L

    /** What the server has mailed: address to the text of the letter. */
    val outbox = LinkedHashMap<String, String>()

    /** Each request received: path and JSON body. */
    val received = ArrayList<Pair<String, JsonObject>>()

    /** The API's base, "http://localhost:<port>/new_api/": the app's `AppConfig.apiURL`. */
    val apiUrl get() = "http://${http.address.hostString}:${http.address.port}/new_api/"

    /**
     * Every request runs inside synchronized(this), so the maps and db are only changed by one
     * request at a time.
     */
    fun start(): LmsServer {
        http.createContext("/new_api/") { exchange -> synchronized(this) { serve(exchange) } }
        http.start()
        return this
    }

    /**
     * A delay of 0 stops the server at once, without waiting for exchanges in progress.
     */
    override fun close() = http.stop(0)

    /**
     * Parses the request, records it, and picks the answer. The three non-JSON endpoints are
     * answered here; all others go to route().
     */
    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/new_api/")
        // Query parts with no "=" are dropped, values are URL-decoded while keys are not, and if a
        // key repeats, associate keeps the last value.
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val text = exchange.requestBody.readBytes().decodeToString()
        // An empty body counts as an empty object, so endpoints that need no data can be called
        // without one.
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        // The request is recorded before any check, so refused calls are kept as well; report()
        // counts these entries.
        received += path.removePrefix("json/") to body
        // JSON is the default type; the HTML and image branches below set their own.
        var type = "application/json; charset=utf-8"
        val (status, answer) = try {
            when {
                // Avatar bytes are returned raw, and a personId with no upload gives 404.
                path.startsWith("avatars/") -> 200.also { type = "image/jpeg" } to (avatars[path.substringAfter("/")] ?: throw fail(404, "Нет аватара"))
                path == "special/friends" -> 200.also { type = "text/html; charset=utf-8" } to friendsPage().toByteArray()
                // The receipt needs a session, whose token may come from the body or the query.
                path == "json/get_receipt" -> 200.also { type = "text/html; charset=utf-8" } to receipt(session(body, query), data(body)).toByteArray()
                else -> 200 to route(path.removePrefix("json/"), body, query).toString().toByteArray()
            }
        } catch (e: ApiError) {
            // API errors keep their own status, such as 401, 403 or 404.
            e.status to e.answer.toString().toByteArray()
        } catch (e: Exception) {
            // Any other failure becomes a 400 in the common shape, for example a
            // DateTimeParseException from LocalDate.parse("") when a schedule request has no
            // dates.
            400 to common("400", "Неверный запрос: ${e.message}").toString().toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", type)
        // The length must be sent before the body; the byte count is used rather than the
        // character count, because the Cyrillic text takes more bytes than characters.
        exchange.sendResponseHeaders(status, answer.size.toLong())
        exchange.responseBody.use { it.write(answer) }
    }

    /**
     * The first block answers without a session. Every path after it needs a valid token, so an
     * unknown path with no token gets 401 before it could get 404.
     */
    private fun route(path: String, body: JsonObject, query: Map<String, String>): JsonObject {
        val data = data(body)
        when (path) {
            "authorization" -> return login(data)
            "refresh" -> return refresh(data)
            "send_email_verif_code" -> return sendCode(data)
            "change_password" -> return changePassword(data)
            "get_auth_alert" -> return answer(null, db["authAlert"])
        }
        // Takes the token from the body, or from the query if the body has none, and throws 401
        // for a missing or expired token.
        val s = session(body, query)
        // A lambda, so the ownership check against the session's groups runs only for paths that
        // use student().
        val student = { student(s, data.str("studentId")) }
        return when (path) {
            "get_main_alert" -> answer(s, db["mainAlert"])
            "sso_refresh_token" -> ssoRefresh(s, query["refresh_token"].orEmpty())
            "GET_USER_INFO" -> answer(s, userInfo(s, data.str("studentId")))
            "GET_HASH" -> schedule(s, data).let { answer(s, obj("hash" to hash(it), "count" to it.count())) }
            "GET_SCHEDULE" -> schedule(s, data).let { answer(s, it.page(data.str("webinarPageNum").toIntOrNull() ?: 1)).apply { addProperty("hash", hash(it)) } }
            "get_up" -> answer(s, plan(student()).onEach { it.asJsonObject["upDisciplines"].asJsonArray.forEach { d -> d.asJsonObject.remove("materials") } })
            "get_updiscipline" -> answer(s, discipline(student(), data.str("upDisciplineId"))?.get("materials")?.deepCopy()?.asJsonObject
                ?.apply { this["teachers"].asJsonArray.forEach { it.asJsonObject.addProperty("photo", "${apiUrl}avatars/${it.asJsonObject.str("personId")}") } }
                ?.apply { this["materials"].asJsonArray.flatMap { it.asJsonObject["structure"].asJsonArray }.forEach { it.asJsonObject.addProperty("link", apiUrl + it.asJsonObject.str("link")) } }
                ?: obj("events" to JsonArray(), "materials" to JsonArray(), "teachers" to JsonArray()))
            "get_disc_reassign" -> reassign(student(), data.str("groupDisciplineVersionId"))
            "satisfiedresult" -> satisfied(student(), data)
            "get_photo_ident_token" -> student().let {
                // Both the photo and the attempt id must be present before a token is issued.
                if (data.str("photo").isBlank() || data.str("userAssessmentViewId").isBlank()) throw fail(400, "Нет фото или попытки")
                answer(s, obj("token" to UUID.randomUUID().toString()))
            }
            "get_lib" -> answer(s, student().second["library"])
            "GET_FINBALANCE" -> answer(s, balance(student().second))
            "get_payment_link" -> payment(s, data).let { (id, sum) -> answer(s, obj("link" to "${apiUrl}payment/$id?sum=$sum&type=${data.str("type")}")) }
            "get_news" -> answer(s, obj("news" to db["news"], "announces" to db["announces"]))
            "change_contact_data" -> contacts(s, data)
            "change_profile_avatar" -> avatar(s, data)
            "send_error_message" -> report(s, data)
            "get_chat_settings" -> answer(s, chatSettings(student()))
            "get_messages" -> messages(s, conversation(student().first, data.str("chatType"), null), data.str("page"))
            "get_teacher_messages" -> messages(s, conversation(data.str("interlocutor"), data.str("chatType"), s.user.str("personId")), data.str("page"))
            "send_message" -> send(s, data)
            "get_teacher_dialogs" -> answer(s, dialogs(s, "").page(data.str("page"), 10))
            "search_teacher_dialogs" -> answer(s, array(dialogs(s, data.str("term"))))
            "search_student" -> answer(s, searchStudents(data.str("term")))
            else -> throw fail(404, "Неизвестный метод $path")
        }
    }

    // region sessions

    private fun now() = System.currentTimeMillis() + clockShiftMillis

    /**
     * Formats server-clock milliseconds as Moscow local time "yyyy-MM-dd HH:mm:ss", the form used
     * in all stamps.
     */
    private fun stamp(millis: Long) = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), MOSCOW).format(STAMP)

    /**
     * A login may match the user's login or e-mail, ignoring case, but the password must match
     * exactly. An empty field gives error_code 1 and a wrong pair gives 3, both inside HTTP 200.
     */
    private fun login(data: JsonObject): JsonObject {
        val name = data.str("username")
        if (name.isEmpty() || data.str("password").isEmpty()) return obj("error_code" to 1, "error" to "Неверный формат данных")
        val user = users().firstOrNull { it.str("login").equals(name, true) || it.str("email").equals(name, true) }
        if (user == null || user.str("password") != data.str("password")) return obj("error_code" to 3, "error" to "Неверный логин или пароль")
        val s = open(user)
        return sessionAnswer(s, userJson(s))
    }

    /**
     * The refresh token is removed before it is checked, so each one works only once and a replay
     * gets 401. The old access token is dropped, and new tokens are issued for the same user.
     */
    private fun refresh(data: JsonObject): JsonObject {
        val old = refreshes.remove(data.str("refreshToken"))
        if (old == null || old.refreshExpires < now()) throw fail(401, "Сессия истекла, войдите снова")
        sessions.remove(old.token)
        val s = open(old.user)
        // Unlike login, data is a list holding the one user.
        return sessionAnswer(s, JsonArray().apply { add(userJson(s)) })
    }

    /**
     * The access token lasts one hour and the refresh token 30 days from now(), so moving
     * clockShiftMillis forward makes both expire.
     */
    private fun open(user: JsonObject): Session {
        val s = Session(user, UUID.randomUUID().toString(), UUID.randomUUID().toString(), now() + HOUR, now() + 30 * 24 * HOUR)
        s.sso = UUID.randomUUID().toString()
        sessions[s.token] = s
        refreshes[s.refreshToken] = s
        return s
    }

    /**
     * Adds the token fields that login and refresh both answer with, and error_code 0 to mark
     * success.
     */
    private fun sessionAnswer(s: Session, user: JsonElement) = answer(s, user).apply {
        addProperty("error_code", 0)
        addProperty("accessTokenDateExpired", stamp(s.expires))
        addProperty("refreshToken", s.refreshToken)
        addProperty("refreshTokenDateExpired", stamp(s.refreshExpires))
    }

    /**
     * An expired session stays in the map. Its access token only gets 401, while its refresh token
     * still works until it expires too.
     */
    private fun session(body: JsonObject, query: Map<String, String>): Session {
        val token = body.str("token").ifEmpty { query["token"].orEmpty() }
        val s = sessions[token] ?: throw fail(401, "Требуется авторизация")
        if (s.expires < now()) throw fail(401, "Срок действия токена истёк")
        return s
    }

    /**
     * `info` is a copy of the user's groups, and dateExpired shows when the refresh token expires.
     */
    private fun userJson(s: Session) = obj(
        "isTeacher" to s.user.num("isTeacher"), "lastName" to s.user.str("lastName"), "firstName" to s.user.str("firstName"),
        "secondName" to s.user.str("secondName"), "birthday" to s.user.str("birthday"), "personId" to s.user.str("personId"),
        "info" to s.user["groups"].deepCopy(), "avatar" to avatarUrl(s.user), "dateExpired" to stamp(s.refreshExpires), "sso" to sso(s)
    )

    /**
     * Each call issues a new access token, but refresh_token stays the session's current sso value
     * until ssoRefresh replaces it.
     */
    private fun sso(s: Session) = obj(
        "access_token" to UUID.randomUUID().toString(), "expires_in" to 300, "refresh_expires_in" to 1800,
        "refresh_token" to s.sso, "token_type" to "Bearer", "not_before_policy" to 0, "session_state" to s.token.take(8),
        "scope" to "openid profile", "updated_in" to (now() / 1000).toInt()
    )

    /**
     * After the token is replaced, the old SSO refresh token is refused.
     */
    private fun ssoRefresh(s: Session, refreshToken: String): JsonObject {
        if (refreshToken != s.sso) throw fail(401, "Недействительный токен SSO")
        s.sso = UUID.randomUUID().toString()
        return answer(s, sso(s))
    }

    /**
     * An unknown address gets isError true with HTTP 200. A known one gets a code from 100000 to
     * 999999, which is stored and placed in the outbox under the address as given.
     */
    private fun sendCode(data: JsonObject): JsonObject {
        val email = data.str("email")
        users().firstOrNull { it.str("email").equals(email, true) }
            ?: return obj("data" to obj("result" to false, "msg" to "Пользователь с таким e-mail не найден"), "isError" to true, "errorMsg" to "Пользователь не найден")
        val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
        codes[email.lowercase()] = code
        outbox[email] = "Код для смены пароля: $code"
        return obj("data" to obj("result" to true, "msg" to "Код отправлен на $email"), "isError" to false, "errorMsg" to "")
    }

    /**
     * The code is removed only on success. A password shorter than 6 characters fails while the
     * code stays valid, so the user can try again with the same code.
     */
    private fun changePassword(data: JsonObject): JsonObject {
        val email = data.str("email").lowercase()
        val user = users().firstOrNull { it.str("email").lowercase() == email }
        if (user == null || codes[email] == null || codes[email] != data.str("key"))
            return obj("data" to obj("login" to "", "result" to false, "msg" to "Неверный код подтверждения"), "isError" to true, "errorMsg" to "Неверный код подтверждения")
        if (data.str("password").length < 6)
            return obj("data" to obj("login" to user.str("login"), "result" to false, "msg" to "Пароль слишком короткий"), "isError" to true, "errorMsg" to "Пароль слишком короткий")
        codes.remove(email)
        user.addProperty("password", data.str("password"))
        return obj("data" to obj("login" to user.str("login"), "result" to true, "msg" to "Пароль изменён"), "isError" to false, "errorMsg" to "")
    }

    // endregion
    // region people and studies

    private fun users() = db["users"].asJsonArray.map { it.asJsonObject }

    /**
     * first() throws when nobody has that id, and serve() turns this into a 400.
     */
    private fun person(id: String) = users().first { it.str("personId") == id }

    /**
     * trim() drops the spaces left by empty name parts at either end, for example a user with only
     * a last name.
     */
    private fun fio(user: JsonObject) = listOf("lastName", "firstName", "secondName").joinToString(" ") { user.str(it) }.trim()

    private fun groupsOf(user: JsonObject) = user["groups"].asJsonArray.map { it.asJsonObject }

    private fun students() = db["students"].asJsonObject

    private fun avatarUrl(user: JsonObject) = if (avatars.containsKey(user.str("personId"))) "${apiUrl}avatars/${user.str("personId")}" else ""

    /** The session's own student record: its id and data. */
    private fun student(s: Session, studentId: String): Pair<String, JsonObject> {
        // The studentId must be one of the session user's own groups, otherwise the answer is 403.
        if (groupsOf(s.user).none { it.str("studentId") == studentId }) throw fail(403, "Нет доступа к данным студента")
        return studentId to students()[studentId].asJsonObject
    }

    /**
     * Finds the user one of whose groups carries the studentId.
     */
    private fun ownerOf(studentId: String) = users().first { u -> groupsOf(u).any { it.str("studentId") == studentId } }

    /**
     * A teacher who gives no studentId gets only contact data, with their position as status.
     * Otherwise the student record's info is merged in, status and groupName come from the group,
     * and the totals come from balance(); for example, cost 1000 and paid 400 give debt 600.
     */
    private fun userInfo(s: Session, studentId: String): JsonObject {
        val info = obj("status" to (if (s.user.num("isTeacher") == 1) s.user.str("position") else ""), "email" to s.user.str("email"),
            "phone" to s.user.str("phone"), "avatar" to avatarUrl(s.user))
        if (studentId.isEmpty() && s.user.num("isTeacher") == 1) return info
        val (id, record) = student(s, studentId)
        val group = groupsOf(s.user).first { it.str("studentId") == id }
        record["info"].asJsonObject.entrySet().forEach { (k, v) -> info.add(k, v) }
        info.addProperty("status", group.str("status"))
        info.addProperty("groupName", group.str("groupName"))
        val fin = balance(record)["finances"].asJsonArray.map { it.asJsonObject }
        val cost = fin.sumOf { it.num("cost") }
        val paid = fin.sumOf { it.num("paid") }
        info.add("balance", obj("total" to obj("cost" to cost, "paid" to paid, "debt" to cost - paid)))
        return info
    }

    /**
     * Works on a deep copy, so get_up can strip materials without changing db.
     */
    private fun plan(student: Pair<String, JsonObject>) = student.second["plan"].deepCopy().asJsonArray

    /**
     * Returns the live object in db, not a copy; get_updiscipline copies it before changing links.
     */
    private fun discipline(student: Pair<String, JsonObject>, id: String) = student.second["plan"].asJsonArray
        .flatMap { it.asJsonObject["upDisciplines"].asJsonArray }.map { it.asJsonObject }.firstOrNull { it.str("upDisciplineId") == id }

    /**
     * Marks every event of the version as satisfied in db. An unknown version gives code 404
     * inside an HTTP 200, because the common answer is returned rather than thrown.
     */
    private fun satisfied(student: Pair<String, JsonObject>, data: JsonObject): JsonObject {
        val events = events(student).filter { it["assignedVersion"].asJsonObject.str("groupDisciplineVersionId") == data.str("groupDisciplineVersionId") }
        if (events.isEmpty()) return common("404", "Дисциплина не найдена")
        events.forEach { it.addProperty("satisfiedresult", 1); it.addProperty("subMode", data.num("subMode")) }
        return common("200", "")
    }

    /** A retake request, granted at once: the discipline's events open again. */
    private fun reassign(student: Pair<String, JsonObject>, versionId: String): JsonObject {
        // add() returns false when the key already exists, so a second request for the same
        // student and version gets 409 and changes nothing.
        if (!reassigned.add(student.first + "/" + versionId)) return common("409", "Заявка уже подана")
        events(student).filter { it["assignedVersion"].asJsonObject.str("groupDisciplineVersionId") == versionId }.forEach { it.addProperty("allowed", 1) }
        return common("200", "")
    }

    /**
     * Disciplines that have no materials are skipped. The events are live db objects, so changes
     * made through them stay.
     */
    private fun events(student: Pair<String, JsonObject>) = student.second["plan"].asJsonArray.flatMap { it.asJsonObject["upDisciplines"].asJsonArray }
        .mapNotNull { it.asJsonObject["materials"]?.asJsonObject?.get("events")?.asJsonArray }.flatten().map { it.asJsonObject }

    private fun balance(record: JsonObject) = obj(
        "finances" to JsonArray().apply {
            // Each finance entry is copied, then given cost and paid as the truncated sums of its
            // costs and paids; for example 1500.5 + 0.7 gives 1501.
            record["finances"].asJsonArray.map { it.asJsonObject.deepCopy() }.forEach { f ->
                f.addProperty("cost", f["costs"].asJsonArray.sumOf { it.asJsonObject["cost"].asDouble }.toInt())
                f.addProperty("paid", f["paids"].asJsonArray.sumOf { it.asJsonObject["cost"].asDouble }.toInt())
                add(f)
            }
        },
        "financeMessage" to record.str("financeMessage")
    )

    /** The student of the session's group and the sum asked for, or the debt when none is given. */
    private fun payment(s: Session, data: JsonObject): Pair<String, Int> {
        // The groupId must belong to the session user.
        val group = groupsOf(s.user).firstOrNull { it.str("groupId") == data.str("groupId") } ?: throw fail(403, "Нет доступа к группе")
        val fin = balance(students()[group.str("studentId")].asJsonObject)["finances"].asJsonArray.map { it.asJsonObject }
        val debt = fin.sumOf { it.num("cost") - it.num("paid") }
        val sum = data.str("payment").toDoubleOrNull()?.toInt() ?: debt
        if (sum <= 0) throw fail(400, "Задолженности нет")
        return group.str("studentId") to sum
    }

    /**
     * Fails the same way as get_payment_link, since it reuses payment().
     */
    private fun receipt(s: Session, data: JsonObject): String {
        val (studentId, sum) = payment(s, data)
        val info = students()[studentId].asJsonObject["info"].asJsonObject
        return "<html><body><h2>Квитанция на оплату обучения</h2><p>Плательщик: ${fio(s.user)}</p>" +
            "<p>Договор: ${info.str("agreementnum")}</p><p>Назначение: ${data.str("type")}</p><p>Сумма: $sum руб.</p></body></html>"
    }

    /** The friends page the app shows in a web view: the partners' offers from the data, each a link. */
    private fun friendsPage() = "<html><body><h2>Друзья университета</h2>" + db["friends"].asJsonArray.joinToString("") {
        "<p><a href=\"${it.asJsonObject.str("link")}\">${it.asJsonObject.str("title")}</a></p>"
    } + "</body></html>"

    private fun contacts(s: Session, data: JsonObject): JsonObject {
        val email = data.str("email")
        if (email.isNotEmpty() && !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw fail(400, "Неверный e-mail")
        if (email.isNotEmpty()) s.user.addProperty("email", email)
        if (data.str("phone").isNotEmpty()) s.user.addProperty("phone", data.str("phone"))
        return answer(s, obj("result" to true))
    }

    private fun avatar(s: Session, data: JsonObject): JsonObject {
        // Called only for its check that the studentId belongs to the user.
        student(s, data.str("studentId"))
        // the app sends the JPEG's Base64 encrypted with the photo key it shares with the LMS
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec("MegaCampusPhotoK".toByteArray(), "AES"), IvParameterSpec("MegaCampusPhotoV".toByteArray()))
        // The outer Base64 is decoded, decrypted, and then read as Base64 again. The MIME decoder
        // accepts the line breaks such text may hold. The result is stored under the user's
        // personId, not the studentId.
        avatars[s.user.str("personId")] = Base64.getMimeDecoder().decode(cipher.doFinal(Base64.getDecoder().decode(data.str("avatar"))))
        return answer(s, obj("status" to "success", "avatar" to avatarUrl(s.user)))
    }

    /**
     * The count includes this request, because serve() records it first, so the first report gets
     * "report-1".
     */
    private fun report(s: Session, data: JsonObject): JsonObject {
        if (data.str("message").isBlank()) throw fail(400, "Опишите проблему")
        val reports = received.count { it.first == "send_error_message" }
        return answer(s, obj("hash" to "report-$reports", "count" to reports))
    }

    // endregion
    // region schedule

    private fun schedule(s: Session, data: JsonObject): List<JsonObject> {
        // Both dates are ISO yyyy-MM-dd and both ends are included.
        val from = LocalDate.parse(data.str("dateFirstSchedule"))
        val to = LocalDate.parse(data.str("dateLastSchedule"))
        // A teacher sees every group, limited to their own lessons below. A student must ask for
        // one of their own groups, otherwise the answer is 403.
        val teacher = s.user.num("isTeacher") == 1
        val groups = if (teacher) db["groups"].asJsonObject.keySet() else setOf(data.str("groupId"))
        if (!teacher && groupsOf(s.user).none { it.str("groupId") == data.str("groupId") }) throw fail(403, "Нет доступа к группе")
        // Maps each groupId to its name as found in users' groups.
        val names = users().flatMap { groupsOf(it) }.associate { it.str("groupId") to it.str("groupName") }
        val items = ArrayList<JsonObject>()
        // Goes day by day from the first date to the last; a date range that runs backward gives
        // no items.
        for (date in generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }) for (g in groups) {
            val group = db["groups"].asJsonObject[g].asJsonObject
            // Every lesson or webinar whose weekday matches the day's ISO number is taken, 1 for
            // Monday through 7 for Sunday.
            for (kind in listOf("lessons", "webinars")) group[kind].asJsonArray.map { it.asJsonObject }.forEachIndexed { i, l ->
                if (l.num("weekday") != date.dayOfWeek.value) return@forEachIndexed
                // A teacher is matched by lastName as a prefix of teacherName.
                if (teacher && !l.str("teacherName").startsWith(s.user.str("lastName"))) return@forEachIndexed
                // The ids are built from group, date and index, for example "g1-2026-12-07-0", so
                // the same range always gives the same ids.
                items += if (kind == "lessons") obj("kind" to kind, "scheduleId" to "$g-$date-$i", "date" to "$date",
                    "timeStart" to l.str("timeStart"), "timeEnd" to l.str("timeEnd"), "disciplineName" to l.str("disciplineName"),
                    "teacherName" to l.str("teacherName"), "room" to l.str("room"), "corpus_name" to l.str("corpus_name"),
                    "lessonTypeName" to l.str("lessonTypeName"), "groups" to names[g].orEmpty())
                else obj("kind" to kind, "scheduleWebinarId" to "$g-w-$date-$i", "name" to l.str("name"), "teacherName" to l.str("teacherName"),
                    "linkToArchive" to (if (date.isBefore(LocalDate.now(MOSCOW))) "${apiUrl}webinar/$g-w-$date-$i/archive" else ""),
                    "date" to "$date ${l.str("timeStart")}:00", "dateEnd" to "$date ${l.str("timeEnd")}:00", "timeStart" to l.str("timeStart"),
                    "timeEnd" to l.str("timeEnd"), "description" to l.str("description"), "disciplineName" to l.str("disciplineName"),
                    "webinarLink" to "${apiUrl}webinar/$g-w-$date-$i", "lessonTypeName" to l.str("lessonTypeName"))
            }
        }
        return items
    }

    /**
     * Lessons are grouped by date in the order dates first appear. Webinars come 10 per page, so
     * page 2 gives items 11 to 20, while total counts all of them. The kind marker is removed only
     * from copies.
     */
    private fun List<JsonObject>.page(webinarPage: Int): JsonObject {
        val lessons = filter { it.str("kind") == "lessons" }.map { it.deepCopy().apply { remove("kind") } }
        val webinars = filter { it.str("kind") == "webinars" }.map { it.deepCopy().apply { remove("kind") } }
        return obj(
            "schedule" to JsonArray().apply { lessons.groupBy { it.str("date") }.values.forEach { add(array(it)) } },
            "webinars" to obj("total" to "${webinars.size}", "recordset" to array(webinars.drop((webinarPage - 1) * 10).take(10)))
        )
    }

    /**
     * The MD5 of the items' text changes when any field changes, including an archive link that
     * appears once a webinar's day is past.
     */
    private fun hash(items: List<JsonObject>) = MessageDigest.getInstance("MD5").digest(items.toString().toByteArray())
        .joinToString("") { "%02x".format(it) }

    // endregion
    // region chats

    private fun chats() = db["chats"].asJsonArray.map { it.asJsonObject }

    /** The conversation of a student in a chat type; with [staff], only one that staff member takes part in. */
    private fun conversation(studentId: String, chatType: String, staff: String?): JsonObject {
        // An empty chatType matches a chat of any type.
        val found = chats().firstOrNull { it.str("studentId") == studentId && (chatType.isEmpty() || it.str("chatType") == chatType) &&
            (staff == null || it.str("staff") == staff) }
        if (found != null) return found
        // With no chat found, the staff member is the one given, or else the student's curator for
        // that type, and otherwise the answer is 404. The new chat is added to db, so later calls
        // find it.
        val curator = staff ?: students()[studentId]?.asJsonObject?.get("curators")?.asJsonObject?.get(chatType)?.asString
            ?: throw fail(404, "Чат не найден")
        return obj("studentId" to studentId, "chatType" to chatType.ifEmpty { "teacher" }, "staff" to curator, "messages" to JsonArray())
            .also { db["chats"].asJsonArray.add(it) }
    }

    /**
     * Builds a message's answer from its sender's current data.
     */
    private fun message(m: JsonObject) = person(m.str("from")).let { p ->
        obj("userId" to p.str("personId"), "fullName" to fio(p), "subject" to "", "avatar" to avatarUrl(p), "personId" to p.str("personId"),
            "body" to m.str("body"), "dateCreated" to m.str("date"), "files" to (m["files"] ?: JsonArray()))
    }

    /**
     * Only the chat's staff member or the student's owner may read it. Reading marks every message
     * as seen by the reader. Pages hold 20 messages, newest first; with 45 messages, page 3 gives
     * the five oldest.
     */
    private fun messages(s: Session, chat: JsonObject, page: String): JsonObject {
        val me = s.user.str("personId")
        if (me != chat.str("staff") && me != ownerOf(chat.str("studentId")).str("personId")) throw fail(403, "Нет доступа к чату")
        val all = chat["messages"].asJsonArray.map { it.asJsonObject }
        read["${chat.str("studentId")}/${chat.str("chatType")}/$me"] = all.size
        val number = page.toIntOrNull() ?: 1
        val shown = all.reversed().drop((number - 1) * 20).take(20)
        val users = JsonObject().apply { all.map { it.str("from") }.distinct().forEach { add(it, obj("fullName" to fio(person(it)))) } }
        return answer(s, obj("userId" to me, "currentPersonId" to me, "studentId" to chat.str("studentId"),
            "curatorName" to fio(person(chat.str("staff"))), "pageNumber" to number, "pageSize" to 20, "total" to "${all.size}",
            "pageOffset" to "${(number - 1) * 20}", "messages" to array(shown.map { message(it) }), "users" to users))
    }

    /**
     * A teacher writes as the chat's staff member to the studentId given. A student writes in
     * their own chat, found by type.
     */
    private fun send(s: Session, data: JsonObject): JsonObject {
        val me = s.user.str("personId")
        val chat = if (s.user.num("isTeacher") == 1) conversation(data.str("studentId"), data.str("chatType"), me)
        else conversation(student(s, data.str("studentId")).first, data.str("chatType"), null)
        // A message must have text or at least one attached file.
        if (data.str("message").isBlank() && data["files"]?.asJsonObject?.size() ?: 0 == 0) throw fail(400, "Пустое сообщение")
        val files = JsonArray()
        data["files"]?.asJsonObject?.entrySet()?.forEachIndexed { i, (_, f) ->
            val name = f.asJsonObject.str("name")
            // The file id begins with the message count before this message is added, so ids are
            // unique per chat.
            files.add(obj("attachedFileId" to "${chat["messages"].asJsonArray.size()}-$i", "fileName" to name, "fileLink" to "${apiUrl}files/$name"))
        }
        chat["messages"].asJsonArray.add(obj("from" to me, "body" to data.str("message"), "date" to stamp(now()), "files" to files))
        return answer(s, obj("status" to "success", "body" to data.str("message"), "files" to files))
    }

    /**
     * Builds one entry per curator type of the student. Unread counts the messages after the
     * owner's read mark that were not sent by the owner; for example, with a mark of 3, five
     * messages and two new ones from the curator, unread is 2.
     */
    private fun chatSettings(student: Pair<String, JsonObject>) = JsonArray().apply {
        val me = ownerOf(student.first).str("personId")
        student.second["curators"].asJsonObject.entrySet().forEach { (type, staffId) ->
            val staff = person(staffId.asString)
            val messages = chats().firstOrNull { it.str("studentId") == student.first && it.str("chatType") == type }
                ?.get("messages")?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            val unread = messages.drop(read["${student.first}/$type/$me"] ?: 0).count { it.str("from") != me }
            add(obj("chatType" to type, "firstName" to staff.str("firstName"), "middleName" to staff.str("secondName"),
                "lastName" to staff.str("lastName"), "position" to staff.str("position"), "phone" to staff.str("phone"),
                "email" to staff.str("email"), "photoLink" to avatarUrl(staff), "lastMessage" to messages.lastOrNull()?.str("body").orEmpty(),
                "date" to messages.lastOrNull()?.str("date").orEmpty(), "unread" to unread))
        }
    }

    /**
     * Lists the session user's chats that have messages, filters them by the student's name
     * ignoring case, and sorts them newest first. Stamps in yyyy-MM-dd HH:mm:ss order correctly as
     * text.
     */
    private fun dialogs(s: Session, term: String): List<JsonObject> = chats()
        .filter { it.str("staff") == s.user.str("personId") && it["messages"].asJsonArray.size() > 0 }
        .map { chat ->
            val student = ownerOf(chat.str("studentId"))
            val last = chat["messages"].asJsonArray.last().asJsonObject
            obj("image" to avatarUrl(student), "subject" to chat.str("chatType"), "body" to last.str("body"), "dateCreated" to last.str("date"),
                "userId" to student.str("personId"), "username" to student.str("login"), "fullName" to fio(student), "interlocutor" to chat.str("studentId"))
        }
        .filter { it.str("fullName").contains(term, true) }
        .sortedByDescending { it.str("dateCreated") }

    /**
     * A page string that is missing or not a number counts as page 1.
     */
    private fun List<JsonObject>.page(page: String, size: Int) = array(drop(((page.toIntOrNull() ?: 1) - 1) * size).take(size))

    /**
     * The user with login "demo" is left out, and each matching user gives one entry per group.
     */
    private fun searchStudents(term: String) = array(users().filter { it.str("login") != "demo" && fio(it).contains(term, true) }
        .flatMap { u -> groupsOf(u).map { g -> obj("image" to avatarUrl(u), "groupName" to g.str("groupName"), "fio" to fio(u), "userId" to g.str("studentId")) } })

    // endregion
    // region JSON

    private fun answer(s: Session?, data: JsonElement?) = obj("token" to (s?.token ?: ""), "hash" to "", "data" to (data ?: JsonNull.INSTANCE))

    /**
     * Code "200" gives isError false and an empty errorMsg, whatever error text is passed.
     */
    private fun common(code: String, error: String) = obj("isError" to (code != "200"), "code" to code, "errorMsg" to if (code == "200") "" else error)

    /**
     * The HTTP status also serves as the code string in the body.
     */
    private fun fail(status: Int, message: String) = ApiError(status, common("$status", message))

    /**
     * Data that is missing or not an object counts as an empty object.
     */
    private fun data(body: JsonObject) = body["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        // Values that are not already JSON go through Gson, so numbers, booleans and null become
        // their JSON forms.
        for ((k, v) in pairs) add(k, if (v is JsonElement) v else GSON.toJsonTree(v))
    }

    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    /**
     * A missing key or a JSON null gives "". An object or array under the key throws, which
     * serve() turns into a 400.
     */
    private fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    /**
     * The value is read as text and truncated to an int, so "1.9" gives 1, while missing or
     * non-numeric values give 0.
     */
    private fun JsonObject.num(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()?.toInt() ?: 0

    // endregion

    companion object {
        /**
         * One hour in milliseconds, the unit that now() uses.
         */
        private const val HOUR = 60 * 60 * 1000L
        private val GSON = Gson()
        /**
         * Used both for the times in stamps and for deciding which day is today.
         */
        private val MOSCOW = ZoneId.of("Europe/Moscow")
        private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        @JvmStatic
        fun main(args: Array<String>) {
            // The data file can be given as the first argument.
            val server = LmsServer(File(args.firstOrNull() ?: "stubs/lms-server/lms-data.json")).start()
            println("LMS stand-in at ${server.apiUrl}")
        }
    }
}
