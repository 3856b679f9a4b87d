/*
 * Models one game with its teams, status, score, league and a CopyOnWriteArrayList of betting
 * markets. A game is filled from a JSON object, from an Android Parcel, or by merging a newer copy
 * into an existing one. merge reconciles the market list against the source, updates matched
 * markets in place, reorders them with sortMarkets, then copies over only those source fields that
 * carry a value. The start date string is parsed on demand by getStartDate, and the cached result
 * is parcelled alongside the raw string.
 */
package com.selmenix.inplay.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.selmenix.core.network.EventStatusAdapter;
import com.selmenix.core.network.entity.EventStatus;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Equality and hash use only selmenixId, not gameId, so list lookups in merge and League.merge match
 * on that string.
 */
public class Game implements Parcelable {

    @SerializedName(value = "ID")
    public int gameId;

    @SerializedName(value = "SelmenixID")
    public String selmenixId;

    @SerializedName(value = "ThirdPartyCode")
    public String thirdPartyCode;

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

    @SerializedName(value = "IsSuspended")
    public Boolean suspended;

    @SerializedName(value = "IsActive")
    public Boolean active;

    @SerializedName(value = "Type")
    public int type;

    @JsonAdapter(value = EventStatusAdapter.class)
    @SerializedName(value = "Status")
    public EventStatus status;

    @SerializedName(value = "StartDate")
    public String startDate;

    @SerializedName(value = "League")
    public League league;

    @SerializedName(value = "Score")
    public Score score;

    /**
     * Parsed form of startDate, filled lazily by getStartDate and also set directly by merge.
     */
    private Date cachedStartDate;

    /**
     * A CopyOnWriteArrayList iterates over a snapshot, which lets merge remove markets while
     * looping over the same list.
     */
    @SerializedName(value = "Markets")
    public CopyOnWriteArrayList<Market> markets;

    /**
     * Integer.MIN_VALUE for ids and type, and empty strings for text, are the "no value" markers
     * that merge checks before copying a field.
     */
    public Game() {
        gameId = Integer.MIN_VALUE;
        selmenixId = "";
        thirdPartyCode = null;
        name = "";
        url = "";
        homeTeamId = Integer.MIN_VALUE;
        homeTeamName = "";
        shortHomeTeamName = "";
        awayTeamId = Integer.MIN_VALUE;
        awayTeamName = "";
        shortAwayTeamName = "";

        suspended = Boolean.FALSE;
        active = Boolean.TRUE;

        type = Integer.MIN_VALUE;

        status = null;
        startDate = null;

        league = null;
        score = null;

        cachedStartDate = null;

        markets = new CopyOnWriteArrayList<>();
    }

    /**
     * The reads mirror writeToParcel exactly, starting with the markets; any change to one side
     * needs the same change to the other.
     */
    protected Game(Parcel in) {
        in.readTypedList(markets = new CopyOnWriteArrayList<>(), Market.CREATOR);
        gameId = in.readInt();
        selmenixId = in.readString();
        thirdPartyCode = in.readString();
        name = in.readString();
        url = in.readString();
        homeTeamId = in.readInt();
        homeTeamName = in.readString();
        shortHomeTeamName = in.readString();
        awayTeamId = in.readInt();
        awayTeamName = in.readString();
        shortAwayTeamName = in.readString();
        // The flags were written as -1, 0 or 1, so a null Boolean survives the round trip.
        suspended = toBoolean(in.readInt());
        active = toBoolean(in.readInt());
        type = in.readInt();
        // writeToParcel writes -1 for a null status, which fromCode reads back as null.
        status = EventStatus.fromCode(in.readInt());
        // The parsed start date travels with the parcel, so it need not be parsed again here.
        cachedStartDate = (Date) in.readSerializable();
        startDate = in.readString();
        league = in.readParcelable(League.class.getClassLoader());
        score = in.readParcelable(Score.class.getClassLoader());
    }

