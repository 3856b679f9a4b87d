/*
 * Holds one bet as an id, a type and its list of games, and can be written to and rebuilt from a
 * Parcel. Games are written first, then id, then type, and the parcel constructor reads them in
 * that same order, which must stay matched.
 */
package com.selmenix.parlaycards.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Bet implements Parcelable {

    public String betId;
    public String betType;
    public ArrayList<Game> games;

    public Bet() {
        // Starts with an empty list, so a new bet counts zero selected games.
        games = new ArrayList<>();
    }


    protected Bet(final Parcel in) {
        games = in.createTypedArrayList(Game.CREATOR);
        betId = in.readString();
        betType = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(games);
        dest.writeString(betId);
        dest.writeString(betType);
    }

    /**
     * Counts the games whose selected flag is true. For example, three games with two selected
     * gives 2.
     */
    public final int countSelectedGames() {
        int count = 0;
        for (int i = 0; i < games.size(); i++) {
            if (games.get(i).selected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Bet> CREATOR = new Creator<Bet>() {
        @Override
        public Bet createFromParcel(final Parcel in) {
            return new Bet(in);
        }

        @Override
        public Bet[] newArray(final int size) {
            return new Bet[size];
        }
    };
}
