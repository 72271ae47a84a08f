/*
 * Holds one entry of a SemesterDiscipline's versions list, filled by Gson from JSON and stored by
 * Realm as its own object type. Fields such as control, docnum, result and mark are kept as
 * strings, and noattend is a nullable Int.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * The class must be open and its fields mutable vars so Realm can subclass it and set fields on
 * managed copies. Default values also give it the public no-argument constructor that Realm
 * requires.
 */
@Suppress("unused")
open class SemDisciplineVersionInfo(

        @Expose
        @SerializedName("control")
        var control: String? = "",

        @Expose
        @SerializedName("docnum")
        var docnum: String? = "",

        @Expose
        @SerializedName("datecompleted")
        var datecompleted: String? = "",

        @Expose
        @SerializedName("result")
        var result: String? = "",

        @Expose
        @SerializedName("learningMode")
        var learningMode: String? = "",

        @Expose
        @SerializedName("completed")
        var completed: String? = "",

        @Expose
        @SerializedName("noattend")
        var noattend: Int? = 0,

        @Expose
        @SerializedName("mark")
        var mark: String? = ""

) : RealmObject()