    /**
     * Markets are always parsed when present but kept only when createMarkets is true;
     * League.fromJson passes false for upcoming games, so those carry an empty market list. A null
     * json gives null.
     */
    public static Game fromJson(JSONObject json, boolean createMarkets) {
        if(json == null)
            return null;

        final Game game = new Game();

        final JSONArray jsonArray = json.optJSONArray("Markets");
        if (jsonArray != null) {
            final ArrayList<Market> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject jsonObject = jsonArray.optJSONObject(i);
                final Market market = Market.fromJson(jsonObject);
                list.add(market);
            }

            if(createMarkets) {
                game.markets.addAll(list);
                Game.sortMarkets(game.markets);
            }
        }
        game.gameId = json.optInt("ID", Integer.MIN_VALUE);
        game.selmenixId = json.optString("SelmenixID", "");
        // Absent keys here give an empty thirdPartyCode and null short team names, the reverse of
        // the constructor's null and empty defaults.
        game.thirdPartyCode = json.optString("ThirdPartyCode", "");
        game.name = json.optString("Name", "");
        game.url = json.optString("URL", "");
        game.homeTeamId = json.optInt("HomeTeamID", Integer.MIN_VALUE);
        game.homeTeamName = json.optString("HomeTeamName", "");
        game.shortHomeTeamName = json.optString("ShortHomeTeamName", null);
        game.awayTeamId = json.optInt("AwayTeamID", Integer.MIN_VALUE);
        game.awayTeamName = json.optString("AwayTeamName", "");
        game.shortAwayTeamName = json.optString("ShortAwayTeamName", null);
        game.suspended = json.optBoolean("IsSuspended", false);
        game.active = json.optBoolean("IsActive", true);
        game.type = json.optInt("Type", Integer.MIN_VALUE);
        // The Status key is read both as an int (default -1) and as a string (default empty), and
        // both readings go to EventStatus.from.
        game.status = EventStatus.from(json.optInt("Status", -1), json.optString("Status", ""));
        game.startDate = json.optString("StartDate", "");
        game.league = League.fromJson(json.optJSONObject("League"));
        game.score = Score.fromJson(json.optJSONObject("Score"));

