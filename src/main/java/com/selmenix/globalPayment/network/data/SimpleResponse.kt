/*
 * Holds the bare response code and optional error message of a Gson-decoded reply and parcels
 * them.
 */
package com.selmenix.globalPayment.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SimpleResponse(
    @SerializedName("RSPCDE") private val responseCode: Int,
    @SerializedName("ERRMSG") private val errorMessage: String?,
): Parcelable {

  /**
   * Gives Gson a no-arg constructor, so an absent RSPCDE stays 0 and an absent ERRMSG stays null.
   */
  private constructor() : this(
      responseCode = 0,
      errorMessage = null
  )

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The int precedes the string, matching the read order in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(this.responseCode)
    parcel.writeString(this.errorMessage)
  }

  class SimpleResponseCreator : Parcelable.Creator<SimpleResponse> {
    override fun createFromParcel(parcel: Parcel) = SimpleResponse(
        responseCode = parcel.readInt(),
        errorMessage = parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<SimpleResponse>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SimpleResponse> = SimpleResponseCreator()
  }
}
