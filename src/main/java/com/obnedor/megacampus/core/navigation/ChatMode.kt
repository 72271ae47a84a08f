/*
 * Makes the chat mode enum parcelable by writing only the constant's name and rebuilding it with
 * valueOf when read back.
 */
package com.obnedor.megacampus.core.navigation

import android.os.Parcel
import android.os.Parcelable

enum class ChatMode : Parcelable {
    CHOOSE_CHAT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ChatMode> {
        override fun createFromParcel(parcel: Parcel): ChatMode {
            // Throws if the parcel holds a null string or a name that matches no constant.
            return ChatMode.valueOf(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<ChatMode?> {
            return arrayOfNulls(size)
        }
    }
}
