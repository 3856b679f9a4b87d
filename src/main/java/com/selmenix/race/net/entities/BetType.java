/*
 * Enumerates race bet types and converts each between three string forms: the Gson token in the
 * annotations, a display label that getName returns and fromName reads back, and a short code that
 * code() returns and fromCode reads back. The other methods are per-constant switch tables that
 * callers read to shape a bet: grid and race counts, the slash count for boxes, a cost identifier
 * and multiplier, an alert label, a localized description, and family flags (simple, box, key,
 * accumulator). Each table falls back to a default (0, 1, false or null) for constants it does not
 * list, so a new constant must be added to every switch where that default would be wrong.
 */
package com.selmenix.race.net.entities;

import com.google.gson.annotations.SerializedName;
import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

public enum BetType {

    /**
     * Gson reads and writes the annotated token, not the constant name or the label; for example
     * WINPLC travels as "WINPLC", shows as "WIN/PLC" through getName, and uses "WP" in code().
     */
    @SerializedName("WIN")
    Win("Win"),
    @SerializedName("PLACE")
    Place("Place"),
    @SerializedName("SHOW")
    Show("Show"),
    @SerializedName("WINPLC")
    WINPLC("WIN/PLC"),
    @SerializedName("WINPLCSHW")
    WINPLCSHW("WIN/PLC/SHW"),
    @SerializedName("PLCSHW")
    PLCSHW("PLC/SHW"),
    @SerializedName("WINSHW")
    WINSHW("WIN/SHW"),
    @SerializedName("SUPERHI5")
    SuperHi5("Super Hi5"),
    @SerializedName("TRIFECTA")
    Trifecta("Trifecta"),
    @SerializedName("EXACTA")
    Exacta("Exacta"),
    @SerializedName("SUPERFECTA")
    Superfecta("Superfecta"),
    @SerializedName("QUINELLA")
    Quinella("Quinella"),
    @SerializedName("DAILYDOUBLE")
    DailyDouble("Daily Double"),
    @SerializedName("DAILYDOUBLEKEY")
    DailyDoubleKey("Daily Double Key"),
    @SerializedName("PICK3")
    Pick3("Pick3"),
    @SerializedName("PICK4")
    Pick4("Pick4"),
    @SerializedName("PICK5")
    Pick5("Pick5"),
    @SerializedName("PICK6")
    Pick6("Pick6"),
    @SerializedName("SUPERHI5BOX")
    SuperHi5Box("Super Hi5 Box"),
    @SerializedName("TRIFECTABOX")
    TrifectaBox("Trifecta Box"),
    @SerializedName("EXACTABOX")
    ExactaBox("Exacta Box"),
    @SerializedName("SUPERFECTABOX")
    SuperfectaBox("Superfecta Box"),
    @SerializedName("QUINELLABOX")
    QuinellaBox("Quinella Box"),
    @SerializedName("TRIFECTAKEY")
    TrifectaKey("Trifecta Key"),
    @SerializedName("EXACTAKEY")
    ExactaKey("Exacta Key"),
    @SerializedName("SUPERFECTAKEY")
    SuperfectaKey("Superfecta Key"),
    @SerializedName("QUINELLAKEY")
    QuinellaKey("Quinella Key"),
    @SerializedName("PICK3KEY")
    Pick3Key("Pick3 Key"),
    @SerializedName("PICK4KEY")
    Pick4Key("Pick4 Key"),
    @SerializedName("PICK5KEY")
    Pick5Key("Pick5 Key"),
    @SerializedName("PICK6KEY")
    Pick6Key("Pick6 Key"),
    @SerializedName("SUPERHI5KEY")
    SuperHi5Key("Super Hi5 Key"),
    @SerializedName("GRANDSLAM")
    GrandSlam("Grand Slam");

    /**
     * Display label given in each constant's declaration; fromName matches against these same
     * strings ignoring case, so changing a label here also means changing its branch there.
     */
    private final String mName;

    BetType(String name) {
        mName = name;
    }

    public final String getName() {
        return mName;
    }

