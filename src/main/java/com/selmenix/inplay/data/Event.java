/*
 * Describes a sport-level event and its leagues, built either from a JSON object through fromJson
 * or from an Android Parcel. It is written back to a Parcel in the same order the Parcel
 * constructor reads it. fromJson hands each league record to League.fromJson and points leagues
 * that carry no sport of their own back at this event. Equality and hash rest on eventId alone.
 */
package com.selmenix.inplay.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Event implements Parcelable {

    @SerializedName(value = "ID")
    public int eventId;

    @SerializedName(value = "Name")
    public String name;

    @SerializedName(value = "PathName")
    public String pathName;

    @SerializedName(value = "Image")
    public String image;

    @SerializedName(value = "URL")
    public String url;

    @SerializedName(value = "Type")
    public int type;

    @SerializedName(value = "Leagues")
    public int leagueCount;

    @SerializedName(value = "LeagueRecords")
    public ArrayList<League> leagues;

    /**
     * Integer.MIN_VALUE marks an unknown id; fromJson uses the same defaults for absent keys, so a
     * parsed Event and a new one look alike wherever the JSON is silent.
     */
    public Event() {
        eventId = Integer.MIN_VALUE;
        name = "";
        pathName = "";
        image = "";
        url = "";
        type = 0;
        leagueCount = 0;
        leagues = new ArrayList<>();
    }

    /**
     * Reads must follow writeToParcel field for field; swapping any two reads shifts every later
     * value.
     */
    protected Event(Parcel in) {
        eventId = in.readInt();
        name = in.readString();
        pathName = in.readString();
        image = in.readString();
        url = in.readString();
        type = in.readInt();
        leagueCount = in.readInt();
        leagues = in.createTypedArrayList(League.CREATOR);
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public static Event fromJson(JSONObject json) {
        if(json == null)
            return null;

        int i;

        final Event event = new Event();
        event.eventId = json.optInt("ID", Integer.MIN_VALUE);
        event.name = json.optString("Name", "");
        event.pathName = json.optString("PathName", "");
        event.image = json.optString("Image", "");
        event.url = json.optString("URL", "");

        event.type = json.optInt("Type", 0);
        event.leagueCount = json.optInt("Leagues", 0);


        final JSONArray leagueArray = json.optJSONArray("LeagueRecords");
        // The null check sits in the loop condition, so a missing or non-array LeagueRecords just
        // leaves the list empty.
        for(i=0; leagueArray != null && i<leagueArray.length(); i++)  {
            final JSONObject leagueData = leagueArray.optJSONObject(i);
            final League league = League.fromJson(leagueData);
            // League.fromJson sets sport from its own Sport key; only when that is absent does the
            // league get this enclosing event.
            if(league.sport == null) {
                league.sport = event;
            }
            event.leagues.add(league);
        }

        return event;
    }

    /**
     * Only eventId counts, so two events that both lacked an ID, and so both hold
     * Integer.MIN_VALUE, are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Event) {
            final Event another = (Event) obj;
            if(this.eventId == another.eventId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return eventId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eventId);
        dest.writeString(name);
        dest.writeString(pathName);
        dest.writeString(image);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeInt(leagueCount);
        dest.writeTypedList(leagues);
    }
}
