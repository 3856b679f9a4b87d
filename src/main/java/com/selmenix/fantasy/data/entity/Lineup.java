/*
 * Describes one lineup slot by the position and tier a player must have to fill it; fromJson reads
 * it from JSON, and it is carried as a Parcelable. fromJson does not set the PlayerView
 * constraint, which travels in the Parcel as a Serializable.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.fantasy.data.model.PlayerView;

public class Lineup implements Parcelable
{
    public Position position; // player position eligible for the lineup
    public Tier tier; // player tier eligible for the lineup
    public PlayerView constraint;

    public static Lineup fromJson (JSONObject json)
    {
        // Only null returns null; an empty object yields a Lineup whose parts come from
        // Position.parse and Tier.fromJson on absent keys.
        if (json == null) {
            return null;
        }

        Lineup lineup = new Lineup ();

        lineup.position = Position.parse (json.optJSONObject("positionAccepted"));
        lineup.tier = Tier.fromJson (json, "tierAccepted");

        return lineup;
    }

    private Lineup () { }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    /**
     * Position and tier are written as Parcelables and the constraint last as a Serializable,
     * matching the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        dest.writeParcelable (position, flags);
        dest.writeParcelable (tier, flags);
        dest.writeSerializable (constraint);
    }

    private Lineup (Parcel in)
    {
        position = in.readParcelable (Position.class.getClassLoader ());
        tier = in.readParcelable (Tier.class.getClassLoader ());
        constraint = (PlayerView) in.readSerializable ();
    }

    public static final Parcelable.Creator<Lineup> CREATOR = new Parcelable.Creator<Lineup> ()
    {
        @Override
        public Lineup createFromParcel (Parcel in)
        {
            return new Lineup (in);
        }

        @Override
        public Lineup[] newArray (int size)
        {
            return new Lineup[size];
        }
    };
}
