/*
 * Stores one discipline of a study period, filled by Gson from JSON and persisted by Realm. Its
 * versions are held as a RealmList of SemDisciplineVersionInfo, so they are saved as linked
 * objects. Several Kotlin names differ from their JSON keys, e.g. id reads upDisciplineId.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, which Realm
 * requires and Gson uses. Keys absent from the JSON therefore keep these defaults: empty strings,
 * 0, false and an empty RealmList.
 */
@Suppress("unused")
open class SemesterDiscipline(

        @Expose
        @SerializedName("upDisciplineId")
        var id: String? = "",

        @Expose
        @SerializedName("groupPeriodId")
        var period_id: String? = "",

        @Expose
        @SerializedName("hours")
        var hours: String? = "",

        @Expose
        @SerializedName("disciplineName")
        var name: String? = "",

        @Expose
        @SerializedName("englishname")
        var english_name: String? = "",

        @Expose
        @SerializedName("hasMaterials")
        var hasMaterials: Int = 0,

        @Expose
        @SerializedName("mark_100")
        var mark_100: String? = "",

        @Expose
        @SerializedName("isVKR")
        var isVKR: Boolean? = false,

        @Expose
        @SerializedName("assignedVersions")
        var versions: RealmList<SemDisciplineVersionInfo> = RealmList<SemDisciplineVersionInfo>()

) : RealmObject()