    /**
     * Maps a display label back to its constant by testing each label in turn, ignoring case;
     * every label that getName returns has a branch, so fromName(t.getName()) yields t for each
     * constant, e.g. "super hi5 box" gives SuperHi5Box. The input is compared as given, with no
     * trimming.
     */
    public static BetType fromName(final String name) {
        if ("Win".equalsIgnoreCase(name)) {
            return Win;
        } else if ("Place".equalsIgnoreCase(name)) {
            return Place;
        } else if ("Show".equalsIgnoreCase(name)) {
            return Show;
        } else if ("WIN/PLC".equalsIgnoreCase(name)) {
            return WINPLC;
        } else if ("WIN/PLC/SHW".equalsIgnoreCase(name)) {
            return WINPLCSHW;
        } else if ("PLC/SHW".equalsIgnoreCase(name)) {
            return PLCSHW;
        } else if ("WIN/SHW".equalsIgnoreCase(name)) {
            return WINSHW;
        } else if ("Trifecta".equalsIgnoreCase(name)) {
            return Trifecta;
        } else if ("Exacta".equalsIgnoreCase(name)) {
            return Exacta;
        } else if ("Superfecta".equalsIgnoreCase(name)) {
            return Superfecta;
        } else if ("Quinella".equalsIgnoreCase(name)) {
            return Quinella;
        } else if ("Trifecta Box".equalsIgnoreCase(name)) {
            return TrifectaBox;
        } else if ("Exacta Box".equalsIgnoreCase(name)) {
            return ExactaBox;
        } else if ("Superfecta Box".equalsIgnoreCase(name)) {
            return SuperfectaBox;
        } else if ("Quinella Box".equalsIgnoreCase(name)) {
            return QuinellaBox;
        } else if ("Trifecta Key".equalsIgnoreCase(name)) {
            return TrifectaKey;
        } else if ("Exacta Key".equalsIgnoreCase(name)) {
            return ExactaKey;
        } else if ("Superfecta Key".equalsIgnoreCase(name)) {
            return SuperfectaKey;
        } else if ("Quinella Key".equalsIgnoreCase(name)) {
            return QuinellaKey;
        } else if ("Daily Double".equalsIgnoreCase(name)) {
            return DailyDouble;
        } else if ("Pick3".equalsIgnoreCase(name)) {
            return Pick3;
        } else if ("Pick4".equalsIgnoreCase(name)) {
            return Pick4;
        } else if ("Pick5".equalsIgnoreCase(name)) {
            return Pick5;
        } else if ("Pick6".equalsIgnoreCase(name)) {
            return Pick6;
        } else if ("Daily Double Key".equalsIgnoreCase(name)) {
            return DailyDoubleKey;
        } else if ("Pick3 Key".equalsIgnoreCase(name)) {
            return Pick3Key;
        } else if ("Pick4 Key".equalsIgnoreCase(name)) {
            return Pick4Key;
        } else if ("Pick5 Key".equalsIgnoreCase(name)) {
            return Pick5Key;
        } else if ("Pick6 Key".equalsIgnoreCase(name)) {
            return Pick6Key;
        } else if ("Super Hi5".equalsIgnoreCase(name)) {
            return SuperHi5;
        } else if ("Super Hi5 Box".equalsIgnoreCase(name)) {
            return SuperHi5Box;
        } else if ("Super Hi5 Key".equalsIgnoreCase(name)) {
            return SuperHi5Key;
        } else if ("Grand Slam".equalsIgnoreCase(name)) {
            return GrandSlam;
        } else {
            // A null or unmatched name ends here, since equalsIgnoreCase returns false for null;
            // unlike fromCode, this path throws instead of returning null.
            throw new IllegalArgumentException("Invalid bet type name: " + name);
        }
    }

