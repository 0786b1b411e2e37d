/*
 * Holds a category that can nest child categories of the same type, and can be passed between
 * components as a Parcelable.
 */
package com.rendalio.misu.entity

import android.os.Parcel
import android.os.Parcelable

data class CategoryEntity(
    val all_children:ArrayList<CategoryEntity>?,
    val id:Int,
    val title:String?,
    val searchValue:String?,
    val topImg:String?
):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering one side without
     * the other misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CREATOR),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList writes each child through its own writeToParcel, so the whole subtree is
        // written recursively; a null list is read back as null.
        parcel.writeTypedList(all_children)
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(searchValue)
        parcel.writeString(topImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity {
            return CategoryEntity(parcel)
        }

        override fun newArray(size: Int): Array<CategoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
