/*
 * Holds the nullable id, title and link of one material and makes it Parcelable through the
 * CREATOR below.
 */
package com.obnedor.megacampus.service.model

import android.os.Parcel
import android.os.Parcelable

class MaterialItem() : Parcelable {
    var itemId: String? = null
    var title: String? = null
    var link: String? = null

    /**
     * Reads itemId, title, then link, the same order writeToParcel writes them; changing one order
     * without the other swaps the fields on restore.
     */
    constructor(parcel: Parcel) : this() {
        itemId = parcel.readString()
        title = parcel.readString()
        link = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(title)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaterialItem> = object : Parcelable.Creator<MaterialItem> {
            override fun createFromParcel(parcel: Parcel): MaterialItem {
                return MaterialItem(parcel)
            }

            override fun newArray(size: Int): Array<MaterialItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
