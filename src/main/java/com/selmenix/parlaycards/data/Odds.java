/*
 * Holds an odds value string and an integer type and passes them through a Parcel. The value is
 * written first, then the type, and they are read back in that same order, which must stay
 * matched.
 */
package com.selmenix.parlaycards.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Odds implements Parcelable {
    public int type;
    public String value;

    public Odds() {
    }

    protected Odds(final Parcel in) {
        value = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(value);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Odds> CREATOR = new Creator<Odds>() {
        @Override
        public Odds createFromParcel(final Parcel in) {
            return new Odds(in);
        }

        @Override
        public Odds[] newArray(final int size) {
            return new Odds[size];
        }
    };
}
