/*
 * Holds a news item about a player, with title, body, source and publish date, and moves it
 * between Android components as a Parcelable.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class PlayerNews implements Parcelable {

    public String title;
    public String body;
    public String source;
    public Date publishDate;

    public PlayerNews () {
        // Nothing to do here
    }

    /**
     * Reads fields in writeToParcel's order. publishDate travels by Java serialization and comes
     * back null if it was written null.
     */
    private PlayerNews (Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
        this.source = in.readString();
        this.publishDate = (Date) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.source);
        dest.writeSerializable(this.publishDate);
    }

    public static final Creator<PlayerNews> CREATOR = new Creator<PlayerNews>() {
        public PlayerNews createFromParcel(Parcel in) {
            return new PlayerNews(in);
        }

        public PlayerNews[] newArray(int size) {
            return new PlayerNews[size];
        }
    };
}
