/*
 * Holds a text with an integer position and passes them through a Parcel. Position is written
 * first, then text, and the parcel constructor reads them back in that same order, which must stay
 * matched.
 */
package com.selmenix.parlaycards.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Header implements Parcelable {
    public int position;
    public String text;

    public Header() {
    }

    protected Header(final Parcel in) {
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

    public static final Creator<Header> CREATOR = new Creator<Header>() {
        @Override
        public Header createFromParcel(final Parcel in) {
            return new Header(in);
        }

        @Override
        public Header[] newArray(final int size) {
            return new Header[size];
        }
    };
}
