/*
 * Holds a sign-up reply decoded by Gson (a response code, an optional error message and a card
 * number) and parcels all three.
 */
package com.selmenix.globalPayment.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selmenix.empty

class SignUpResponse(
    @SerializedName("RSPCDE") private val responseCode: Int,
    @SerializedName("ERRMSG") private val errorMessage: String?,
    @SerializedName("CARDNO") val cardNumber: String,
): Parcelable {

  /**
   * A no-arg constructor lets Gson build the object through it and then set fields reflectively,
   * so keys missing from the JSON keep these defaults.
   */
  private constructor() : this(
      responseCode = 0,
      errorMessage = null,
      cardNumber = String.empty
  )

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The order int, string, string must match createFromParcel, where only cardNumber is read back
   * with !!.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(this.responseCode)
    parcel.writeString(this.errorMessage)
    parcel.writeString(this.cardNumber)
  }

  class SignUpResponseCreator : Parcelable.Creator<SignUpResponse> {
    override fun createFromParcel(parcel: Parcel) = SignUpResponse(
        responseCode = parcel.readInt(),
        errorMessage = parcel.readString(),
        cardNumber = parcel.readString()!!,
    )

    override fun newArray(size: Int) = arrayOfNulls<SignUpResponse>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SignUpResponse> = SignUpResponseCreator()
  }
}
