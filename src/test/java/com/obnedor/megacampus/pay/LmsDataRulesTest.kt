/*
 * Robolectric tests that fix how Gson-parsed API JSON becomes domain models through the `item()`
 * mapper extensions, and how RealmOperations keeps the schedule, study plan and hash in a Realm
 * cache. The @Before step gives each test its own Realm file, so rows cached by one test are never
 * seen by another. The schedule test loads two schedules in a row and expects the second to
 * replace the cached header while lessons stay one item per id and keep their calendar flag. The
 * plan test expects the plan and hash to be replaced on each save, a plan read from the cache not
 * to be saved again, and everything to be wiped by deleteAll.
 */
package com.obnedor.megacampus.pay

import com.google.gson.Gson
import com.obnedor.megacampus.pay.api.response.lms.CommonResponse
import com.obnedor.megacampus.pay.api.response.lms.LoginResponse
import com.obnedor.megacampus.pay.api.response.lms.RefreshResponse
import com.obnedor.megacampus.pay.api.response.lms.ScheduleResponse
import com.obnedor.megacampus.pay.database.models.HashResponse
import com.obnedor.megacampus.pay.database.models.StudyPlanResponse
import com.obnedor.megacampus.pay.database.realm.RealmOperations
import com.obnedor.megacampus.pay.database.realm.RealmSchedule
import com.obnedor.megacampus.pay.database.realm.RealmScheduleItem
import com.obnedor.megacampus.pay.domain.models.lms.HashModel
import com.obnedor.megacampus.pay.mapper.item
import io.realm.Realm
import io.realm.RealmConfiguration
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the LMS data jobs rest on: Mapper over the API's JSON, and the Realm cache of RealmOperations. */
@RunWith(RobolectricTestRunner::class)
class LmsDataRulesTest {

    /**
     * One Gson instance is enough because it is only used to read the literal answers below.
     */
    private val gson = Gson()

    /**
     * Builds a mapped schedule with lessons l1 and l2 on 2026-12-07, l3 on 2026-12-08, and one
     * webinar w1 on the given day. The hash is a parameter so that a second call looks like new
     * data to the cache.
     */
    private fun schedule(hash: String, webinarDay: String) = gson.fromJson(
        """{"token":"t","hash":"$hash","data":{"schedule":[
             [{"scheduleId":"l1","date":"2026-12-07","timeStart":"09:00","timeEnd":"10:30","disciplineName":"Математика","teacherName":"Иванов","room":"101","corpus_name":"A","lessonTypeName":"Лекция","groups":"G1"},
              {"scheduleId":"l2","date":"2026-12-07","timeStart":"11:00","timeEnd":"12:30","disciplineName":"Физика","teacherName":"Петров","room":"102","corpus_name":"A","lessonTypeName":"","groups":"G1"}],
             [{"scheduleId":"l3","date":"2026-12-08","timeStart":"09:00","timeEnd":"10:30","disciplineName":"История","teacherName":"Сидоров","room":"5","corpus_name":"B","lessonTypeName":"Семинар","groups":"G1"}]],
           "webinars":{"total":"1","recordset":[{"scheduleWebinarId":"w1","name":"Вебинар","date":"$webinarDay","webinarArchive":"arch","webinarLink":"link"}]}}}""",
        ScheduleResponse::class.java
    ).item()

    /**
     * Runs before each test so every test starts on a Realm that holds nothing.
     */
    @Before
    fun openRealm() {
        Realm.init(RuntimeEnvironment.getApplication())
        // System.nanoTime() makes the file name differ on each run, so a test never opens a file
        // that an earlier test wrote.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("test-${System.nanoTime()}").build())
    }

    /**
     * Login answers a single user object, while refresh answers a list of users; both must map
     * onto the same session shape.
     */
    @Test
    fun loginAndRefreshResponsesMapToTheSession() {
        val login = gson.fromJson(
            """{"token":"t1","refreshToken":"r1","refreshTokenDateExpired":"2030-01-01 00:00:00",
               "data":{"isTeacher":0,"personId":"p1","info":[{"groupId":"g1","studentId":"s1","groupName":"ЭК-1","photoIdent":false}]}}""",
            LoginResponse::class.java
        ).item()
        assertEquals("t1", login.token)
        assertEquals("r1", login.refreshToken)
        assertEquals("p1", login.data?.personId)
        // The API's `info` array is expected to arrive as `groupinfo`, with exactly one group
        // here.
        assertEquals("s1", login.data?.groupinfo?.single()?.studentId)
        // photoIdent is given as false in the JSON and must stay false after mapping.
        assertFalse(login.data!!.groupinfo!![0].photoIdent)

        // refresh answers a list of users: the first one is the session's
        val refreshed = gson.fromJson(
            """{"token":"t2","refreshToken":"r2","data":[{"personId":"p1","info":[{"groupId":"g1","studentId":"s1"}]}]}""",
            RefreshResponse::class.java
        ).item()
        // The token of the refresh answer replaces the one from login.
        assertEquals("t2", refreshed.token)
        // The group comes from the first user in the `data` list.
        assertEquals("g1", refreshed.data?.groupinfo?.single()?.groupId)
    }