    /**
     * Maps a short code to a constant by comparing the value from CoreUtils.trimOrNull against
     * each code in turn, ignoring case, and returning the first match. Codes that code() gives to
     * more than one constant (EXA, QNL, E05, DBL, PK3 to PK6) come back as the non-Key constant,
     * e.g. "pk4" gives Pick4 and "EXA" gives Exacta.
     */
    public static BetType fromCode(final String code) {
        final String trimmed = CoreUtils.trimOrNull(code);
        if ("WIN".equalsIgnoreCase(trimmed)) {
            return Win;
        } else if ("PLC".equalsIgnoreCase(trimmed)) {
            return Place;
        } else if ("SHW".equalsIgnoreCase(trimmed)) {
            return Show;
        } else if ("WP".equalsIgnoreCase(trimmed)) {
            return WINPLC;
        } else if ("WS".equalsIgnoreCase(trimmed)) {
            return WINSHW;
        } else if ("PS".equalsIgnoreCase(trimmed)) {
            return PLCSHW;
        } else if ("WPS".equalsIgnoreCase(trimmed)) {
            return WINPLCSHW;
        } else if ("TRI".equalsIgnoreCase(trimmed)) {
            return Trifecta;
        } else if ("EXA".equalsIgnoreCase(trimmed)) {
            return Exacta;
        } else if ("SFC".equalsIgnoreCase(trimmed)) {
            return Superfecta;
        } else if ("QNL".equalsIgnoreCase(trimmed)) {
            return Quinella;
        } else if ("TBX".equalsIgnoreCase(trimmed)) {
            return TrifectaBox;
        } else if ("EBX".equalsIgnoreCase(trimmed)) {
            return ExactaBox;
        } else if ("SFX".equalsIgnoreCase(trimmed)) {
            return SuperfectaBox;
        } else if ("QBX".equalsIgnoreCase(trimmed)) {
            return QuinellaBox;
        } else if ("TRK".equalsIgnoreCase(trimmed)) {
            return TrifectaKey;
        } else if ("EXA".equalsIgnoreCase(trimmed)) {
            return ExactaKey;
        } else if ("SFK".equalsIgnoreCase(trimmed)) {
            return SuperfectaKey;
        } else if ("QNL".equalsIgnoreCase(trimmed)) {
            return QuinellaKey;
        } else if ("DBL".equalsIgnoreCase(trimmed)) {
            return DailyDouble;
        } else if ("PK3".equalsIgnoreCase(trimmed)) {
            return Pick3;
        } else if ("PK4".equalsIgnoreCase(trimmed)) {
            return Pick4;
        } else if ("PK5".equalsIgnoreCase(trimmed)) {
            return Pick5;
        } else if ("PK6".equalsIgnoreCase(trimmed)) {
            return Pick6;
        } else if ("E05".equalsIgnoreCase(trimmed)) {
            return SuperHi5;
        } else if ("E5X".equalsIgnoreCase(trimmed)) {
            return SuperHi5Box;
        } else if ("E05".equalsIgnoreCase(trimmed)) {
            return SuperHi5Key;
        } else if ("GSL".equalsIgnoreCase(trimmed)) {
            return GrandSlam;
        } else {
            // Unknown codes and null only log the raw, untrimmed input and return null, so callers
            // must check the result.
            LogDispatcher.error("INVALID BETTYPE CODE: " + code);
            return null;
        }
    }

