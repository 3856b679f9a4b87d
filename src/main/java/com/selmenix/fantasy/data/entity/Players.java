/*
 * Holds one page of players read from a "resourceList" array, plus two cursor strings, and passes
 * it between components as a Parcelable. parse fills only the list. The cursors are carried
 * through the parcel in the order the constructor reads them.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Players implements Parcelable {
    public ArrayList<Player> players;
    public String nextCursor;
    public String previousCursor;

    /**
     * jsonObj must not be null, because it is dereferenced without a check. Each array entry is
     * turned into a Player by Player.fromJson and added exactly as returned. The cursor fields are
     * not set here and stay null.
     */
    public static Players parse(JSONObject jsonObj) {
        Players players = new Players();

        JSONArray jsonList = jsonObj.optJSONArray("resourceList");
        final int n = jsonList == null ? 0 : jsonList.length();
        for(int i = 0; i < n; i++){
            players.players.add(Player.fromJson(jsonList.optJSONObject(i)));
        }

        return players;
    }

    public Players() {
        this.players = new ArrayList<Player>();
    }

    /**
     * The list goes first, then the two cursors, the same order writeToParcel uses.
     */
    private Players(Parcel parcel) {
        this.players = parcel.createTypedArrayList(Player.CREATOR);
        this.nextCursor = parcel.readString();
        this.previousCursor = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.players);
        dest.writeString(this.nextCursor);
        dest.writeString(this.previousCursor);
    }

    public static final Parcelable.Creator<Players> CREATOR = new Parcelable.Creator<Players>() {

        @Override
        public Players createFromParcel(Parcel source) {
            return new Players(source);
        }

        @Override
        public Players[] newArray(int size) {
            return new Players[size];
        }

    };
}
