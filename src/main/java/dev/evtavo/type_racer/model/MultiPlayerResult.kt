/*
 * Holds one player's placing in a multiplayer race and makes it Parcelable so it can be passed
 * between Android components, with fields written and read in one fixed order.
 */
package dev.evtavo.type_racer.model

import android.os.Parcel
import android.os.Parcelable

data class MultiPlayerResult(
    val position: Int,
    val wpm: Double,
    val playerIconResId: Int,
    val username: String,
    val isUser: Boolean = false // Flag per identificare il player corrente
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeDouble(wpm)
        parcel.writeInt(playerIconResId)
        parcel.writeString(username)
        // The Boolean is stored as an int, with 1 for true, and reading treats any other value as
        // false.
        parcel.writeInt(if (isUser) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MultiPlayerResult> {
        /**
         * This must read in the same order writeToParcel writes, and a null username comes back as
         * an empty string.
         */
        override fun createFromParcel(parcel: Parcel): MultiPlayerResult {
            return MultiPlayerResult(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt() == 1
            )
        }

        override fun newArray(size: Int): Array<MultiPlayerResult?> {
            return arrayOfNulls(size)
        }
    }
}
