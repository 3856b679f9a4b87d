/*
 * Carries an account inquiry result decoded from Gson JSON (card, limit, available amount and a
 * list of Bank entries) and flattens it into a Parcel. The parcel layout is a fixed sequence that
 * createFromParcel must read in exactly the same order. The bank list is stored as a count
 * followed by each bank's fields inline.
 */
package com.selmenix.globalPayment.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InquireAccountData(
    @SerializedName("TRXNAM") val transactionName: String,
    @SerializedName("CARDNO") val cardNumber: String,
    @SerializedName("LIMIT") val limit: Float,
    @SerializedName("AVAIL") val availableAmount: Float,
    @SerializedName("BNKCNT") val bankId: String,
    @SerializedName("BANK") val banks: List<Bank>,
    @SerializedName("RSPCDE") private val responseCode: Int,
    @SerializedName("ERRMSG") private val errorMessage: String?,
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(transactionName)
    parcel.writeString(cardNumber)
    parcel.writeFloat(limit)
    parcel.writeFloat(availableAmount)
    parcel.writeString(bankId)
    // The count goes first so the reader knows how many Bank records follow. For example, two
    // banks give the int 2 and then six strings.
    parcel.writeInt(banks.size)
    for (bank in banks)
      bank.writeToParcel(parcel, 0)
    parcel.writeInt(responseCode)
    parcel.writeString(errorMessage)
  }

  class InquireAccountDataCreator : Parcelable.Creator<InquireAccountData> {
    override fun createFromParcel(parcel: Parcel): InquireAccountData {
      return InquireAccountData(
          transactionName = parcel.readString()!!,
          cardNumber = parcel.readString()!!,
          limit = parcel.readFloat(),
          availableAmount = parcel.readFloat(),
          bankId = parcel.readString()!!,
          banks = kotlin.run {
            // Presizes the list to the count written above. A count of 0 yields an empty list and
            // consumes nothing more from the parcel.
            val count = parcel.readInt()
            ArrayList<Bank>(count).apply {
              for (i in 0 until count)
                add(Bank.CREATOR.createFromParcel(parcel))
            }
          },
          responseCode = parcel.readInt(),
          errorMessage = parcel.readString(),
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<InquireAccountData>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InquireAccountData> = InquireAccountDataCreator()
  }
}