        return game;
    }

    /**
     * Updates this game in place from a newer copy. Markets follow the source's set: those missing
     * from it are dropped, new ones are appended, and matched ones go through updateFrom and
     * inheritRank with the source list. Scalar fields are copied only when the source has a value,
     * so an empty name or a homeTeamId of Integer.MIN_VALUE in the source leaves this game's value
     * alone. gameId and the raw startDate string are never copied. A null source does nothing.
     */
    public final void merge(Game source) {
        if(source == null)
            return;

        if(this.markets == null) {
            this.markets = new CopyOnWriteArrayList<>();
        }

        if(source.markets != null) {
            // With no markets yet, the source's market objects are adopted as they are, not
            // updated one by one.
            if(this.markets.isEmpty()) {
                this.markets.addAll(source.markets);
            } else {
                // The first pass drops markets the source no longer lists; matching relies on
                // Market.equals through indexOf.
                for(Market market : this.markets) {
                    final int index = source.markets.indexOf(market);
                    if(index < 0) {
                        this.markets.remove(market);
                    }
                }
                // The second pass appends unknown markets; known ones keep their stored object and
                // take their values from the source's copy.
                for(Market market : source.markets) {
                    final int index = this.markets.indexOf(market);
                    if(index < 0) {
                        this.markets.add(market);
                    } else {
                        final Market updated = this.markets.get(index);
                        updated.updateFrom(market);
                        updated.inheritRank(source.markets);
                    }
                }
            }
        }
        // Sorting runs even when the source had no market list, and it comes after the passes
        // because new markets are appended at the end.
        sortMarkets(this.markets);

        if(!TextUtils.isEmpty(source.selmenixId)) {
            this.selmenixId = source.selmenixId;
        }
        if(!TextUtils.isEmpty(source.thirdPartyCode)) {
            this.thirdPartyCode = source.thirdPartyCode;
        }
        if(!TextUtils.isEmpty(source.name)) {
            this.name = source.name;
        }
        if(!TextUtils.isEmpty(source.url)) {
            this.url = source.url;
        }
        if(source.homeTeamId != Integer.MIN_VALUE) {
            this.homeTeamId = source.homeTeamId;
        }
        if(!TextUtils.isEmpty(source.homeTeamName)) {
            this.homeTeamName = source.homeTeamName;
        }
        if(!TextUtils.isEmpty(source.shortHomeTeamName)) {
            this.shortHomeTeamName = source.shortHomeTeamName;
        }
        if(source.awayTeamId != Integer.MIN_VALUE) {
            this.awayTeamId = source.awayTeamId;
        }
        if(!TextUtils.isEmpty(source.awayTeamName)) {
            this.awayTeamName = source.awayTeamName;
        }
        if(!TextUtils.isEmpty(source.shortAwayTeamName)) {
            this.shortAwayTeamName = source.shortAwayTeamName;
        }

        if(source.suspended != null) {
            this.suspended = source.suspended;
        }
        if(source.active != null) {
            this.active = source.active;
        }

        if(source.type != Integer.MIN_VALUE) {
            this.type = source.type;
        }

        if(source.status != null) {
            this.status = source.status;
        }
        // Only the parsed date is taken, through getStartDate, which parses the source's string if
        // that has not happened yet.
        if(source.getStartDate() != null) {
            this.cachedStartDate = source.getStartDate();
        }
        // A league or score is adopted by reference when this game has none; otherwise the
        // source's copy is merged or updated into the existing object.
        if(this.league == null) {
            this.league = source.league;
        } else if(source.league != null) {
            this.league.merge(source.league);
        }
        if(this.score == null) {
            this.score = source.score;
        } else if(source.score != null) {
            this.score.updateFrom(source.score);
        }
    }

    /**
     * Both helpers read a field straight off the period with no mapping; a null period throws
     * NullPointerException.
     */
    public static int getPeriodIndex(Period period) {
        return period.home;
    }

    public static int getPeriodCode(Period period) {
        return period.away;
    }

    /**
     * Orders markets by rank, then by special bet value, when in-play ordering is enabled.
     */
    public static void sortMarkets(CopyOnWriteArrayList<Market> source) {
        if (ContentManager.isInplayOrdering()) {
            final ArrayList<Market> copy = new ArrayList<>(source);
            Collections.sort(copy, (market1, market2) -> compareMarkets(market1, market2));
            source.clear();
            source.addAll(copy);
        }
    }

    /**
     * Lower rank comes first; equal ranks fall back to the special bet values parsed as doubles.
     * For example, two rank-2 markets with values "1.5" and "2.5" put the 1.5 market first, while
     * a rank-1 market goes ahead of a rank-2 one whatever the values.
     */
    private static int compareMarkets(Market a, Market b) {
        int compareResult = Integer.compare(a.rank, b.rank);
        return compareResult == 0 ? CoreUtils.compareDoubles(CoreUtils.parseDoubleValue(a.specialBetValue), CoreUtils.parseDoubleValue(b.specialBetValue)) : compareResult;
    }

    /**
     * With no score, the game counts as live whenever status is anything but NOT_STARTED, null
     * included. With a score, the heading must also not be exactly "NotStarted" (case-sensitive)
     * and isNotStarted must be false.
     */
    public final boolean isLive() {
        return status != EventStatus.NOT_STARTED && (score == null || !TextUtils.equals(score.heading, "NotStarted") && !score.isNotStarted());
    }

    public final EventStatus getStatus() {
        String heading;

        if(score != null && (!score.isNotStarted() || status == EventStatus.BLOCKED)) {
            heading = TextUtils.isEmpty(score.heading) ? "" : score.heading.toLowerCase();

            if(TextUtils.equals("cancelled", heading) || TextUtils.equals("ended", heading)) {
                return status;
            }
            if(TextUtils.equals("suspended", heading)) {
                return status;
            }
        }
        return status;
    }

    /**
     * Maps -1 (or any negative) to null, 1 to true, and any other value such as 0 to false.
     */
    private static Boolean toBoolean(int i) {
        return i < 0 ? null : i == 1;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Game) {
            // Two games that both lack a SelmenixID hold the default empty string and so compare
            // equal.
            return TextUtils.equals(this.selmenixId, ((Game) obj).selmenixId);
        }
        return obj == this;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals, so hashed collections agree with indexOf matching.
        return CoreUtils.hashCodeSafe(selmenixId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(markets);
        dest.writeInt(gameId);
        dest.writeString(selmenixId);
        dest.writeString(thirdPartyCode);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeInt(homeTeamId);
        dest.writeString(homeTeamName);
        dest.writeString(shortHomeTeamName);
        dest.writeInt(awayTeamId);
        dest.writeString(awayTeamName);
        dest.writeString(shortAwayTeamName);
        // Tri-state flags: -1 for null, 1 for true, 0 for false, read back by toBoolean.
        dest.writeInt(suspended == null ? -1 : (suspended ? 1 : 0));
        dest.writeInt(active == null ? -1 : (active ? 1 : 0));
        dest.writeInt(type);
        dest.writeInt(status == null ? -1 : status.getCode());
        // Calling getStartDate here forces the parse, so the parcel carries the parsed date along
        // with the raw string.
        dest.writeSerializable(getStartDate());
        dest.writeString(startDate);
        dest.writeParcelable(league, flags);
        dest.writeParcelable(score, flags);
    }

    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    /**
     * Parses startDate on first use and caches the result; the lock is on Date.class, so every
     * Game shares it. If the parse yields null, the next call parses again.
     */
    public final Date getStartDate() {
        if (cachedStartDate == null) {
            synchronized (Date.class) {
                if(cachedStartDate == null) {
                    cachedStartDate = CoreUtils.parseDate(startDate);
                }
            }
        }
        return cachedStartDate;
    }

}
