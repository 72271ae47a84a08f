/*
 * Holds one semester's data as a Realm-stored object that Gson fills from JSON, with each field
 * mapped from its JSON key.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm needs the class open and a no-argument constructor; giving every parameter a default
 * supplies that constructor.
 */
@Suppress("unused")
open class SemesterData(

        @Expose
        @SerializedName("yearName")
        var year: String? = "",

        @Expose
        @SerializedName("edusemester")
        var number: String? = "",

        @Expose
        @SerializedName("isCurrSemester")
        var isCurrSemester: Int = 0,

        @Expose
        @SerializedName("upDisciplines")
        var disciplines: RealmList<SemesterDiscipline> = RealmList<SemesterDiscipline>()

) : RealmObject()
