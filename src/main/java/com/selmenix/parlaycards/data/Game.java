/*
 * Models one parlay-card game that is built from JSON by fromJson and carried between components
 * as a Parcelable. fromJson normalizes the odds text and splits the comma-separated exclusiveOF
 * field into integers. It also joins separate date and time strings into one Date, leaving date
 * null when either is missing or unparsable. Equality compares gameId and number, while hashCode
 * uses gameId alone, so equal games always share a hash.
 */
package com.selmenix.parlaycards.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.LogDispatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Game implements Parcelable {
    public String leagueDescription;
    public String heading;
    public String odds;
    public int number;
    public int play;
    public String description;
    public int gameId;
    /**
     * fromJson sets this to true for every game it builds.
     */
    public boolean selected;

    public Date date;
    /**
     * Integers parsed from the exclusiveOF field. The list is empty when that field is missing or
     * empty.
     */
    public ArrayList<Integer> exclusiveOf;

    public static Game fromJson(final JSONObject jsonObject) {
        // Null input yields null rather than an empty game.
        if (jsonObject == null) {
            return null;
        }

        final Game game = new Game();
        // optString turns a missing key into an empty string, so these text fields are never null
        // after parsing.
        game.leagueDescription = jsonObject.optString("leagueDescritpion");
        game.heading = jsonObject.optString("heading");
        game.odds = jsonObject.optString("odds");
        game.number = jsonObject.optInt("number", 0);
        game.play = jsonObject.optInt("play", 0);
        game.description = jsonObject.optString("description");
        game.gameId = jsonObject.optInt("idGame", 0);
        game.selected = true;
        game.exclusiveOf = new ArrayList<>();


        // "12,15" becomes [12, 15] and "12" becomes [12]. Each piece passes through
        // CoreUtils.parseIntOrZero.
        final String exclusiveOfstr = jsonObject.optString("exclusiveOF");
        if (!CoreUtils.isEmpty(exclusiveOfstr)) {
            if (exclusiveOfstr.contains(",")) {
                final String[] split = exclusiveOfstr.split(",");
                for (final String str : split) {
                    game.exclusiveOf.add(CoreUtils.parseIntOrZero(str));
                }
            } else {
                game.exclusiveOf.add(CoreUtils.parseIntOrZero(exclusiveOfstr));
            }
        }

        // Odds of exactly "0" become "PK". Otherwise, when play is below 2, a value without a
        // leading minus gets a plus sign, so "150" becomes "+150" and "-110" stays as it is. When
        // play is 2 or more, the raw text is kept.
        if (CoreUtils.equalsNullSafe(game.odds, "0")) {
            game.odds = "PK";
        } else if (game.play < 2) {
            if (!game.odds.startsWith("-")) {
                game.odds = "+" + game.odds;
            }
        }

        final String gameDateRaw = jsonObject.optString("gameDate");
        final String gameTimeRaw = jsonObject.optString("gameTime");

        // If either part is missing, an error is logged and the game is returned with date null.
        if (CoreUtils.isEmpty(gameDateRaw) || CoreUtils.isEmpty(gameTimeRaw)) {
            LogDispatcher.error("Can't parse either gameDate (" + gameDateRaw + ") or gameTime (" + gameTimeRaw + ")");
            return game;
        }

        try {
            final Calendar dateCalendar = Calendar.getInstance();
            // The date text must be a full weekday, a comma, a full month name, a two-digit day
            // and a four-digit year, in US English.
            dateCalendar.setTime(new SimpleDateFormat("EEEE, MMMM dd yyyy", Locale.US).parse(gameDateRaw));

            final Calendar timeCalendar = Calendar.getInstance();
            timeCalendar.setTime(new SimpleDateFormat("HH:mm:ss", Locale.US).parse(gameTimeRaw));

            // Year, month and day come from the date string, and hour, minute and second come from
            // the time string. Milliseconds keep the current time's value because they are not set
            // here.
            final Calendar calendar = Calendar.getInstance();

            calendar.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH));
            calendar.set(Calendar.DATE, dateCalendar.get(Calendar.DATE));
            calendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, timeCalendar.get(Calendar.SECOND));

            game.date = calendar.getTime();
        } catch (final ParseException ex) {
            LogDispatcher.warn("Can't parse either gameDate (" + gameDateRaw + ") or gameTime (" + gameTimeRaw + ")",
                ex);
        }
        return game;
    }

    public Game() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any change to one must be
     * mirrored in the other.
     */
    protected Game(final Parcel in) {
        final long dateMillis = in.readLong();
        date = (dateMillis == Long.MIN_VALUE) ? null : new Date(dateMillis);
        leagueDescription = in.readString();
        heading = in.readString();
        odds = in.readString();
        number = in.readInt();
        play = in.readInt();
        description = in.readString();
        gameId = in.readInt();
        // Booleans travel as int: 1 means selected, and any other value reads as false.
        selected = (in.readInt() == 1);

        exclusiveOf = new ArrayList();
        in.readList(exclusiveOf, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // A game whose date could not be parsed is written with Long.MIN_VALUE and read back as null.
        dest.writeLong((date != null) ? date.getTime() : Long.MIN_VALUE);
        dest.writeString(leagueDescription);
        dest.writeString(heading);
        dest.writeString(odds);
        dest.writeInt(number);
        dest.writeInt(play);
        dest.writeString(description);
        dest.writeInt(gameId);
        dest.writeInt((selected) ? 1 : 0);
        dest.writeList(exclusiveOf);
    }

    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(final Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(final int size) {
            return new Game[size];
        }
    };


    @Override
    public boolean equals(final Object obj) {
        // Two games are equal only when both gameId and number match.
        if (obj instanceof Game && this.gameId == ((Game) obj).gameId && this.number == ((Game) obj).number) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses gameId alone, which stays consistent with equals because equal games share a
        // gameId.
        return gameId;
    }
}
