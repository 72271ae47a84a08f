/*
 * Realm-stored model that Gson fills from a response holding a token, a hash and a list of
 * semester data under "data". The isCached flag is marked @Ignore, so Realm does not persist it
 * and it lives only on the in-memory instance, read and set through the two accessors.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore

open class StudyPlanResponse(
        @Ignore
        private var isCached: Boolean=false,

        @SerializedName("token")
        @Expose
        var token: String?="",

        @SerializedName("hash")
        @Expose
        var hash: String?="",

        @SerializedName("data")
        @Expose
        var semesters: RealmList<SemesterData> = RealmList()
) : RealmObject() {
        fun isCached(): Boolean {
                return isCached
        }

        fun setCached(cached: Boolean) {
                isCached = cached
        }
}
