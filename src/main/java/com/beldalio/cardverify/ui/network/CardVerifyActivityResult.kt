package com.beldalio.cardverify.ui.network

import android.os.Parcel
import android.os.Parcelable

/** The card a verify screen read, handed back to its caller in the result intent. */
data class CardVerifyActivityResult(
    val pan: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val cardBrand: String?,
    val name: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(pan, expiryMonth, expiryYear, cardBrand, name).forEach { dest.writeString(it) }
    }

    companion object CREATOR : Parcelable.Creator<CardVerifyActivityResult> {
        override fun createFromParcel(source: Parcel) = CardVerifyActivityResult(
            source.readString(), source.readString(), source.readString(), source.readString(), source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CardVerifyActivityResult>(size)
    }
}
