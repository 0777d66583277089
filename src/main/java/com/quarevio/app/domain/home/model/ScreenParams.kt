package com.quarevio.app.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Travels in a Bundle (Parcelable, written out below: the Maven build has no parcelize compiler
 * plugin) and inside the Serializable NotificationData; params maps strings to strings only.
 */
@Parcelize
data class ScreenParams(
    val screenIdentifier: String,
    val params: Map<String, String>
) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenIdentifier)
        dest.writeInt(params.size)
        params.forEach { (key, value) -> dest.writeString(key); dest.writeString(value) }
    }

    companion object CREATOR : Parcelable.Creator<ScreenParams> {
        override fun createFromParcel(source: Parcel): ScreenParams = ScreenParams(
            source.readString().orEmpty(),
            (0 until source.readInt()).associate { source.readString().orEmpty() to source.readString().orEmpty() }
        )

        override fun newArray(size: Int): Array<ScreenParams?> = arrayOfNulls(size)
    }
}
