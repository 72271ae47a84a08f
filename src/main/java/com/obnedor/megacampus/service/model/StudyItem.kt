/*
 * Describes one study-plan or mark entry for a discipline, with its control type, result,
 * materials flag and completion data. The main constructor derives status from the result for
 * marks; plan entries keep status 0. Only type, discipline, control and result go through a
 * parcel, so every other field comes back at its default. getMenuIcon picks a row icon from the
 * semester flag and hasMaterials.
 */
package com.obnedor.megacampus.service.model

import android.os.Parcel
import android.os.Parcelable

import com.obnedor.megacampus.R

class StudyItem : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudyItem> = object : Parcelable.Creator<StudyItem> {
            override fun createFromParcel(source: Parcel): StudyItem {
                return StudyItem(source)
            }

            override fun newArray(size: Int): Array<StudyItem?> {
                return arrayOfNulls(size)
            }
        }
        const val TYPE_PLAN = 1
        const val TYPE_MARK = 2
        const val STATUS_GOOD = 1
        const val STATUS_NEUTRAL = 2
        const val STATUS_BAD = 3
        const val STATUS_NEVER_CAME = 4
    }

    var status = 0
    var type: Int = 0
    var hasMaterials: Boolean = false
    var learningMode: String? = null
    var isVKR: Boolean = false
    var upDisciplineId: String? = null
    var groupPeriodId: String? = null
    var isCompleted: String? = null
    var discipline: String? = null
    var control: String? = null
    var result: String? = null
    /**
     * Defaults to "-" rather than null, and neither constructor sets it.
     */
    var result100: String = "-"
    var dateCompleted: String? = null
    var docNum: String? = null

    constructor(type: Int, discipline: String?, control: String?, result: String?, hasMater: Boolean, learningMode: String?, isVKR: Boolean = false, dateCompleted: String?, docNum: String?, isCompleted: String?) {
        this.type = type
        this.discipline = discipline
        this.control = control
        this.result = result
        this.hasMaterials = hasMater
        this.learningMode = learningMode
        this.isVKR = isVKR
        this.dateCompleted = dateCompleted
        this.docNum = docNum
        // An empty string is stored as null, so null is the only "no value" case.
        this.isCompleted = if (isCompleted.isNullOrEmpty()) null else isCompleted
        // Example: result "4" gives STATUS_GOOD, "2" gives STATUS_BAD, and unlisted text such as
        // "1" gives STATUS_NEUTRAL; matching is exact and case-sensitive.
        if (type == TYPE_MARK && result != null) {
            status = when (result) {
                "3", "4", "5", "Зачет", "Удовл", "Отлично", "Хорошо" -> STATUS_GOOD
                "2", "Неуд", "Незачет" -> STATUS_BAD
                "Неявка" -> STATUS_NEVER_CAME
                else -> STATUS_NEUTRAL
            }
        }
    }

    /**
     * Reads in writeToParcel's order; status is not recomputed here, so a restored mark keeps
     * status 0.
     */
    protected constructor(`in`: Parcel) {
        this.type = `in`.readInt()
        this.discipline = `in`.readString()
        this.control = `in`.readString()
        this.result = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.type)
        dest.writeString(this.discipline)
        dest.writeString(this.control)
        dest.writeString(this.result)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Outside the current semester the icon is always ic_empty; otherwise it is chevron only when
     * hasMaterials is true.
     */
    fun getMenuIcon(childviewType: Int, isCurrentSemester: Boolean): Int {
        if (!isCurrentSemester) return R.drawable.ic_empty
        return if (hasMaterials) {
            R.drawable.chevron
        } else R.drawable.ic_empty
    }
}
