/*
 * Holds one stake as a text amount together with its odds and potential return, and writes itself
 * to and rebuilds itself from an Android Parcel in a fixed field order. Only setAmount tells the
 * attached listener about a change; assigning the amount field directly notifies no one.
 */
package com.selmenix.inplay.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Bet implements Parcelable {

    public interface BetAmountListener {
        void onBetAmountChanged(String betAmount);
    }

    public String amount;
    public double oddsValue;
    public double potentialReturn;
    public BetAmountListener listener;

    /**
     * A new bet starts at the text amount "5.00", and both numbers start as NaN rather than zero,
     * so NaN marks them as not yet set.
     */
    public Bet() {
        amount = "5.00";
        oddsValue = Double.NaN;
        potentialReturn = Double.NaN;
    }

    /**
     * The listener is not part of the parcel, so a rebuilt bet has none until one is assigned.
     */
    protected Bet(Parcel in) {
        amount = in.readString();
        oddsValue = in.readDouble();
        potentialReturn = in.readDouble();
    }

    public static final Creator<Bet> CREATOR = new Creator<Bet>() {
        @Override
        public Bet createFromParcel(Parcel in) {
            return new Bet(in);
        }

        @Override
        public Bet[] newArray(int size) {
            return new Bet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeDouble(oddsValue);
        dest.writeDouble(potentialReturn);
    }

    public final void setAmount(String value) {
        amount = value;
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        final BetAmountListener listener = this.listener;
        if (listener != null) listener.onBetAmountChanged(amount);
    }
}
