/*
 * A Parcelable title and value pair that Gson fills from the "title" and "value" JSON keys,
 * written to and read from a Parcel in title-then-value order.
 */
package com.selmenix.core.ui.form.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("title") var title: String,
    @SerializedName("value") var value: String
) : Parcelable {
    /**
     * This order must mirror createFromParcel, which reads title first and value second.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Options> {
        override fun createFromParcel(parcel: Parcel) =
            Options(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Options?> =
            Array(size) { null }
    }
}