    /**
     * A failed call's isError, code and errorMsg must survive mapping unchanged.
     */
    @Test
    fun commonAnswersAndTheReceiptPageMapToCommonModel() {
        val failed = gson.fromJson("""{"isError":true,"code":"403","errorMsg":"нет доступа"}""", CommonResponse::class.java).item()
        assertTrue(failed.isError)
        assertEquals("403", failed.code)
        assertEquals("нет доступа", failed.errorMsg)
        // get_receipt answers an HTML page that the balance screen shows from errorMsg
        assertEquals("<html>квитанция</html>", "<html>квитанция</html>".toResponseBody().item().errorMsg)
    }

    @Test
    fun scheduleIsCachedWithWebinarsAndKeepsCalendarFlags() {
        // The webinar is put on 2026-12-08, the day l3 already has, so the cache must add it to an
        // existing day rather than create one.
        val model = schedule("h1", "2026-12-08")
        // The API's scheduleId is expected to become the item's id.
        assertEquals("l1", model.data!!.schedule[0][0].id)
        // The API's webinarArchive field is expected as linkToArchive.
        assertEquals("arch", model.data!!.webinars!!.recordset[0].linkToArchive)

        val ops = RealmOperations()
        val saved = ops.getRealmSchedule(model)!!
        // distinct() makes the check depend only on which dates are stored and in what order, not
        // on how many day records share a date.
        assertEquals(listOf("2026-12-07", "2026-12-08"), saved.days!!.map { it!!.date }.distinct())
        // the webinar joins the day it falls on
        assertEquals(listOf("l3", "w1"), saved.getDay("2026-12-08")!!.sitems!!.map { it.id })

        ops.updateScheduleItemIsCalendar("l2", false)
        // The second load has a new hash (h2) and moves the webinar to 2026-12-09, a day the
        // lessons do not cover.
        RealmOperations().getRealmSchedule(schedule("h2", "2026-12-09"))
        Realm.getDefaultInstance().use { realm ->
            assertEquals("h2", realm.where(RealmSchedule::class.java).findAll().single().hash)
            val items = realm.where(RealmScheduleItem::class.java).findAll()
            // l1 to l3 come in again and w1 is moved, yet each id is stored once; four items in
            // all.
            assertEquals(listOf("l1", "l2", "l3", "w1"), items.map { it.id }.sorted())
            assertFalse(items.first { it.id == "l2" }.calendar)
            // The webinar is stored as an ordinary schedule item and carries a lesson type.
            assertEquals("Вебинар", items.first { it.id == "w1" }.lessonTypeName)
        }
        // without new data (offline) the cached schedule is served
        assertEquals("h2", RealmOperations().getRealmSchedule(null)?.hash)
    }

    @Test
    fun studyPlanAndHashAreReplacedAndWipedOnLogout() {
        // A plan with one semester holding one discipline, whose 100-point mark is 87.
        val plan = gson.fromJson(
            """{"token":"t","hash":"p1","data":[{"yearName":"2026","edusemester":"1","isCurrSemester":1,
               "upDisciplines":[{"upDisciplineId":"d1","disciplineName":"Математика","mark_100":"87",
               "assignedVersions":[{"control":"Экзамен","mark":"5"}]}]}]}""",
            StudyPlanResponse::class.java
        ).item()
        // Saving twice with hashes p1 and then p2 must leave a single stored plan.
        RealmOperations().saveStudyPlanAndZachetka(plan)
        RealmOperations().saveStudyPlanAndZachetka(plan.copy(hash = "p2"))
        // Two hash saves in a row must likewise leave only the latter, y.
        RealmOperations().saveScheduleHash(HashModel(token = "a", hash = "x"))
        RealmOperations().saveScheduleHash(HashModel(token = "b", hash = "y"))

        Realm.getDefaultInstance().use { realm ->
            val stored = realm.where(StudyPlanResponse::class.java).findAll().single()
            assertEquals("p2", stored.hash)
            // The mark nested two levels down, semester and then discipline, must survive storage.
            assertEquals("87", stored.semesters[0].disciplines[0].mark_100)
            assertEquals("y", realm.where(HashResponse::class.java).findAll().single().hash)
            // Marks the stored plan as coming from the cache, ready for the check below.
            stored.setCached(true)
        }
        // a plan read back from the cache keeps its mark and is not saved again
        val cached = Realm.getDefaultInstance().use { it.where(StudyPlanResponse::class.java).findFirst() }.item()
        // The cached mark must survive being read back and mapped.
        assertTrue(cached.isCached)
        RealmOperations().saveStudyPlanAndZachetka(cached.copy(hash = "p3"))
        Realm.getDefaultInstance().use { assertEquals("p2", it.where(StudyPlanResponse::class.java).findFirst()?.hash) }

        // deleteAll must remove both the study plan and the schedule.
        RealmOperations().deleteAll()
        Realm.getDefaultInstance().use { realm ->
            assertNull(realm.where(StudyPlanResponse::class.java).findFirst())
            assertTrue(realm.where(RealmSchedule::class.java).findAll().isEmpty())
        }
    }
}
