/*
 * Makes the teacher chat mode enum parcelable by writing just the constant's name and reading it
 * back through valueOf.
 */
package com.obnedor.megacampus.core.navigation

import android.os.Parcel
import android.os.Parcelable

enum class TeacherChatMode : Parcelable {
    START_CHAT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TeacherChatMode> {
        override fun createFromParcel(parcel: Parcel): TeacherChatMode {
            // A null string or an unknown name throws here, so both sides must use the same set of
            // constants.
            return TeacherChatMode.valueOf(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<TeacherChatMode?> {
            return arrayOfNulls(size)
        }
    }
}
