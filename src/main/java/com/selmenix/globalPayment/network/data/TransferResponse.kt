/*
 * Holds the result of a transfer or transfer query decoded by Gson and carries it across Android
 * components as a Parcelable. Only errorMessage and transactionId are public. The other fields are
 * private and leave the object only through the parcel. writeToParcel and createFromParcel share
 * one fixed field order, so adding or moving a field means editing both in step.
 */
package com.selmenix.globalPayment.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TransferResponse(
    @SerializedName("RSPCDE") private val responseCode: Int,
    @SerializedName("ERRMSG") val errorMessage: String?,
    @SerializedName("TRXNAM") private val transactionNumber: String?,
    @SerializedName("AUTHNO") private val authNumber: String?,
    @SerializedName("TRXTYP") private val transactionType: String?,
    @SerializedName("PRTTS") private val parts: String?,
    @SerializedName("CARDNO") private val cardNumber: String?,
    @SerializedName("TRXID") val transactionId: String?,
    @SerializedName("AMT") private val amount: Double,
    @SerializedName("IDTYPE") private val idType: String?,
    @SerializedName("IDNBR") private val bankAccountNumber: String?,
): Parcelable {

  /**
   * No-arg constructor for Gson, so absent keys keep null strings and an amount of 0.0.
   */
  private constructor() : this(
      responseCode = 0,
      errorMessage = null,
      transactionNumber = null,
      authNumber = null,
      transactionType = null,
      parts = null,
      cardNumber = null,
      transactionId = null,
      amount = 0.0,
      idType = null,
      bankAccountNumber = null,
  )

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Nine strings, an int and a double are written. Every string is nullable, so readString needs
   * no !! on the way back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(responseCode)
    parcel.writeString(errorMessage)
    parcel.writeString(this.transactionNumber)
    parcel.writeString(this.authNumber)
    parcel.writeString(this.transactionType)
    parcel.writeString(this.parts)
    parcel.writeString(this.cardNumber)
    parcel.writeString(this.transactionId)
    // The double sits between transactionId and idType, and reading it at any other position would
    // shift every later field.
    parcel.writeDouble(this.amount)
    parcel.writeString(this.idType)
    parcel.writeString(this.bankAccountNumber)
  }

  class TransferResponseCreator : Parcelable.Creator<TransferResponse> {
    override fun createFromParcel(parcel: Parcel) = TransferResponse(
        responseCode = parcel.readInt(),
        errorMessage = parcel.readString(),
        transactionNumber = parcel.readString(),
        authNumber = parcel.readString(),
        transactionType = parcel.readString(),
        parts = parcel.readString(),
        cardNumber = parcel.readString(),
        transactionId = parcel.readString(),
        amount = parcel.readDouble(),
        idType = parcel.readString(),
        bankAccountNumber = parcel.readString(),
    )

    override fun newArray(size: Int) = arrayOfNulls<TransferResponse>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TransferResponse> = TransferResponseCreator()
  }
}
