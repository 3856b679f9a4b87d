/*
 * Holds one bank entry read by Gson from the keys CHKBNK, CHKRTG and CHKACT, and passes it between
 * Android components as a Parcelable.
 */
package com.selmenix.globalPayment.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("CHKBNK") val bankName: String,
    @SerializedName("CHKRTG") val bankId: String,
    @SerializedName("CHKACT") val bankAccount: String,
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes the strings in the order createFromParcel reads them. InquireAccountData embeds this
   * output once per bank, so reordering breaks both.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.bankName)
    parcel.writeString(this.bankId)
    parcel.writeString(this.bankAccount)
  }

  class BankCreator : Parcelable.Creator<Bank> {
    /**
     * Each !! throws if the parcel held a null string.
     */
    override fun createFromParcel(parcel: Parcel) = Bank(
        bankName = parcel.readString()!!,
        bankId = parcel.readString()!!,
        bankAccount = parcel.readString()!!,
    )

    override fun newArray(size: Int) = arrayOfNulls<Bank>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Bank> = BankCreator()
  }
}
