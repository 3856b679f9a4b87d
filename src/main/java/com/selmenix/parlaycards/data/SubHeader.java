/*
 * Holds a text with an integer position and passes them through a Parcel. Position is written
 * first, then text, and the parcel constructor reads them back in that same order, which must stay
 * matched.
 */
package com.selmenix.parlaycards.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SubHeader implements Parcelable {
    public int position;
    public String text;

    public SubHeader() {
    }

    protected SubHeader(final Parcel in) {
        position = in.readInt();
        text = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(position);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubHeader> CREATOR = new Creator<SubHeader>() {
        @Override
        public SubHeader createFromParcel(final Parcel in) {
            return new SubHeader(in);
        }

        @Override
        public SubHeader[] newArray(final int size) {
            return new SubHeader[size];
        }
    };
}
