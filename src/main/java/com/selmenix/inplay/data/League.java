/*
 * Models a league record that also carries team, score and sport details plus a list of upcoming
 * games. It is built from JSON or from an Android Parcel, and written back in the same order the
 * Parcel constructor reads it. fromJson builds each upcoming game without markets. merge folds a
 * newer league into this one, adding unseen games and merging known ones through Game.merge.
 * Equality and hash use leagueId only.
 */
package com.selmenix.inplay.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selmenix.core.util.CoreUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class League implements Parcelable {

    @SerializedName(value = "ID")
    public int leagueId;

    @SerializedName(value = "SportName")
    public String sportName;

    @SerializedName(value = "Name")
    public String name;

    @SerializedName(value = "URL")
    public String url;

    @SerializedName(value = "HomeTeamID")
    public int homeTeamId;

    @SerializedName(value = "HomeTeamName")
    public String homeTeamName;

    @SerializedName(value = "ShortHomeTeamName")
    public String shortHomeTeamName;

    @SerializedName(value = "AwayTeamID")
    public int awayTeamId;

    @SerializedName(value = "AwayTeamName")
    public String awayTeamName;

    @SerializedName(value = "ShortAwayTeamName")
    public String shortAwayTeamName;

    @SerializedName(value = "Category")
    public String category;

    @SerializedName(value = "Image")
    public String image;

    @SerializedName(value = "IsSuspended")
    public Boolean suspended;

    @SerializedName(value = "IsActive")
    public Boolean active;

    @SerializedName(value = "Type")
    public int type;

    @SerializedName(value = "StartDate")
    public Date startDate;

    @SerializedName(value = "Sport")
    public Event sport;

    @SerializedName(value = "Score")
    public Score score;

    @SerializedName(value = "UpcomingGames")
    public ArrayList<Game> upcomingGames;

    /**
     * Integer.MIN_VALUE for ids and type, and empty strings for text, mean "no value"; merge skips
     * empty text and a MIN_VALUE type.
     */
    public League() {
        leagueId = Integer.MIN_VALUE;
        sportName = "";
        name = "";
        url = "";
        homeTeamId = Integer.MIN_VALUE;
        homeTeamName = "";
        shortHomeTeamName = "";
        awayTeamId = Integer.MIN_VALUE;
        awayTeamName = "";
        shortAwayTeamName = "";
        category = "";
        image = "";

        suspended = Boolean.FALSE;
        active = Boolean.TRUE;

        type = Integer.MIN_VALUE;

        startDate = null;
        sport = null;
        score = null;

        upcomingGames = new ArrayList<>();
    }

    /**
     * Reads mirror writeToParcel field for field, ending with the upcoming games.
     */
    protected League(Parcel in) {
        leagueId = in.readInt();
        sportName = in.readString();
        name = in.readString();
        url = in.readString();
        homeTeamId = in.readInt();
        homeTeamName = in.readString();
        shortHomeTeamName = in.readString();
        awayTeamId = in.readInt();
        awayTeamName = in.readString();
        shortAwayTeamName = in.readString();
        category = in.readString();
        image = in.readString();
        suspended = toBoolean(in.readInt());
        active = toBoolean(in.readInt());
        type = in.readInt();
        startDate = (Date) in.readSerializable();
        sport = in.readParcelable(Event.class.getClassLoader());
        score = in.readParcelable(Score.class.getClassLoader());
        // readTypedList fills an existing list, so the list is created first.
        upcomingGames = new ArrayList<>();
        in.readTypedList(upcomingGames, Game.CREATOR);
    }

    public static League fromJson(JSONObject json) {
        if(json == null)
            return null;

        League league = new League();
        league.leagueId = json.optInt("ID", Integer.MIN_VALUE);
        league.sportName = json.optString("SportName", "");
        league.name = json.optString("Name", "");
        league.url = json.optString("URL", "");
        league.homeTeamId = json.optInt("HomeTeamID", Integer.MIN_VALUE);
        league.homeTeamName = json.optString("HomeTeamName", "");
        league.shortHomeTeamName = json.optString("ShortHomeTeamName", "");
        league.awayTeamId = json.optInt("AwayTeamID", Integer.MIN_VALUE);
        league.awayTeamName = json.optString("AwayTeamName", "");
        league.shortAwayTeamName = json.optString("ShortAwayTeamName", "");
        league.category = json.optString("Category", "");
        league.image = json.optString("Image", "");
        league.suspended = json.optBoolean("IsSuspended", false);
        league.active = json.optBoolean("IsActive", true);
        league.type = json.optInt("Type", Integer.MIN_VALUE);
        // The date is parsed right away into a Date, unlike Game, which keeps the string and
        // parses it lazily.
        league.startDate = CoreUtils.parseDate(json.optString("StartDate", ""));
        // A nested Sport object becomes an Event; when it is absent this stays null, and
        // Event.fromJson then fills it with the enclosing event.
        league.sport = Event.fromJson(json.optJSONObject("Sport"));
        league.score = Score.fromJson(json.optJSONObject("Score"));
        // "UpcomingGames" may come as an array or as a single object
        final JSONArray jsonArray = json.optJSONArray("UpcomingGames");
        if(jsonArray == null) {
            final JSONObject jsonObject = json.optJSONObject("UpcomingGames");
            if(jsonObject != null) {
                // Passing false drops any markets on upcoming games.
                Game game = Game.fromJson(jsonObject, false);
                league.upcomingGames.add(game);
            }
        } else{
            for(int i=0; i<jsonArray.length(); i++) {
                // A non-object element gives a null JSONObject, which Game.fromJson turns into a
                // null entry in the list.
                Game game = Game.fromJson(jsonArray.optJSONObject(i), false);
                league.upcomingGames.add(game);
            }
        }

        return league;
    }

    /**
     * Same mapping as in Game: a negative value gives null, 1 gives true, anything else false.
     */
    private static Boolean toBoolean(int i) {
        return i < 0 ? null : i == 1;
    }

    /**
     * Only leagueId counts, so two leagues both parsed without an ID match each other, and
     * hashCode returns that same id.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof League) {
            final League other = (League) obj;
            if(this.leagueId == other.leagueId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return leagueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Tri-state flags are written as -1, 0 or 1; the field order must match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(leagueId);
        dest.writeString(sportName);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeInt(homeTeamId);
        dest.writeString(homeTeamName);
        dest.writeString(shortHomeTeamName);
        dest.writeInt(awayTeamId);
        dest.writeString(awayTeamName);
        dest.writeString(shortAwayTeamName);
        dest.writeString(category);
        dest.writeString(image);
        dest.writeInt(suspended == null ? -1 : (suspended ? 1 : 0));
        dest.writeInt(active == null ? -1 : (active ? 1 : 0));
        dest.writeInt(type);
        dest.writeSerializable(startDate);
        dest.writeParcelable(sport, flags);
        dest.writeParcelable(score, flags);
        dest.writeTypedList(upcomingGames);
    }

    public static final Creator<League> CREATOR = new Creator<League>() {
        @Override
        public League createFromParcel(Parcel in) {
            return new League(in);
        }

        @Override
        public League[] newArray(int size) {
            return new League[size];
        }
    };

    /**
     * Copies text fields and type from another only when they carry a value, so an empty name in
     * another keeps this league's name. Ids, team fields, flags, start date, sport and score are
     * left untouched. another must not be null; Game.merge calls this only with a non-null league.
     */
    public final void merge(League another) {
        if(!TextUtils.isEmpty(another.sportName)) {
            sportName = another.sportName;
        }
        if(!TextUtils.isEmpty(another.name)) {
            name = another.name;
        }
        if(!TextUtils.isEmpty(another.url)) {
            url = another.url;
        }
        if(!TextUtils.isEmpty(another.category)) {
            category = another.category;
        }
        if(!TextUtils.isEmpty(another.image)) {
            image = another.image;
        }
        if(another.type != Integer.MIN_VALUE) {
            type = another.type;
        }

        // A null list is replaced with an empty one so the steps below can add to it.
        if(this.upcomingGames == null) {
            this.upcomingGames = new ArrayList<>();
        }
        if(another.upcomingGames != null) {
            if(this.upcomingGames.isEmpty()) {
                // With nothing stored yet, another's game objects are shared, not copied.
                this.upcomingGames.addAll(another.upcomingGames);
            } else {
                // Games absent from another are kept, unlike Game.merge, which removes stale
                // markets. Matches go by selmenixId, and matched games merge in place.
                for(Game game : another.upcomingGames) {
                    // indexOf goes through Game.equals, so games that both have an empty
                    // selmenixId count as the same game.
                    int index = this.upcomingGames.indexOf(game);
                    if(index < 0) {
                        this.upcomingGames.add(game);
                    } else {
                        final Game stored = this.upcomingGames.get(index);
                        // The stored game object is kept and updated, so references held elsewhere
                        // see the new values.
                        stored.merge(game);
                    }
                }

            }
        }
    }

}