    /**
     * Returns a count for box types only: SuperHi5Box 5, SuperfectaBox 4, TrifectaBox 3, ExactaBox
     * and QuinellaBox 2. Any other type gives 0, so a nonzero result occurs exactly when isBox is
     * true.
     */
    public final int numberOfSlashesAtEndForBox() {
        switch (this) {
            case SuperHi5Box:
                return 5;
            case TrifectaBox:
                return 3;
            case ExactaBox:
                return 2;
            case SuperfectaBox:
                return 4;
            case QuinellaBox:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Counts the races a multi-race bet spans; each Key variant shares its base type's count
     * (Pick4 and Pick4Key both 4), GrandSlam is 4, and single-race types return 0. A result above
     * 0 occurs exactly when isAccumulator or isAccumulatorKey is true.
     */
    public final int numberOfNextRacesRequired() {
        switch (this) {
            case Pick3:
            case Pick3Key:
                return 3;
            case Pick4:
            case Pick4Key:
                return 4;
            case Pick5:
            case Pick5Key:
                return 5;
            case Pick6:
            case Pick6Key:
                return 6;
            case DailyDouble:
            case DailyDoubleKey:
                return 2;
            case GrandSlam:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Agrees with numberOfNextRacesRequired for every multi-race type, and also gives the
     * single-race Key types the same count as their box family (TrifectaKey 3 like TrifectaBox,
     * ExactaKey 2, SuperfectaKey 4, QuinellaKey 2, SuperHi5Key 5). The default of 1 covers simple,
     * straight and box types, so no type yields 0.
     */
    public final int numberOfGrids() {
        switch (this) {
            case Pick3:
            case Pick3Key:
                return 3;
            case Pick4:
            case Pick4Key:
                return 4;
            case Pick5:
            case Pick5Key:
                return 5;
            case Pick6:
            case Pick6Key:
                return 6;
            case DailyDouble:
            case DailyDoubleKey:
                return 2;
            case GrandSlam:
                return 4;
            case SuperHi5Key:
                return 5;
            case TrifectaKey:
                return 3;
            case ExactaKey:
                return 2;
            case SuperfectaKey:
                return 4;
            case QuinellaKey:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Key variants share their base type's identifier (Trifecta and TrifectaKey both 12, Pick5 and
     * Pick5Key both 17), while each box type has its own (TrifectaBox 13). Every non-simple type
     * is listed, so the default 0 is returned exactly when isSimple is true.
     */
    public final int costCalculationIdentifier() {
        switch (this) {
            case SuperHi5Box:
                return 55;
            case TrifectaBox:
                return 13;
            case ExactaBox:
                return 9;
            case SuperfectaBox:
                return 36;
            case QuinellaBox:
                return 11;
            case Pick3:
            case Pick3Key:
                return 15;
            case Pick4:
            case Pick4Key:
                return 16;
            case Pick5:
            case Pick5Key:
                return 17;
            case Pick6:
            case Pick6Key:
                return 18;
            case DailyDouble:
            case DailyDoubleKey:
                return 14;
            case GrandSlam:
                return 49;
            case SuperHi5Key:
            case SuperHi5:
                return 54;
            case TrifectaKey:
            case Trifecta:
                return 12;
            case ExactaKey:
            case Exacta:
                return 8;
            case SuperfectaKey:
            case Superfecta:
                return 35;
            case QuinellaKey:
            case Quinella:
                return 10;
            default:
                return 0;
        }
    }

    /**
     * For simple types the multiplier is the number of WIN, PLC and SHW parts (WINPLCSHW gives 3,
     * WINSHW 2); for accumulators it equals numberOfNextRacesRequired (DailyDouble 2, GrandSlam
     * 4), and SuperHi5 gives 5. Every box and Key type, plus Trifecta, Exacta, Superfecta and
     * Quinella, returns 0.
     */
    public final int costMultiplier() {
        switch (this) {
            case DailyDouble:
                return 2;
            case Pick3:
                return 3;
            case Pick4:
                return 4;
            case Pick5:
                return 5;
            case Pick6:
                return 6;
            case GrandSlam:
                return 4;
            case SuperHi5:
                return 5;
            case Win:
            case Place:
            case Show:
                return 1;
            case WINPLC:
            case WINSHW:
            case PLCSHW:
                return 2;
            case WINPLCSHW:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Alert label that differs from getName: combined types are spelled out ("WIN/PLC" becomes
     * "Win/Place"), pick types gain a space ("Pick3" becomes "Pick 3"), and straight exotic box
     * and key suffixes are upper case ("Trifecta BOX") while Super Hi5 and multi-race ones keep
     * "Box" or "Key". Every constant has a case, so the null default applies to none of them.
     */
    public final String betAlertName() {
        switch (this) {
            case Win:
                return "Win";
            case Place:
                return "Place";
            case Show:
                return "Show";
            case WINPLC:
                return "Win/Place";
            case WINPLCSHW:
                return "Win/Place/Show";
            case WINSHW:
                return "Win/Show";
            case PLCSHW:
                return "Place/Show";
            case Trifecta:
                return "Trifecta";
            case Exacta:
                return "Exacta";
            case Superfecta:
                return "Superfecta";
            case Quinella:
                return "Quinella";
            case TrifectaBox:
                return "Trifecta BOX";
            case ExactaBox:
                return "Exacta BOX";
            case SuperfectaBox:
                return "Superfecta BOX";
            case QuinellaBox:
                return "Quinella BOX";
            case TrifectaKey:
                return "Trifecta KEY";
            case ExactaKey:
                return "Exacta KEY";
            case SuperfectaKey:
                return "Superfecta KEY";
            case QuinellaKey:
                return "Quinella KEY";
            case Pick3:
                return "Pick 3";
            case Pick4:
                return "Pick 4";
            case Pick5:
                return "Pick 5";
            case Pick6:
                return "Pick 6";
            case DailyDouble:
                return "Daily Double";
            case Pick3Key:
                return "Pick 3 Key";
            case Pick4Key:
                return "Pick 4 Key";
            case Pick5Key:
                return "Pick 5 Key";
            case Pick6Key:
                return "Pick 6 Key";
            case DailyDoubleKey:
                return "Daily Double Key";
            case SuperHi5:
                return "Super Hi5";
            case SuperHi5Box:
                return "Super Hi5 Box";
            case SuperHi5Key:
                return "Super Hi5 Key";
            case GrandSlam:
                return "Grand Slam";
            default:
                return null;
        }
    }

    /**
     * Short code per type, read back by fromCode. Codes are not unique: each Pick type and its Key
     * share PK3 to PK6, DailyDouble and DailyDoubleKey share DBL, and Exacta, Quinella and
     * SuperHi5 share EXA, QNL and E05 with their Key types, so a round trip through fromCode
     * returns the non-Key constant for these.
     */
    public final String code() {
        switch (this) {
            case Win:
                return "WIN";
            case Place:
                return "PLC";
            case Show:
                return "SHW";
            case WINPLC:
                return "WP";
            case WINSHW:
                return "WS";
            case PLCSHW:
                return "PS";
            case WINPLCSHW:
                return "WPS";
            case Trifecta:
                return "TRI";
            case Exacta:
                return "EXA";
            case Superfecta:
                return "SFC";
            case Quinella:
                return "QNL";
            case TrifectaBox:
                return "TBX";
            case ExactaBox:
                return "EBX";
            case SuperfectaBox:
                return "SFX";
            case QuinellaBox:
                return "QBX";
            case TrifectaKey:
                return "TRK";
            case ExactaKey:
                return "EXA";
            case SuperfectaKey:
                return "SFK";
            case QuinellaKey:
                return "QNL";
            case Pick3:
            case Pick3Key:
                return "PK3";
            case Pick4:
            case Pick4Key:
                return "PK4";
            case Pick5:
            case Pick5Key:
                return "PK5";
            case Pick6:
            case Pick6Key:
                return "PK6";
            case GrandSlam:
                return "GSL";
            case SuperHi5:
                return "E05";
            case SuperHi5Box:
                return "E5X";
            case SuperHi5Key:
                return "E05";
            case DailyDouble:
            case DailyDoubleKey:
                return "DBL";
            default:
                return null;
        }
    }

    /**
     * True for the seven types built only from Win, Place and Show; these are exactly the types
     * whose costCalculationIdentifier is 0 and whose costMultiplier is 1 to 3.
     */
    public final boolean isSimple() {
        switch (this) {
            case Win:
            case Place:
            case Show:
            case WINPLC:
            case WINSHW:
            case PLCSHW:
            case WINPLCSHW:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for the five box types, the same set that gets a nonzero numberOfSlashesAtEndForBox and
     * its own costCalculationIdentifier.
     */
    public final boolean isBox() {
        switch (this) {
            case SuperHi5Box:
            case TrifectaBox:
            case ExactaBox:
            case SuperfectaBox:
            case QuinellaBox:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for all ten Key constants, both multi-race (DailyDoubleKey, Pick3Key to Pick6Key) and
     * single-race (TrifectaKey and the like); each has numberOfGrids above 1 and costMultiplier 0.
     */
    public final boolean isKey() {
        switch (this) {
            case DailyDoubleKey:
            case Pick3Key:
            case Pick4Key:
            case Pick5Key:
            case Pick6Key:
            case SuperHi5Key:
            case TrifectaKey:
            case ExactaKey:
            case SuperfectaKey:
            case QuinellaKey:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for the six non-Key multi-race types; GrandSlam has no Key counterpart, so it appears
     * here but not in isAccumulatorKey.
     */
    public final boolean isAccumulator() {
        switch (this) {
            case Pick3:
            case Pick4:
            case Pick5:
            case Pick6:
            case DailyDouble:
            case GrandSlam:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for the five multi-race Key types, a subset of isKey; together with isAccumulator it
     * covers every type whose numberOfNextRacesRequired is above 0.
     */
    public final boolean isAccumulatorKey() {
        switch (this) {
            case Pick3Key:
            case Pick4Key:
            case Pick5Key:
            case Pick6Key:
            case DailyDoubleKey:
                return true;
            default:
                return false;
        }
    }

    /**
     * Looks up a localized text through SportsbookApp.getStaticString, using one string resource
     * per constant; every constant has a case, so the null default applies to none of them.
     */
    public final String longDescription() {
        switch (this) {
            case SuperHi5Box:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_super_hi5_box);
            case TrifectaBox:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_trifecta_box);
            case ExactaBox:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_exacta_box);
            case SuperfectaBox:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_superfecta_box);
            case QuinellaBox:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_quinella_box);
            case Pick3:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_pick3);
            case Pick4:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_pick4);
            case Pick5:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_pick5);
            case Pick6:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_pick6);
            case DailyDouble:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_daily_double);
            case Pick3Key:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_pick3_key);
            case Pick4Key:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_pick4_key);
            case Pick5Key:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_pick5_key);
            case Pick6Key:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_pick6_key);
            case DailyDoubleKey:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_daily_double_key);
            case SuperHi5:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_super_hi5);
            case SuperHi5Key:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_super_hi5_key);
            case GrandSlam:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_grand_slam);
            case TrifectaKey:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_trifecta_key);
            case ExactaKey:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_exacta_key);
            case SuperfectaKey:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_superfecta_key);
            case QuinellaKey:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_quinella_key);
            case Trifecta:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_trifecta);
            case Exacta:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_exacta);
            case Superfecta:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_superfecta);
            case Quinella:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_quinella);
            case Win:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_win);
            case Place:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_place);
            case Show:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_show);
            case WINPLC:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_winplc);
            case WINSHW:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_winshw);
            case PLCSHW:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_plcshw);
            case WINPLCSHW:
                return SportsbookApp.getStaticString(R.string.bet_type_desc_winplcshw);
            default:
                return null;
        }
    }
}
