/*
 * Holds one parlay card and carries it between screens as a Parcelable. fromJson fills only the
 * header fields from a card-list entry. The rule fields and the three lists stay at their defaults
 * until set elsewhere, and the no-argument constructor starts the lists empty. The parcel
 * constructor and writeToParcel must handle the same fields in the same order, and Android
 * rebuilds the card through CREATOR.
 */
package com.selmenix.parlaycards.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A parlay card: its header from the card list, and the rules, odds and games of its detail file,
 * passed between the card fragments as a parcel.
 */
public class CardEntity implements Parcelable {
    public int id;
    public String name;
    public String description;

    public String cardType;
    public int maxAggPayout;
    public int maxPayout;
    public int minDistinctGames;
    public int minRisk;
    public int minSelections;
    public int maxSelections;
    public String caseTie;

    public ArrayList<Odds> odds;
    public ArrayList<Game> games;
    public ArrayList<Game> mandatoryGames;

    /**
     * Reads one entry of the card list; rules, odds and games come later from the card's own file.
     */
    public static CardEntity fromJson(final JSONObject jsonObject) {
        // A null entry yields a null card rather than an empty one, so the result needs a null
        // check.
        if (jsonObject == null) {
            return null;
        }

        final CardEntity card = new CardEntity();
        // optInt and optString do not throw on a missing key. A missing id becomes 0, and a
        // missing name or description becomes an empty string.
        card.id = jsonObject.optInt("idCardHeader", 0);
        card.name = jsonObject.optString("name");
        card.description = jsonObject.optString("description");
        return card;
    }

    public CardEntity() {
        odds = new ArrayList<>();
        games = new ArrayList<>();
        mandatoryGames = new ArrayList<>();
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected CardEntity(final Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        cardType = in.readString();
        maxAggPayout = in.readInt();
        maxPayout = in.readInt();
        minDistinctGames = in.readInt();
        minRisk = in.readInt();
        minSelections = in.readInt();
        maxSelections = in.readInt();
        caseTie = in.readString();
        // createTypedArrayList returns null when a null list was written, so these lists can be
        // null after unparcelling, unlike after the no-argument constructor.
        odds = in.createTypedArrayList(Odds.CREATOR);
        games = in.createTypedArrayList(Game.CREATOR);
        mandatoryGames = in.createTypedArrayList(Game.CREATOR);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(cardType);
        dest.writeInt(maxAggPayout);
        dest.writeInt(maxPayout);
        dest.writeInt(minDistinctGames);
        dest.writeInt(minRisk);
        dest.writeInt(minSelections);
        dest.writeInt(maxSelections);
        dest.writeString(caseTie);
        dest.writeTypedList(odds);
        dest.writeTypedList(games);
        dest.writeTypedList(mandatoryGames);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<CardEntity> CREATOR = new Creator<CardEntity>() {
        @Override
        public CardEntity createFromParcel(final Parcel in) {
            return new CardEntity(in);
        }

        @Override
        public CardEntity[] newArray(final int size) {
            return new CardEntity[size];
        }
    };
}
