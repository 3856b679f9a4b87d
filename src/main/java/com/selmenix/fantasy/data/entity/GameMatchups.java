/*
 * Turns a response's "resourceList" array into a list of GameMatchup objects and carries it as a
 * Parcelable typed list; the class is Serializable as well.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

public class GameMatchups implements Parcelable, Serializable
{
    public ArrayList<GameMatchup> matchups;

    public static GameMatchups fromJson (JSONObject json)
    {
        // Null or empty input returns null, while a missing array gives an empty list.
        if (json == null || json.length () == 0) {
            return null;
        }

        GameMatchups matchups = new GameMatchups ();

        JSONArray array = json.optJSONArray("resourceList");
        int count = array == null ? 0 : array.length();

        for (int i = 0; i < count; i++)
        {
            // Null results from GameMatchup.fromJson, such as for non-object or empty items, are
            // skipped.
            GameMatchup player = GameMatchup.fromJson (array.optJSONObject(i));
            if (player != null) {
                matchups.matchups.add (player);
            }
        }

        return matchups;
    }

    private GameMatchups ()
    {
        matchups = new ArrayList<> ();
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        dest.writeTypedList (matchups);
    }

    private GameMatchups (Parcel in)
    {
        // Uses GameMatchup.CREATOR to rebuild each entry in the order writeTypedList stored them.
        matchups = in.createTypedArrayList (GameMatchup.CREATOR);
    }

    public static final Parcelable.Creator<GameMatchups> CREATOR = new Parcelable.Creator<GameMatchups> ()
    {
        @Override
        public GameMatchups createFromParcel (Parcel in)
        {
            return new GameMatchups (in);
        }

        @Override
        public GameMatchups[] newArray (int size)
        {
            return new GameMatchups[size];
        }
    };

    private static final long serialVersionUID = -3504348357533373278L;
}
