/*
 * Turns named sportsbook actions into request URLs and turns the JSON replies to those requests
 * into flat result objects. buildUrl compares the action case-insensitively and hands the
 * parameter map to one builder; most builders add the account values held in SportsPrefs and
 * prefix ContentManager's base URL. processResponse likewise passes a reply to one parser, and
 * most parsers report a "status" plus the fields the caller needs. Multi-leg bets arrive as
 * parallel comma-separated lists holding one entry per leg, and most bet amounts arrive in cents.
 * The remaining static helpers map play names to numeric codes, split selection text and decode
 * the server's date formats.
 */
package com.selmenix.sportsbook.net;

import android.text.TextUtils;

import com.selmenix.core.data.UrlCodec;
import com.selmenix.core.data.dateparse.DateParser;
import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.FileLogger;
import com.selmenix.sportsbook.LogDispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The class keeps no state of its own. Every helper is static and reads per-request values from
 * the params map and account values from SportsPrefs at call time, so a URL reflects whatever
 * SportsPrefs holds when buildUrl runs.
 */
public final class SportsbookRequestHandler implements ParamProcessor {

    /**
     * Returns null when no branch matches the action. Builders do not return null on bad input;
     * they throw instead. Amounts and bonus types go through Integer.parseInt, and the multi-leg
     * builders index parallel arrays, so a missing key or a short list surfaces here as an
     * unchecked exception.
     */
    @Override
    public final String buildUrl(String action, Map<String, String> params) {
        String url = null;

        if (action.equalsIgnoreCase("login")) {
            url = buildLoginUrl(params.get("username"), params.get("password"));
        } else if (action.equalsIgnoreCase("logout")) {
            url = buildLogoutUrl();
        } else if (action.equalsIgnoreCase("playerInfo")) {
            url = buildPlayerInfoUrl();
        } else if (action.equalsIgnoreCase("loginSession")) {
            url = buildSessionKeepAliveUrl();
        }

        // This chain is a separate if, not an else-if of the one above. None of the first chain's
        // action names appear in it, so a URL set above falls through it unchanged.
        if (action.equalsIgnoreCase("changePassword")) {
            url = buildChangePasswordUrl();
        } else if (action.equalsIgnoreCase("accountSummary")) {
            url = buildBalanceUrl();
        } else if (action.equalsIgnoreCase("accountHistory")) {
            url = buildHistoryUrl(params.get("pageToken"), params.get("days"));
        } else if (action.equalsIgnoreCase("accountHistoryDetails")) {
            url = buildHistoryDetailUrl(params.get("couponID"));
        } else if (action.equalsIgnoreCase("accountPending")) {
            url = buildPendingBetsUrl(params.get("pageToken"), params.get("days"));

        } else if (action.equalsIgnoreCase("placeBet")) {
            url = buildPlaceBetUrl(params);
        } else if (action.equalsIgnoreCase("lineValidation")) {
            url = buildLineValidationUrl(params);

        } else if (action.equalsIgnoreCase("placeParlay")) {
            // The boolean only switches the server action (prepareWager or placeWager), so a
            // parlay is validated and placed with exactly the same leg encoding.
            url = buildParlayUrl(params, false);
        } else if (action.equalsIgnoreCase("validateParlay")) {
            url = buildParlayUrl(params, true);
        } else if (action.equalsIgnoreCase("validateRoundRobin")) {
            // Round robins use the same pattern: true asks for prepareRoundRobin, false for
            // placeRoundRobin.
            url = buildRoundRobinUrl(params, true);
        } else if (action.equalsIgnoreCase("placeRoundRobin")) {
            url = buildRoundRobinUrl(params, false);

        } else if (action.equalsIgnoreCase("validateTeasers")) {
            url = buildValidateTeasersUrl(params);
        } else if (action.equalsIgnoreCase("placeTeasers")) {
            url = buildPlaceTeasersUrl(params);
        } else if (action.equalsIgnoreCase("buyingPoints")) {
            url = buildBuyingPointsUrl(params);

        } else if (action.equalsIgnoreCase("getPlayPlusBalance")) {
            url = buildPlayPlusBalanceUrl(params);
        } else if (action.equalsIgnoreCase("getPlayPlusToken")) {
            url = buildPlayPlusTokenUrl(params);
        } else if (action.equalsIgnoreCase("getPlayPlusPlayerInfo")) {
            url = buildPlayPlusPlayerInfoUrl(params);
        } else if (action.equalsIgnoreCase("addPlayPlusFunds")) {
            url = buildAddFundsUrl(params);
        } else if (action.equalsIgnoreCase("withdrawPlayPlusFunds")) {
            url = buildWithdrawFundsUrl(params);
        } else if (action.equalsIgnoreCase("withdrawCash")) {
            url = buildWithdrawCashUrl(params);
        } else if (action.equalsIgnoreCase("availableTokens")) {
            url = buildAvailableTokensUrl(params);
        } else if (action.equalsIgnoreCase("enrollPlayPlusUser")) {
            url = buildEnrollUserUrl(params);
        } else if (action.equalsIgnoreCase("addParlayCard")) {
            url = buildParlayCardUrl(params);
        }

        // Only the masked form reaches the file log. url is still null here when the action
        // matched nothing, and maskCredentials passes null through.
        FileLogger.writeLog("Stadium", maskCredentials(url));

        return url;
    }

    /**
     * Replaces the value of any pwd, ssn or lastSSN parameter that directly follows '?' or '&'
     * with "***". Group 1 keeps the separator and the name, and the value runs up to the next '&'
     * or the end. Example: "?userName=u&pwd=abc&outputType=json" becomes
     * "?userName=u&pwd=***&outputType=json". A name that merely ends in pwd, such as "oldpwd", is
     * left alone because the match must start right after the separator.
     */
    private static String maskCredentials(String url) {
        if (url == null)
            return null;
        return url.replaceAll("([?&](?:pwd|ssn|lastSSN)=)[^&]*", "$1***");
    }

    /**
     * The raw response is logged before any parsing, so result must be non-null. logout goes to
     * parseSessionStatus and playerInfo to parseSessionCheck. createOrder, simulateResult, topup
     * and tokensData are handled here although buildUrl builds none of them.
     */
    @Override
    public final JSONObject processResponse(String action, JSONObject result) {
        FileLogger.writeLog("Stadium", result.toString());

        if (action.equalsIgnoreCase("login")) {
            return parseLoginResponse(result);
        } else if (action.equalsIgnoreCase("logout")) {
            return parseSessionStatus(result);
        } else if (action.equalsIgnoreCase("playerInfo")) {
            return parseSessionCheck(result);
        } else if (action.equalsIgnoreCase("changePassword")) {
            return parseChangePasswordResponse(result);
        } else if (action.equalsIgnoreCase("accountSummary")) {
            return parseBalanceResponse(result);
        } else if (action.equalsIgnoreCase("accountHistory")) {
            return parseAccountHistory(result);
        } else if (action.equalsIgnoreCase("accountHistoryDetails")) {
            return parseTicketHistory(result);
        } else if (action.equalsIgnoreCase("accountPending")) {
            return parsePendingBets(result);
        } else if (action.equalsIgnoreCase("placeBet")) {
            return parsePlaceBetResponse(result);
        } else if (action.equalsIgnoreCase("placeParlay")) {
            return parsePlaceParlayResponse(result);
        } else if (action.equalsIgnoreCase("validateParlay")) {
            return parseValidateParlayResponse(result);
        } else if (action.equalsIgnoreCase("validateRoundRobin")) {
            return parseRoundRobinValidation(result);
        } else if (action.equalsIgnoreCase("placeRoundRobin")) {
            return parseBetResponse(result);
        } else if (action.equalsIgnoreCase("validateTeasers")) {
            return parseTeasersResponse(result);
        } else if (action.equalsIgnoreCase("placeTeasers")) {
            return parseTeaserPlaceResponse(result);
        } else if (action.equalsIgnoreCase("createOrder")) {
            return parseAddFundsResponse(result);
        } else if (action.equalsIgnoreCase("simulateResult")) {
            return parseMessageResponse(result);
        } else if (action.equalsIgnoreCase("topup")) {
            return parseFundsResponse(result);
        } else if (action.equalsIgnoreCase("tokensData")) {
            return parseAvailableTokens(result);
        }

        // Any other action, including loginSession, lineValidation, buyingPoints and
        // addParlayCard, returns null rather than a FAILURE object.
        return null;
    }

    /**
     * Splits displayed selection text into a line (index 0) and a price (index 1); both start as
     * "". Plays are matched by exact, case-sensitive name or by a numeric string such as "4".
     * Odds, special and draw plays have no line, so the whole selection becomes the price. An
     * unknown play returns {"", ""}. The branches are independent ifs, but each tests different
     * strings, so at most one fires.
     */
    public static String[] splitSelection(String play, String selection) {
        String[] lines = {"", ""};
        if (play.equals("VOdds_US") || play.equals("4")) {
            lines[1] = selection;
        }
        if (play.equals("HOdds_US") || play.equals("5")) {
            lines[1] = selection;
        }
        if (play.equals("VSpec_US") || play.equals("7")) {
            lines[1] = selection;
        }
        if (play.equals("HSpec_US") || play.equals("8")) {
            lines[1] = selection;
        }
        // Only the spellings "Draw" and "DRAW" are accepted here, unlike getPlayCode, which
        // ignores case.
        if (play.equals("Draw") || play.equals("DRAW") || play.equals("6")) {
            lines[1] = selection;
        }
        
        // For spreads an "EV" marker wins. Otherwise the last '+' or '-' after the first character
        // is used, so a leading sign stays with the line. The '+' search runs first, so when both
        // signs appear after the first character the last '+' is chosen.
        if (play.equals("VSpread") || play.equals("0")) {
            boolean signed = false;
            int index = selection.indexOf("EV");
            if (index == -1) {
                // The search runs on substring(1), so its index is one less than the real
                // position. Setting signed adds that one back in both cuts below.
                index = selection.substring(1).lastIndexOf('+');
                signed = true;
            }
            if (index == -1) {
                index = selection.substring(1).lastIndexOf('-');
                signed = true;
            }
            if (index != -1) {
                // When signed is true both cuts fall at index + 1; when "EV" was found they fall
                // at index itself. Example: "-3.5-110" finds '-' at 3 in "3.5-110", giving line
                // "-3.5" and price "-110"; "+7EV" gives "+7" and "EV". Every "Â" is removed from
                // the line.
                lines[0] = selection.substring(0, index + (signed?1:0)).replace("Â", "");
                // 1 + (index + s - 1) reduces to index + s, so the price starts exactly where the
                // line ends and no character is lost or repeated.
                lines[1] = selection.substring(1 + (index + (signed?1:0) - 1));
            } else {
                // With no marker at all, the whole selection is the line and the price defaults to
                // "-110".
                lines[0] = selection.replace("Â", "");
                lines[1] = "-110";
            }
        }
        // Home spreads use the same parsing as visitor spreads, including the "-110" default.
        if (play.equals("HSpread") || play.equals("1")) {
            boolean signed = false;
            int index = selection.indexOf("EV");
            if (index == -1) {
                index = selection.substring(1).lastIndexOf('+');
                signed = true;
            }
            if (index == -1) {
                index = selection.substring(1).lastIndexOf('-');
                signed = true;
            }
            if (index != -1) {
                lines[0] = selection.substring(0, index + (signed?1:0)).replace("Â", "");
                lines[1] = selection.substring(1 + (index + (signed?1:0) - 1));
            } else {
                lines[0] = selection.replace("Â", "");
                lines[1] = "-110";
            }
        }
        
        // Totals skip the first three characters of the selection and search the whole string for
        // the marker, not substring(1). Example: "Ov 47-110" has '-' at index 5, giving line "47"
        // and price "-110". A marker found before index 3 leaves the line "" and makes everything
        // from the marker the price.
        if (play.equals("OVER") || play.equals("2")) {
            int index = selection.indexOf("EV");
            if (index == -1)
                index = selection.lastIndexOf('+');
            if (index == -1)
                index = selection.lastIndexOf('-');

            if (index != -1) {
                if (index >= 3)
                    lines[0] = selection.substring(3, index).replace("Â", "");
                lines[1] = selection.substring(index);
            } else {
                // Without a marker the selection must have at least three characters, or
                // substring(3) throws StringIndexOutOfBoundsException.
                lines[0] = selection.substring(3).replace("Â", "");
                lines[1] = "-110";
            }
        }
        // Under follows the same rules as over, including the three-character skip and the "-110"
        // default.
        if (play.equals("UNDER") || play.equals("3")) {
            int index = selection.indexOf("EV");
            if (index == -1)
                index = selection.lastIndexOf('+');
            if (index == -1)
                index = selection.lastIndexOf('-');

            if (index != -1) {
                if (index >= 3)
                    lines[0] = selection.substring(3, index).replace("Â", "");
                lines[1] = selection.substring(index);
            } else {
                lines[0] = selection.substring(3).replace("Â", "");
                lines[1] = "-110";
            }
        }
        return lines;
    }

    /**
     * Maps a play name, ignoring case, to the numeric code sent as the play parameter. Names not
     * listed give -99. VRL and HRL share codes 0 and 1 with the spreads. For "Prop" the code comes
     * from the sid, not from the name.
     */
    private static int getPlayCode(String play, String sid) {
        int pCode = -99;
        if (play.equalsIgnoreCase("VSpread"))
            pCode = 0;
        else if (play.equalsIgnoreCase("HSpread"))
            pCode = 1;
        else if (play.equalsIgnoreCase("OVER"))
            pCode = 2;
        else if (play.equalsIgnoreCase("UNDER"))
            pCode = 3;
        else if (play.equalsIgnoreCase("VOdds"))
            pCode = 4;
        else if (play.equalsIgnoreCase("HOdds"))
            pCode = 5;
        else if (play.equalsIgnoreCase("Draw"))
            pCode = 6;
        else if (play.equalsIgnoreCase("VSpec"))
            pCode = 7;
        else if (play.equalsIgnoreCase("HSpec"))
            pCode = 8;
        else if (play.equalsIgnoreCase("VRL"))
            pCode = 0;
        else if (play.equalsIgnoreCase("HRL"))
            pCode = 1;
        else if (play.equalsIgnoreCase("CorrTotScore"))
            pCode = 12;
        else if (play.equalsIgnoreCase("Prop")) {
            // The scan stops one past the first non-digit, and the decrement points pos back at
            // that character. Example: sid "12A3" leaves the loop with pos 3, which becomes 2, so
            // prop is "12" and the code is 12. A sid that starts with a non-digit ends with pos 0,
            // so prop stays null and the code is 0, the same as for an empty sid.
            String prop = null;
            if (!TextUtils.isEmpty(sid)) {
                boolean found = false;
                String digits = "0123456789";
                int pos = 0;
                while (!found && pos < sid.length()) {
                    if (!digits.contains(String.valueOf(sid.charAt(pos))))
                        found = true;
                    ++pos;
                }
                --pos;
                if (pos > 0)
                    prop = sid.substring(0, pos);
            }
            // The prefix goes through Integer.parseInt, so a digit run beyond int range throws
            // NumberFormatException.
            pCode = Integer.parseInt(TextUtils.isEmpty(prop) ? "0" : prop);
        }

        return pCode;
    }

    /**
     * Builds the placeWager request for a single bet. amount arrives as whole cents and is sent in
     * currency units: "2500" becomes 25.0, which Double.toString renders as "25.0". A missing or
     * non-integer amount, or a missing bonusType, throws NumberFormatException before any URL text
     * is built.
     */
    private static String buildPlaceBetUrl(final Map<String, String> params) {
        String wagerAmount = params.get("amount");
        double dAmount = Integer.parseInt(wagerAmount) / 100.0D;
        wagerAmount = Double.toString(dAmount);
        int pCode = getPlayCode(params.get("play"), params.get("id"));
        LogDispatcher.verbose("Map at URL:" + params.toString());
        
        String gameDescr = UrlCodec.urlEncode(params.get("playData"));
        String odds = UrlCodec.urlEncode(params.get("odds"));

        String visitorPitcher = UrlCodec.urlEncode(params.get("visitorPitcher"));
        String homePitcher = UrlCodec.urlEncode(params.get("homePitcher"));
        String homeTeamName = UrlCodec.urlEncode(params.get("homeTeamName"));
        String visitorTeamName = UrlCodec.urlEncode(params.get("visitorTeamName"));
        // bonusType is sent as the parsed int, so "05" goes out as 5.
        int bonusMode = Integer.parseInt(params.get("bonusType"));
        String freePlayCode = UrlCodec.urlEncode(params.get("bonusCode"));

        // Account ID, sales channel, bonus factor and player ID come from SportsPrefs, not from
        // params. The session ID, in contrast, is taken from params under "sessionId".
        String accountID = SportsPrefs.getAccountId();
        String salesChannel = SportsPrefs.getSalesChannel();
        String bonusFactor = SportsPrefs.getBonusFactor();
        String userId = SportsPrefs.getUserId();
        String halfPoints = null;
        if (params.containsKey("halfPoints"))
            halfPoints = UrlCodec.urlEncode(params.get("halfPoints"));
        
        // Only the team names, forecastName, gameDescr, bonusCode and odds are URL-encoded. All
        // other values are appended as given, and string concatenation turns a missing key into
        // the literal text "null".
        String urlBuilder = ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=placeWager" + "&accountID=" + accountID + "&salesChannel=" + salesChannel + "&playerID=" + userId + "&sessionID=" + params.get("sessionId") + "&currency=USD" + "&bonusFactor=" + bonusFactor + "&noOfBetLines=" + params.get("noOfBetLines")
                + "&eventCode=" + params.get("eventCode") + "&eventID=" + params.get("eventID") + "&lotosCode=" + params.get("lotosCode") + "&fcParam=" + params.get("fcParam")
                + "&forecastID=" + params.get("forecastID") + "&forecastName=" + UrlCodec.urlEncode(params.get("forecastName")) + "&gameID=" + params.get("gameID")
                + "&homeTeamName=" + homeTeamName + "&visitorTeamName=" + visitorTeamName + "&gameDescr=" + UrlCodec.urlEncode(params.get("gameDescr")) + "&bonusType=" + bonusMode + "&bonusCode=" + freePlayCode + "&odds=" + odds + "&betAmount=" + wagerAmount;
        return urlBuilder;
    }

    /**
     * Reads the error code of the "selmenix" wrapper. An exact "ERR_SUCCESS" gives SUCCESS plus
     * is_high_stake, which is true only when PW_Response.Transl_Msg_code equals "BET_HIGH_STAKE".
     * "ERR_ERROR" gives FAILURE with data.ErrParams as the error. Any other code, or an empty one,
     * leaves an empty object with no status.
     */
    private static JSONObject parsePlaceBetResponse(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            JSONObject selmenix = response.optJSONObject("selmenix");
            String error = selmenix.optString("error");
            // data is fetched with getJSONObject before the code is checked, so a reply without it
            // throws JSONException and becomes FAILURE carrying the exception text, even on
            // success.
            JSONObject data = selmenix.getJSONObject("data");
            if (!TextUtils.isEmpty(error)) {
                if (error.equals("ERR_SUCCESS")) {
                    result.put("status", "SUCCESS");
                    JSONObject pWResponse = data.optJSONObject("PW_Response");
                    result.put("is_high_stake", TextUtils.equals("BET_HIGH_STAKE", pWResponse.optString("Transl_Msg_code")));
                } else if (error.equals("ERR_ERROR")) {
                    result.put("status", "FAILURE");
                    String errMsg = data.optString("ErrParams");
                    result.put("error", errMsg);
                }
            }
        } catch (JSONException e) {
            // Building the failure object can itself throw JSONException, and in that case the
            // method returns null. Most parsers below follow this same two-level pattern.
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * Builds a lineValidation request for one leg. The play is sent as its numeric code, so a Prop
     * play needs its sid under "id". Only rawPlayData and the two pitcher names are encoded;
     * idGame, idLeague and the session, sent as psid, go in raw.
     */
    private static String buildLineValidationUrl(final Map<String, String> params) {
        int pCode = getPlayCode(params.get("play"), params.get("id"));

        String rawPlayData = UrlCodec.urlEncode(params.get("rawPlayData"));
        String visitorPitcher = UrlCodec.urlEncode(params.get("visitorPitcher"));
        String homePitcher = UrlCodec.urlEncode(params.get("homePitcher"));

        String urlBuilder = ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=lineValidation&idGame=" + params.get("idGame") + "&idLeague=" + params.get("idLeague") + "&play=" + pCode + "&rawPlayData=" + rawPlayData + "&visitorPitcher=" + visitorPitcher + "&homePitcher=" + homePitcher + "&psid=" + params.get("sessionId");
        return urlBuilder;
    }

    /**
     * Builds a round-robin request from parallel comma-separated lists, one entry per leg, where
     * the leg count is the number of entries in "id". Every other list except the visitor and home
     * pitcher lists must have at least that many entries, or the loop throws
     * ArrayIndexOutOfBoundsException. A missing key makes split throw NullPointerException.
     */
    private static String buildRoundRobinUrl(final Map<String, String> params, boolean validate) {
        String wagerAmount = params.get("riskAmount");
        int bonusMode = Integer.parseInt(params.get("bonusType"));
        String freePlayCode = params.get("bonusCode");
        // Unlike the single, parlay and teaser builders, riskAmount here is parsed as a decimal
        // and not divided by 100: "10" is sent as "10.0", and "12.5" stays "12.5".
        double dAmount = Double.parseDouble(wagerAmount);
        wagerAmount = Double.toString(dAmount);
        // String.split drops trailing empty strings, so "a,b,," yields two entries. A list whose
        // last legs are blank is therefore shorter than ids.
        String[] ids = params.get("id").split(",");
        String[] idGames = params.get("idGame").split(",");
        String[] idLeagues = params.get("idLeague").split(",");
        String[] idSports = params.get("idSport").split(",");
        String[] plays = params.get("play").split(",");
        String[] playDatas = params.get("playData").split(",");
        String[] pitchers = params.get("pitcher").split(",");
        String[] visitorPitchers = params.get("visitorPitcher").split(",");
        String[] homePitchers = params.get("homePitcher").split(",");
        String[] eventCodes = params.get("eventCode").split(",");
        String[] eventIDs = params.get("eventID").split(",");
        String[] fcParams = params.get("fcParam").split(",");
        String[] forecastIDs = params.get("forecastID").split(",");
        String[] forecastNames = params.get("forecastName").split(",");
        String[] gameIDs = params.get("gameID").split(",");
        String[] odds = params.get("odds").split(",");
        String[] lotosCodes = params.get("lotosCode").split(",");
        String[] homeTeamNames = params.get("homeTeamName").split(",");
        String[] visitorTeamNames = params.get("visitorTeamName").split(",");
        String[] forecastDescrs = params.get("forecastDescr").split(",");
        String[] gameDescrs = params.get("gameDescr").split(",");

        
        StringBuilder sgID = new StringBuilder();
        StringBuilder sleagueID = new StringBuilder();
        StringBuilder ssportID = new StringBuilder();
        StringBuilder splayCode = new StringBuilder();
        StringBuilder sgameDescr = new StringBuilder();
        StringBuilder splayerPitcherName = new StringBuilder();
        StringBuilder sopponentPitcherName = new StringBuilder();
        StringBuilder shomePitcherName = new StringBuilder();
        StringBuilder seventCode = new StringBuilder();
        StringBuilder seventID = new StringBuilder();
        StringBuilder sgameID = new StringBuilder();
        StringBuilder sodds = new StringBuilder();
        StringBuilder slotosCode = new StringBuilder();
        StringBuilder sfcParam = new StringBuilder();
        StringBuilder sforecastID = new StringBuilder();
        StringBuilder sforecastName = new StringBuilder();
        StringBuilder shomeTeamName = new StringBuilder();
        StringBuilder svisitorTeamName = new StringBuilder();
        StringBuilder sforecastDescr = new StringBuilder();
        StringBuilder sgameDescrs = new StringBuilder();
        
        int numBetLines = ids.length;

        for (int i = 0; i < ids.length; i++) {
            String sPlay = plays[i];
            String sGameDescr = playDatas[i];
            String sId = ids[i];
            String sGameId = idGames[i];
            String sSportId = idSports[i];
            String sLeagueId = idLeagues[i];
            String sPitcher = pitchers[i];
            String sPlayerPitchername = gameIDs[i];
            String sEventCode = eventCodes[i];
            String sEventID = eventIDs[i];
            String sFcParam = fcParams[i];
            String sForecastID = forecastIDs[i];
            String sForecastName = forecastNames[i];
            String sLotosCode = lotosCodes[i];
            String sOdds = odds[i];
            String sHomeTeamName = homeTeamNames[i];
            String sVisitorTeamName = visitorTeamNames[i];
            String sForecastDescr = forecastDescrs[i];
            String sGameDescription = gameDescrs[i];

            // The pitcher lists may be shorter than ids, for example after split dropped trailing
            // blanks. Missing entries become "", which still gets its own slot in the joined list.
            String sVisitorPitcher = i < visitorPitchers.length ? visitorPitchers[i] : "";
            String sHomePitcher = i < homePitchers.length ? homePitchers[i] : "";

            // Each joined list puts a comma before every entry except the first, so position i
            // holds leg i in every list and all lists come out with the same entry count.
            int pCode = getPlayCode(sPlay, sId);
            if (i != 0)
                splayCode.append(",");
            splayCode.append(pCode);

            if (i != 0) {
                sgameDescr.append(",");
            }
            // Play data, both pitcher names, forecast names, team names and descriptions are
            // encoded entry by entry before joining, which leaves the joining commas themselves
            // unencoded. IDs, codes, odds and the pitcher value are appended raw.
            sgameDescr.append(UrlCodec.urlEncode(sGameDescr));

            if (i != 0) {
                sopponentPitcherName.append(",");
            }

            sopponentPitcherName.append(UrlCodec.urlEncode(sVisitorPitcher));

            if (i != 0) {
                shomePitcherName.append(",");
            }

            shomePitcherName.append(UrlCodec.urlEncode(sHomePitcher));

            if (i != 0) {
                splayerPitcherName.append(",");
            }

            splayerPitcherName.append(sPitcher);

            if (i != 0) {
                sgID.append(",");
            }
            sgID.append(sGameId);

            if (i != 0) {
                sgameID.append(",");
            }

            // The gameID list is filled from the "gameID" parameter (held in sPlayerPitchername),
            // not from idGame.
            sgameID.append(sPlayerPitchername);

            if (i != 0) {
                sodds.append(",");
            }
            sodds.append(sOdds);

            if (i != 0) {
                seventCode.append(",");
            }
            seventCode.append(sEventCode);

            if (i != 0) {
                seventID.append(",");
            }
            seventID.append(sEventID);

            if (i != 0) {
                sfcParam.append(",");
            }
            sfcParam.append(sFcParam);

            if (i != 0) {
                sforecastID.append(",");
            }

            sforecastID.append(sForecastID);

            if (i != 0) {
                sforecastName.append(",");
            }
            sforecastName.append(UrlCodec.urlEncode(sForecastName));

            if (i != 0) {
                slotosCode.append(",");
            }

            slotosCode.append(sLotosCode);

            if (i != 0) {
                shomeTeamName.append(",");
            }
            shomeTeamName.append(UrlCodec.urlEncode(sHomeTeamName));
            if (i != 0) {
                svisitorTeamName.append(",");
            }
            svisitorTeamName.append(UrlCodec.urlEncode(sVisitorTeamName));

            if (i != 0) {
                sforecastDescr.append(",");
            }
            sforecastDescr.append(UrlCodec.urlEncode(sForecastDescr));

            if (i != 0) {
                sgameDescrs.append(",");
            }
            sgameDescrs.append(UrlCodec.urlEncode(sGameDescription));

            if (i != 0) {
                ssportID.append(",");
            }
            ssportID.append(sSportId);
            if (i != 0) {
                sleagueID.append(",");
            }
            sleagueID.append(sLeagueId);
        }

        // The same parameters serve both the quote request and the placement; only the action name
        // differs.
        String validate_place = validate ? "prepareRoundRobin" : "placeRoundRobin";

        String accountID = SportsPrefs.getAccountId();
        String salesChannel = SportsPrefs.getSalesChannel();
        String bonusFactor = SportsPrefs.getBonusFactor();

        String userId = SportsPrefs.getUserId();
        // noOfBetLines is the computed leg count, not a parameter. Descriptions go out as
        // game_descr and forecast_descr, with underscores, unlike gameDescr in the single and
        // parlay requests. bonusCode is appended unencoded, and the optional combo is added last
        // through buildEventSelection.
        String urlBuilder = ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=" + validate_place + "&accountID=" + accountID + "&salesChannel=" + salesChannel + "&playerID=" + userId + "&sessionID=" + params.get("sessionId") + "&" + "currency=USD" + "&bonusFactor=" + bonusFactor + "&noOfBetLines=" + numBetLines + "&eventCode=" + seventCode + "&"
                + "eventID=" + seventID + "&" + "lotosCode=" + slotosCode + "&fcParam=" + sfcParam + "&" + "forecastID=" + sforecastID + "&" + "forecastName=" + sforecastName + "&" + "gameID=" + sgameID + "&homeTeamName=" + shomeTeamName + "&visitorTeamName=" + svisitorTeamName + "&game_descr=" + sgameDescrs
                + "&forecast_descr=" + sforecastDescr + "&" + "odds=" + sodds + "&betAmount=" + wagerAmount + "&bonusType=" + bonusMode + "&bonusCode=" + freePlayCode + buildEventSelection(params.get("combo"));
        return urlBuilder;
    }

    /**
     * Asks getAvailableBets for the teaser options of a set of legs. riskAmount is in cents here,
     * so "500" is sent as "5.0". The nine lists are split and joined as in the round-robin
     * builder, and all but the two pitcher lists need an entry for every id. riskType is fixed at
     * 2 and betType at 1.
     */
    private static String buildValidateTeasersUrl(final Map<String, String> params) {
        String wagerAmount = params.get("riskAmount");
        double dAmount = Integer.parseInt(wagerAmount) / 100.0D;
        wagerAmount = Double.toString(dAmount);
        String[] ids = params.get("id").split(",");
        String[] idGames = params.get("idGame").split(",");
        String[] idLeagues = params.get("idLeague").split(",");
        String[] idSports = params.get("idSport").split(",");
        String[] plays = params.get("play").split(",");
        String[] playDatas = params.get("playData").split(",");
        String[] pitchers = params.get("pitcher").split(",");
        String[] visitorPitchers = params.get("visitorPitcher").split(",");
        String[] homePitchers = params.get("homePitcher").split(",");
        StringBuilder gameIDs = new StringBuilder();
        StringBuilder leagueIDs = new StringBuilder();
        StringBuilder sportIDs = new StringBuilder();
        StringBuilder playCodes = new StringBuilder();
        StringBuilder playDatasBuilder = new StringBuilder();
        StringBuilder pitcherBuilder = new StringBuilder();
        StringBuilder visitorPitison = new StringBuilder();
        StringBuilder homePitisonBuilder = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            String play = plays[i];
            String playData = playDatas[i];
            String id = ids[i];
            String game = idGames[i];
            String sportIds = idSports[i];
            String leagueIds = idLeagues[i];
            String pitcher = pitchers[i];
            String visitorPitcher = i < visitorPitchers.length ? visitorPitchers[i] : "";
            String homePitcher = i < homePitchers.length ? homePitchers[i] : "";
            // Plays are sent as numeric codes. playData and the visitor and home pitcher names are
            // encoded, while pitcher, game, sport and league values are appended raw.
            int playCode = getPlayCode(play, id);
            if (i != 0) {
                playCodes.append(",");
            }
            playCodes.append(playCode);

            if (i != 0) {
                playDatasBuilder.append(",");
            }
            playDatasBuilder.append(UrlCodec.urlEncode(playData));

            if (i != 0) {
                visitorPitison.append(",");
            }
            visitorPitison.append(UrlCodec.urlEncode(visitorPitcher));

            if (i != 0) {
                homePitisonBuilder.append(",");
            }
            homePitisonBuilder.append(UrlCodec.urlEncode(homePitcher));

            if (i != 0) {
                pitcherBuilder.append(",");
            }
            pitcherBuilder.append(pitcher);
            if (i != 0) {
                gameIDs.append(",");
            }
            gameIDs.append(game);
            if (i != 0) {
                sportIDs.append(",");
            }
            sportIDs.append(sportIds);
            if (i != 0) {
                leagueIDs.append(",");
            }
            leagueIDs.append(leagueIds);
        }
        int betType = 1;
        String urlBuilder = ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=getAvailableBets" + "&psid=" + params.get("sessionId") + "&riskType=2&idGame=" + gameIDs + "&idLeague=" + leagueIDs + "&idSport=" + sportIDs + "&pitcher=" + pitcherBuilder + "&visitorPitcher=" + visitorPitison + "&homePitcher=" + homePitisonBuilder + "&play=" + playCodes + "&playData=" + playDatasBuilder + "&betType=" + betType + "&RiskAmount=" + wagerAmount;
        return urlBuilder;
    }

    /**
     * Builds placeTeaser from the same lists with the same encoding as buildValidateTeasersUrl, so
     * placement sends exactly the legs that were validated. It differs only in the action, the
     * RiskAmount position and the raw teaserBtnIndex value sent as teasers.
     */
    private static String buildPlaceTeasersUrl(final Map<String, String> params) {
        String wagerAmount = params.get("riskAmount");
        double dAmount = Integer.parseInt(wagerAmount) / 100.0D;
        wagerAmount = Double.toString(dAmount);
        String[] ids = params.get("id").split(",");
        String[] idGames = params.get("idGame").split(",");
        String[] idLeagues = params.get("idLeague").split(",");
        String[] idSports = params.get("idSport").split(",");
        String[] plays = params.get("play").split(",");
        String[] playDatas = params.get("playData").split(",");
        String[] pitchers = params.get("pitcher").split(",");
        String[] visitorPitchers = params.get("visitorPitcher").split(",");
        String[] homePitchers = params.get("homePitcher").split(",");
        StringBuilder gameIDs = new StringBuilder();
        StringBuilder leagueIDs = new StringBuilder();
        StringBuilder sportIDs = new StringBuilder();
        StringBuilder playCodes = new StringBuilder();
        StringBuilder playDatasBuilder = new StringBuilder();
        StringBuilder pitcherBuilder = new StringBuilder();
        StringBuilder visitorPitison = new StringBuilder();
        StringBuilder homePitisonBuilder = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            String play = plays[i];
            String playData = playDatas[i];
            String id = ids[i];
            String game = idGames[i];
            String sportIds = idSports[i];
            String leagueIds = idLeagues[i];
            String pitcher = pitchers[i];
            String visitorPitcher = i < visitorPitchers.length ? visitorPitchers[i] : "";
            String homePitcher = i < homePitchers.length ? homePitchers[i] : "";
            int playCode = getPlayCode(play, id);
            if (i != 0) {
                playCodes.append(",");
            }
            playCodes.append(playCode);

            if (i != 0) {
                playDatasBuilder.append(",");
            }

            playDatasBuilder.append(UrlCodec.urlEncode(playData));

            if (i != 0) {
                visitorPitison.append(",");
            }
            visitorPitison.append(UrlCodec.urlEncode(visitorPitcher));

            if (i != 0) {
                homePitisonBuilder.append(",");
            }
            homePitisonBuilder.append(UrlCodec.urlEncode(homePitcher));

            if (i != 0) {
                pitcherBuilder.append(",");
            }
            pitcherBuilder.append(pitcher);
            if (i != 0) {
                gameIDs.append(",");
            }
            gameIDs.append(game);
            if (i != 0) {
                sportIDs.append(",");
            }
            sportIDs.append(sportIds);
            if (i != 0) {
                leagueIDs.append(",");
            }
            leagueIDs.append(leagueIds);
        }
        int betType = 1;
        String urlBuilder = ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=placeTeaser" + "&psid=" + params.get("sessionId") + "&RiskAmount=" + wagerAmount + "&riskType=2&idGame=" + gameIDs + "&idLeague=" + leagueIDs + "&idSport=" + sportIDs + "&pitcher=" + pitcherBuilder + "&visitorPitcher=" + visitorPitison + "&homePitcher=" + homePitisonBuilder + "&play=" + playCodes + "&playData=" + playDatasBuilder + "&betType=" + betType + "&teasers=" + params.get("teaserBtnIndex");
        return urlBuilder;
    }

    /**
     * Reuses the getAvailableBets action with only an eventID; no session, account or leg values
     * are attached.
     */
    private static String buildBuyingPointsUrl(final Map<String, String> params) {
        String urlBuilder = ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=getAvailableBets" + "&eventID=" + params.get("eventID");
        return urlBuilder;
    }

    /**
     * Returns only a query string. If the map has a salesChannel key, salesChannel is added raw,
     * and an encoded session is added when a "sessionID" key exists. That key is spelled with a
     * capital D, unlike the "sessionId" the bet builders read. Without salesChannel only
     * casinoPlayerID is sent, even when sessionID is present.
     */
    private static String buildPlayPlusBalanceUrl(final Map<String, String> params) {
        String urlArgs = "";
        String action = "?outputType=json&action=getBalance";
        if (params.containsKey("salesChannel")) {
            urlArgs = action + "&salesChannel=" + params.get("salesChannel") + "&casinoPlayerID=" + UrlCodec.urlEncode(params.get("casinoPlayerID")) + (params.containsKey("sessionID") ? "&sessionID=" + UrlCodec.urlEncode(params.get("sessionID")) : "");
        } else {
            urlArgs = action + "&casinoPlayerID=" + UrlCodec.urlEncode(params.get("casinoPlayerID"));
        }
        return urlArgs;
    }

    /**
     * Same shape as the balance query, with action getToken, including the salesChannel and
     * sessionID conditions.
     */
    private static String buildPlayPlusTokenUrl(final Map<String, String> params) {
        String urlArgs = "";
        String action = "?outputType=json&action=getToken";
        if (params.containsKey("salesChannel")) {
            urlArgs = action + "&salesChannel=" + params.get("salesChannel") + "&casinoPlayerID=" + UrlCodec.urlEncode(params.get("casinoPlayerID")) + (params.containsKey("sessionID") ? "&sessionID=" + UrlCodec.urlEncode(params.get("sessionID")) : "");
        } else {
            urlArgs = action + "&casinoPlayerID=" + UrlCodec.urlEncode(params.get("casinoPlayerID"));
        }
        return urlArgs;
    }

    /**
     * Same shape again, with action getPlayerInfo.
     */
    private static String buildPlayPlusPlayerInfoUrl(final Map<String, String> params) {
        String urlArgs = "";
        String action = "?outputType=json&action=getPlayerInfo";
        if (params.containsKey("salesChannel")) {
            urlArgs = action + "&salesChannel=" + params.get("salesChannel") + "&casinoPlayerID=" + UrlCodec.urlEncode(params.get("casinoPlayerID")) + (params.containsKey("sessionID") ? "&sessionID=" + UrlCodec.urlEncode(params.get("sessionID")) : "");
        } else {
            urlArgs = action + "&casinoPlayerID=" + UrlCodec.urlEncode(params.get("casinoPlayerID"));
        }
        return urlArgs;
    }

    /**
     * amount and lastSSN are appended unencoded, and the names are encoded. The amount is passed
     * through as given, with no cents conversion. lastSSN is among the parameters maskCredentials
     * hides in the log.
     */
    private static String buildAddFundsUrl(final Map<String, String> params) {
        String urlArgs = "";
        String action = "?outputType=json&action=addFunds";
        urlArgs = action + "&amount=" + params.get("amount") + "&lastSSN=" + params.get("lastSSN") + "&firstName=" + UrlCodec.urlEncode(params.get("firstName")) + "&lastName=" + UrlCodec.urlEncode(params.get("lastName"));
        return urlArgs;
    }

    /**
     * Identical to the add-funds query apart from the action withdrawFunds.
     */
    private static String buildWithdrawFundsUrl(final Map<String, String> params) {
        String urlArgs = "";
        String action = "?outputType=json&action=withdrawFunds";
        urlArgs = action + "&amount=" + params.get("amount") + "&lastSSN=" + params.get("lastSSN") + "&firstName=" + UrlCodec.urlEncode(params.get("firstName")) + "&lastName=" + UrlCodec.urlEncode(params.get("lastName"));
        return urlArgs;
    }

    /**
     * getCashMoney with the encoded player ID and the raw amount, again with no cents conversion.
     */
    private static String buildWithdrawCashUrl(final Map<String, String> params) {
        String urlArgs = "";
        String action = "?outputType=json&action=getCashMoney";
        urlArgs = action + "&casinoPlayerID=" + UrlCodec.urlEncode(params.get("casinoPlayerID")) + "&amount=" + params.get("amount");
        return urlArgs;
    }

    private static String buildAvailableTokensUrl(final Map<String, String> params) {
        String urlArgs = "";
        String action = "?outputType=json&action=playerAvailableTokens";
        // The lookback is fixed at 20 days, and the player ID is sent under the short name pid
        // rather than casinoPlayerID.
        urlArgs = action + "&pid=" + UrlCodec.urlEncode(params.get("casinoPlayerID")) + "&days=" + 20;
        return urlArgs;
    }

    /**
     * City, address, email, names and the player ID are encoded. stateCode, postalcode, dob, ssn
     * and cell are appended raw, so they must already be URL-safe. ssn is masked by
     * maskCredentials before the URL is logged.
     */
    private static String buildEnrollUserUrl(final Map<String, String> params) {
        String action = "?outputType=json&action=enrollUser";
        String url = action + "&casinoPlayerID=" + UrlCodec.urlEncode(params.get("casinoPlayerID")) + "&city=" + UrlCodec.urlEncode(params.get("city")) + "&address1=" + UrlCodec.urlEncode(params.get("address1")) + "&stateCode=" + params.get("stateCode") + "&postalcode=" + params.get("postalcode") + "&dob=" + params.get("dob") + "&email=" + UrlCodec.urlEncode(params.get("email")) + "&firstName=" + UrlCodec.urlEncode(params.get("firstName")) + "&lastName=" + UrlCodec.urlEncode(params.get("lastName")) + "&ssn=" + params.get("ssn") + "&cell=" + params.get("cell");
        return url;
    }

    /**
     * amount is in cents as in the other bet builders: "300" is sent as "3.0". Splitting and
     * rejoining selections returns the same text, except that split drops trailing empty entries:
     * "4,7,," becomes "4,7". nrSelections is taken from "count" as given, not counted from the
     * selections, and values carries the odds string.
     */
    private static String buildParlayCardUrl(final Map<String, String> params) {
        String amount = params.get("amount");
        double dAmount = Integer.parseInt(amount) / 100.0D;
        amount = Double.toString(dAmount);
        String[] sels = params.get("selections").split(",");
        StringBuilder selections = new StringBuilder();
        for (int i = 0; i < sels.length; i++) {
            String result = sels[i];
            if (i != 0) {
                selections.append(",");
            }
            selections.append(result);
        }
        String urlBuilder = ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=placeParlayCard" + "&selections=" + selections + "&nrSelections=" + params.get("count") + "&idCardHeader=" + params.get("card_id_header") + "&amount=" + amount + "&values=" + params.get("odds");
        return urlBuilder;
    }

    /**
     * Wraps a non-empty combo value as "&eventSel=:" + json + ":" without encoding; for example
     * "[1,2]" becomes "&eventSel=:[1,2]:". Null or empty input gives "", so the URL simply has no
     * eventSel parameter.
     */
    private static String buildEventSelection(String json) {
        String combinations = "";
        if (TextUtils.isEmpty(json))
            return combinations;
        String key = "&eventSel=";
        combinations = key + ":" + json + ":";
        return combinations;
    }

    /**
     * Parlay counterpart of the round-robin builder. It uses the same parallel comma lists with
     * one entry per id, but amount is in cents ("1000" becomes "10.0"), and validate switches
     * placeWager to prepareWager. All lists except the two pitcher lists and halfPoints need an
     * entry for every id.
     */
    private static String buildParlayUrl(final Map<String, String> params, boolean validate) {
        String wagerAmount = params.get("amount");
        int bonusMode = Integer.parseInt(params.get("bonusType"));
        String freePlayCode = params.get("bonusCode");
        double dAmount = Integer.parseInt(wagerAmount) / 100.0D;
        wagerAmount = Double.toString(dAmount);
        String[] ids = params.get("id").split(",");
        String[] plays = params.get("play").split(",");
        String[] playDatas = params.get("playData").split(",");
        String[] idGames = params.get("idGame").split(",");
        String[] idLeagues = params.get("idLeague").split(",");
        String[] eventCodes = params.get("eventCode").split(",");
        String[] eventIDs = params.get("eventID").split(",");
        String[] fcParams = params.get("fcParam").split(",");
        String[] forecastIDs = params.get("forecastID").split(",");
        String[] forecastNames = params.get("forecastName").split(",");
        String[] gameIDs = params.get("gameID").split(",");
        String[] gameDescrs = params.get("gameDescr").split(",");
        String[] odds = params.get("odds").split(",");
        String[] lotosCodes = params.get("lotosCode").split(",");
        String[] homeTeamNames = params.get("homeTeamName").split(",");
        String[] visitorTeamNames = params.get("visitorTeamName").split(",");
        String[] pVisitorPitchersName = params.get("visitorPitcher").split(",");
        String[] pHomePitchersName = params.get("homePitcher").split(",");
        
        // halfPoints is optional. When it is non-empty it must also have an entry per leg, because
        // halfPoints[i] is read for every i.
        String[] halfPoints = null;
        String sHalfPoint = params.get("halfPoints");
        if (!TextUtils.isEmpty(sHalfPoint)) {
            halfPoints = sHalfPoint.split(",");
        }
        StringBuilder sPlay = new StringBuilder();
        StringBuilder sPlayDatas = new StringBuilder();
        StringBuilder pVisitorPitchers = new StringBuilder();
        StringBuilder pHomePitchers = new StringBuilder();
        StringBuilder idGameIds = new StringBuilder();
        StringBuilder seventCode = new StringBuilder();
        StringBuilder seventID = new StringBuilder();
        StringBuilder sgameID = new StringBuilder();
        StringBuilder sgameDescrs = new StringBuilder();
        StringBuilder sodds = new StringBuilder();
        StringBuilder slotosCode = new StringBuilder();
        StringBuilder sfcParam = new StringBuilder();
        StringBuilder sforecastID = new StringBuilder();
        StringBuilder sforecastName = new StringBuilder();
        StringBuilder shomeTeamName = new StringBuilder();
        StringBuilder svisitorTeamName = new StringBuilder();
        StringBuilder sidLeagues = new StringBuilder();
        StringBuilder shalfPoints = new StringBuilder();
        
        int numBetLines = ids.length;

        for (int i = 0; i < ids.length; i++) {
            String sPlayt = plays[i];
            String sPlayData = playDatas[i];
            String sId = ids[i];
            String sIdGame = idGames[i];
            String sEventID = gameIDs[i];
            String sEventDescr = gameDescrs[i];
            String sEventCode = eventCodes[i];
            String sEventId = eventIDs[i];
            String sFcParam = fcParams[i];
            String sForecastId = forecastIDs[i];
            String sForecastName = forecastNames[i];
            String sLotoCode = lotosCodes[i];
            String sOdds = odds[i];
            String shometeamname = homeTeamNames[i];
            String svisitorteamname = visitorTeamNames[i];
            String sIdLeague = idLeagues[i];
            String shalfPoint = halfPoints == null ? null : halfPoints[i];

            // Pitcher lists shorter than ids are padded with "", as in the other multi-leg
            // builders.
            String presponseHomePitcherName = i < pVisitorPitchersName.length ? pVisitorPitchersName[i] : "";
            String presponseVisitorPitcherName = i < pHomePitchersName.length ? pHomePitchersName[i] : "";
            int pCode = getPlayCode(sPlayt, sId);
            if (i != 0)
                sPlay.append(",");
            sPlay.append(pCode);

            if (i != 0)
                sPlayDatas.append(",");
            sPlayDatas.append(UrlCodec.urlEncode(sPlayData));

            if (i != 0)
                pVisitorPitchers.append(",");
            pVisitorPitchers.append(UrlCodec.urlEncode(presponseHomePitcherName));

            if (i != 0)
                pHomePitchers.append(",");
            pHomePitchers.append(UrlCodec.urlEncode(presponseVisitorPitcherName));

            if (i != 0)
                idGameIds.append(",");
            idGameIds.append(sIdGame);
            if (i != 0)
                sgameDescrs.append(",");
            sgameDescrs.append(UrlCodec.urlEncode(sEventDescr));
            if (i != 0)
                sgameID.append(",");

            sgameID.append(sEventID);
            if (i != 0)
                seventCode.append(",");
            seventCode.append(sEventCode);

            if (i != 0)
                seventID.append(",");
            seventID.append(sEventId);

            if (i != 0)
                sodds.append(",");
            sodds.append(sOdds);
            if (i != 0)
                sfcParam.append(",");

            sfcParam.append(sFcParam);

            if (i != 0)
                sforecastID.append(",");
            sforecastID.append(sForecastId);
            if (i != 0)
                sforecastName.append(",");
            sforecastName.append(UrlCodec.urlEncode(sForecastName));
            if (i != 0)
                slotosCode.append(",");
            slotosCode.append(sLotoCode);
            if (i != 0)
                shomeTeamName.append(",");

            shomeTeamName.append(UrlCodec.urlEncode(shometeamname));
            if (i != 0)
                svisitorTeamName.append(",");
            svisitorTeamName.append(UrlCodec.urlEncode(svisitorteamname));

            if (i != 0)
                sidLeagues.append(",");
            sidLeagues.append(sIdLeague);
            if (halfPoints != null) {
                if (i != 0)
                    shalfPoints.append(",");
                shalfPoints.append(shalfPoint);
            }
        }

        String accountID = SportsPrefs.getAccountId();
        String salesChannel = SportsPrefs.getSalesChannel();
        String bonusFactor = SportsPrefs.getBonusFactor();
        String userId = SportsPrefs.getUserId();
        // The leading parameters match buildPlaceBetUrl. Here noOfBetLines is the leg count,
        // bonusType the parsed int, and bonusCode is appended unencoded, while the single-bet
        // builder encodes it.
        String urlBuilder = ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=" + (validate ? "prepareWager" : "placeWager") + "&accountID=" + accountID + "&salesChannel=" + salesChannel + "&playerID=" + userId + "&sessionID=" + params.get("sessionId") + "&currency=USD" + "&bonusFactor=" + bonusFactor + "&noOfBetLines=" + numBetLines
                + "&eventCode=" + seventCode + "&eventID=" + seventID + "&lotosCode=" + slotosCode + "&fcParam=" + sfcParam + "" + "&forecastID=" + sforecastID + "&forecastName=" + sforecastName + "&gameID=" + sgameID + "&gameDescr=" + sgameDescrs + "&homeTeamName=" + shomeTeamName + "&visitorTeamName="
                + svisitorTeamName + "&bonusType=" + bonusMode + "&bonusCode=" + freePlayCode + "&odds=" + sodds + "&betAmount=" + wagerAmount;
        return urlBuilder;
    }

    /**
     * Same result shape as parsePlaceBetResponse, but the error code is tested with contains
     * rather than equals, and data is fetched with optJSONObject. An error that matches neither
     * code leaves an empty object with no status.
     */
    private static JSONObject parsePlaceParlayResponse(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            JSONObject selmenix = response.optJSONObject("selmenix");
            String error = selmenix.optString("error");
            JSONObject data = selmenix.optJSONObject("data");
            if (!TextUtils.isEmpty(error) && error.contains("ERR_SUCCESS")) {
                result.put("status", "SUCCESS");
                JSONObject pW_Response = data.optJSONObject("PW_Response");
                result.put("is_high_stake", TextUtils.equals("BET_HIGH_STAKE", pW_Response.optString("Transl_Msg_code")));
            } else if (!TextUtils.isEmpty(error) && error.contains("ERR_ERROR")) {
                result.put("status", "FAILURE");
                String errMsg = data.optString("ErrParams");
                result.put("error", errMsg);
            }

        } catch (JSONException e) {
            try {
                // The exception is logged before it is turned into a FAILURE result.
                LogDispatcher.info("getPlaceParlayData", e);
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * RiskAmount and WinAmount are read at the top level of the reply, not from a wrapper object.
     * Both must be non-empty for SUCCESS; otherwise the whole response text becomes the error.
     * optString never throws, so the catch only guards the puts.
     */
    private static JSONObject parseValidateParlayResponse(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            String riskAmount = response.optString("RiskAmount");
            String winAmount = response.optString("WinAmount");
            if (!TextUtils.isEmpty(riskAmount) && !TextUtils.isEmpty(winAmount)) {
                result.put("status", "SUCCESS");
                result.put("riskAmount", riskAmount);
                result.put("winAmount", winAmount);
            } else {
                result.put("status", "FAILURE");
                result.put("error", response.toString());
            }
        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }
        return result;
    }

    /**
     * On an exact "ERR_SUCCESS", maxPayout (returned as winAmount), allCombinations and totalOdds
     * are copied from PW_Response. Every other code, including an empty one, gives FAILURE with
     * data.ErrParams.
     */
    private static JSONObject parseRoundRobinValidation(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            LogDispatcher.verbose("getValidateRRData response " + response.toString());
            JSONObject selmenix = response.optJSONObject("selmenix");
            String error = selmenix.optString("error");
            JSONObject data = selmenix.optJSONObject("data");
            JSONObject pW_Response = data.optJSONObject("PW_Response");
            if (error.equals("ERR_SUCCESS")) {
                // optDouble yields NaN for a missing number, and JSONObject.put rejects NaN with
                // JSONException. A success reply without maxPayout or totalOdds therefore ends in
                // the catch, which overwrites the SUCCESS status with FAILURE.
                double maxWinnings = pW_Response.optDouble("maxPayout");
                String combinaisons = pW_Response.optString("allCombinations");
                double doddsValue = pW_Response.optDouble("totalOdds");
                result.put("status", "SUCCESS");
                
                result.put("winAmount", maxWinnings);
                result.put("allCombinations", combinaisons);
                result.put("totalOdds", doddsValue);
            } else {
                result.put("status", "FAILURE");
                String errMsg = data.optString("ErrParams");
                result.put("error", errMsg);
            }

        } catch (JSONException e) {
            try {

                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * Parses placeRoundRobin replies. An exact "ERR_SUCCESS" gives SUCCESS and is_high_stake. Any
     * other non-empty code gives FAILURE with data.ErrParams, and an empty code gives FAILURE with
     * the full response as the error, so a status is always set when no exception occurs.
     */
    private static JSONObject parseBetResponse(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            JSONObject selmenix = response.optJSONObject("selmenix");
            String error = selmenix.optString("error");
            JSONObject data = selmenix.optJSONObject("data");
            if (!TextUtils.isEmpty(error)) {

                if (error.equals("ERR_SUCCESS")) {
                    result.put("status", "SUCCESS");
                    JSONObject pW_Response = data.optJSONObject("PW_Response");
                    result.put("is_high_stake", TextUtils.equals("BET_HIGH_STAKE", pW_Response.optString("Transl_Msg_code")));
                } else {
                    result.put("status", "FAILURE");
                    String errMsg = data.optString("ErrParams");
                    result.put("error", errMsg);
                }
            } else {
                result.put("status", "FAILURE");
                result.put("error", response.toString());
            }

        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * Success depends only on an AvailableTeasers array being present. The array is passed on
     * unchanged under "teasers", even when it is empty.
     */
    private static JSONObject parseTeasersResponse(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            JSONArray teasers = response.optJSONArray("AvailableTeasers");

            if (teasers != null) {
                result.put("status", "SUCCESS");
                result.put("teasers", teasers);
            } else {
                result.put("status", "FAILURE");
                result.put("error", response.toString());
            }

        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * Anything except an error containing "ERR_SUCCESS", including an empty error, is FAILURE with
     * data.ErrParams, so a status is set on every path that does not throw.
     */
    private static JSONObject parseTeaserPlaceResponse(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            JSONObject selmenix = response.optJSONObject("selmenix");
            String error = selmenix.optString("error");
            JSONObject data = selmenix.optJSONObject("data");
            if (!TextUtils.isEmpty(error) && error.contains("ERR_SUCCESS")) {
                result.put("status", "SUCCESS");
                JSONObject pW_Response = data.optJSONObject("PW_Response");
                result.put("is_high_stake", TextUtils.equals("BET_HIGH_STAKE", pW_Response.optString("Transl_Msg_code")));
            } else {
                result.put("status", "FAILURE");
                String errMsg = data.optString("ErrParams");
                result.put("error", errMsg);
            }
        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * Empty or null credentials are replaced by fixed defaults through valueOrDefault. The
     * password is URL-encoded but the user name is not, so the name must already be URL-safe. The
     * password travels in the pwd parameter, which maskCredentials hides before logging.
     */
    private static String buildLoginUrl(String username, String password) {
        String user = valueOrDefault(username, "demo_user");
        String pwd = valueOrDefault(password, "YOUR_PASSWORD");
        String params = "&pwd=" + UrlCodec.urlEncode(pwd) + "&outputType=json&action=playerLogin";
        String urlBuilder = ContentManager.getBaseUrl() + "index.aspx?userName=" + user + params;
        return urlBuilder;
    }

    private static String buildSessionKeepAliveUrl() {
        String sesId = SportsPrefs.getSessionId();
        // The session is read from SportsPrefs and sent as psid; if it is null, string
        // concatenation sends the text "null".
        return ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=playerSessionKeepAlive" + "&psid=" + sesId;
    }

    private static String buildLogoutUrl() {
        valueOrDefault(SportsPrefs.getUsername(), "demo_user");
        // Uses ContentManager.getInplayUrl rather than the base URL and adds a fixed path with no
        // query; the reply is read by parseSessionStatus.
        return ContentManager.getInplayUrl() + "api/Sessions";
    }

    private static String buildPlayerInfoUrl() {
        return ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=playerInfo";
    }

    /**
     * Returns defaultValue for null or "" as TextUtils.isEmpty defines them; a whitespace-only
     * string counts as a value and is returned unchanged.
     */
    private static String valueOrDefault(String param, String defaultValue) {
        return TextUtils.isEmpty(param) ? defaultValue : param;
    }

    /**
     * Classifies the wrapper's error by substring, checking ERR_SUCCESS, then
     * ERR_LOGIN_PWD_EXPIRED, then ERR_LOGIN_USER_PWD; anything else is FAILURE with the wrapper
     * object's text as the error. A reply without the wrapper or its error field throws and lands
     * in the catch.
     */
    private static JSONObject parseLoginResponse(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            String status = null;
            JSONObject selmenix = response.getJSONObject("selmenix");
            String error = selmenix.getString("error");
            if (error.contains("ERR_SUCCESS"))
                status = "SUCCESS";
            else if (error.contains("ERR_LOGIN_PWD_EXPIRED"))
                status = "EXPIRED";

            // Every profile field is read with getString before any is copied. If one key is
            // missing, the catch replaces the SUCCESS status with FAILURE and the result holds
            // only status and error. A login is therefore reported as successful only when the
            // full profile is present.
            if (status != null && status.equals("SUCCESS")) {
                result.put("status", "SUCCESS");
                JSONObject data = selmenix.getJSONObject("data");
                String id = data.getString("IdPlayer");
                String DOB = data.getString("DOB");
                String firstName = data.getString("firstName");
                String lastName = data.getString("lastName");
                String eMail = data.getString("eMail");
                String phoneNumber = data.getString("phoneNumber");
                String gender = data.getString("gender");
                String sessionId = data.getString("PlayerSessionID");
                String accountId = data.getString("AccID");
                String factor = data.getString("Factor");
                String message = data.getString("ErrParams");
                String salesChannel = data.getString("SalesChannel");
                String userName = data.getString("UNAME");
                String currency = data.getString("CACC_CURRENCY_CODE");
                String depositMaxAmount = data.getString("CACC_DEPOSIT_MAX");
                String daysDepositMax = data.getString("CACC_DEPOSIT_MAX_DAYS");
                String wagerPlayMaxAmount = data.getString("CACC_PLAY_MAX");
                String daysWagerPlayMax = data.getString("CACC_PLAY_MAX_DAYS");
                String wagerSchedule = data.getString("ST_RUN_SCHEDULE");
                String dailyLimit = data.getString("ST_LIMIT_DAY");

                result.put("userId", id);
                result.put("username", userName);
                result.put("sessionId", sessionId);
                result.put("DOB", DOB);
                result.put("firstName", firstName);
                result.put("lastName", lastName);
                result.put("eMail", eMail);
                result.put("gender", gender);
                result.put("phoneNumber", phoneNumber);
                result.put("accountID", accountId);
                result.put("factor", factor);
                result.put("salesChannel", salesChannel);
                result.put("message", message);
                result.put("currency", currency);
                result.put("depositMaxAmount", depositMaxAmount);
                result.put("depositMaxDays", daysDepositMax);
                result.put("wagerPlayMaxAmount", wagerPlayMaxAmount);
                result.put("wagerPlayMaxDays", daysWagerPlayMax);
                result.put("wagerSchedule", wagerSchedule);
                result.put("dailyLimit", dailyLimit);
            } else if (status != null && status.equals("EXPIRED")) {
                // An expired password returns only status and userId. data.ErrParams must still be
                // present, since getString throws when it is absent.
                result.put("status", "EXPIRED");
                JSONObject data = selmenix.getJSONObject("data");
                String UserId = data.getString("IdPlayer");
                String message = data.getString("ErrParams");
                result.put("userId", UserId);

            } else if (error.contains("ERR_LOGIN_USER_PWD")) {
                    // For this code the status comes from the ErrParams text: an active session
                    // and a wrong user or password each get their own status. Any other message
                    // leaves a result that has userId but no status key.
                    JSONObject data = selmenix.getJSONObject("data");
                    String UserId = data.getString("IdPlayer");
                    String message = data.getString("ErrParams");
                    result.put("userId", UserId);
                    if (message.contains("LOGIN_ERR_ACTIVE_SESSION")) {
                        result.put("status", "LOGIN_ERR_ACTIVE_SESSION");
                    } else if (message.contains("LOGIN_ERR_WRONG_USER_OR_PWD")) {
                        result.put("status", "LOGIN_ERR_WRONG_USER_OR_PWD");
                    } 
            } else {
                result.put("status", "FAILURE");
                result.put("error", selmenix.toString());
            }
        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * Parses the logout reply. It uses the capitalised keys "Status" and "Message" with
     * ResponseStatus values, unlike the lower-case "status" strings of the bet parsers. FAILURE
     * requires both Session and Message to be non-empty; a Session key with either value empty
     * counts as SUCCESS, and a reply without a Session key is FAILURE with "No Response".
     */
    private static JSONObject parseSessionStatus(JSONObject response) {
        JSONObject result = new JSONObject();
        try {
            if (response.has("Session")) {

                String Session = response.optString("Session");
                String playerMsg = response.optString("PlayerMessage");
                String msg = response.optString("Message");
                String Alive = response.optString("Alive");
                String LastIP = response.optString("LastIP");

                if (!Session.isEmpty() && !msg.isEmpty()) {
                    if (!msg.isEmpty()) {
                        result.put("Status", ResponseStatus.FAILURE);
                        result.put("Message", msg);
                    }
                } else {
                    // Message is copied even on success and may be "" when the reply has none.
                    result.put("Status", ResponseStatus.SUCCESS);
                    result.put("Message", msg);
                }
            } else {
                result.put("Status", ResponseStatus.FAILURE);
                result.put("Message", "No Response");
            }
        } catch (JSONException e) {
            try {
                result.put("Status", ResponseStatus.FAILURE);
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * Applies exactly the same rules and key names as parseSessionStatus, here to the playerInfo
     * reply.
     */
    private static JSONObject parseSessionCheck(JSONObject response) {
        JSONObject result = new JSONObject();
        try {

            if (response.has("Session")) {

                String Session = response.optString("Session");
                String playerMsg = response.optString("PlayerMessage");
                String msg = response.optString("Message");
                String Alive = response.optString("Alive");
                String LastIP = response.optString("LastIP");

                if (!Session.isEmpty() && !msg.isEmpty()) {
                    if (!msg.isEmpty()) {
                        result.put("Status", ResponseStatus.FAILURE);
                        result.put("Message", msg);
                    }
                } else {
                    result.put("Status", ResponseStatus.SUCCESS);
                    result.put("Message", msg);
                }
            } else {
                result.put("Status", ResponseStatus.FAILURE);
                result.put("Message", "No Response");
            }
        } catch (JSONException e) {
            try {
                result.put("Status", ResponseStatus.FAILURE);
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }
        return result;
    }

    private static JSONObject parseAddFundsResponse(JSONObject response) {
        JSONObject result = new JSONObject();
        try {
            JSONObject selmenix = response.getJSONObject("selmenix");
            String error = selmenix.getString("@error");
            if (error.contains("ERR_SUCCESS")) {
                result.put("status", "SUCCESS");
                JSONObject data = selmenix.getJSONObject("data");
                String UserId = data.getString("@IdPlayer");
                String orderId = data.getString("@orderID");
                String orderTrackingUrl = data.getString("@orderTrackingUrl");
                result.put("userId", UserId);
                result.put("orderId", orderId);
                result.put("orderTrackingUrl", orderTrackingUrl);

            } else if (error.contains("ERR_LOGIN_PWD_EXPIRED")) {
                result.put("status", "EXPIRED");
                JSONObject data = selmenix.getJSONObject("data");
                String UserId = data.getString("@IdPlayer");
                result.put("userId", UserId);
            } else if (error.contains("ERR_SEC_NO_SESSION")) {
                result.put("status", "NO_SESSION");
                JSONObject data = selmenix.getJSONObject("data");
                String UserId = data.getString("@IdPlayer");
                result.put("userId", UserId);
            } else {
                result.put("status", "FAILURE");
                // The failure text starts as the raw error code and is replaced by data.message
                // only when that message exists and is non-empty.
                String errMsg = error;
                if (selmenix.has("data")) {
                    JSONObject data = selmenix.getJSONObject("data");
                    if (data.has("message")) {
                        String msg = data.getString("message");
                        if (!TextUtils.isEmpty(msg))
                            errMsg = msg;
                    }
                }
                result.put("error", errMsg);
            }
        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * Parses simulateResult replies. Success returns data.message, which must exist.
     * Expired-password and no-session codes return a bare status without reading data, and other
     * codes use the same code-or-message fallback as parseAddFundsResponse.
     */
    private static JSONObject parseMessageResponse(JSONObject response) {
        JSONObject result = new JSONObject();
        try {
            JSONObject selmenix = response.getJSONObject("selmenix");
            String error = selmenix.getString("@error");
            if (error.contains("ERR_SUCCESS")) {
                result.put("status", "SUCCESS");
                JSONObject data = selmenix.getJSONObject("data");
                result.put("message", data.getString("message"));
            } else if (error.contains("ERR_LOGIN_PWD_EXPIRED")) {
                result.put("status", "EXPIRED");
            } else if (error.contains("ERR_SEC_NO_SESSION")) {
                result.put("status", "NO_SESSION");
            } else {
                result.put("status", "FAILURE");
                String errMsg = error;
                if (selmenix.has("data")) {
                    JSONObject data = selmenix.getJSONObject("data");
                    if (data.has("message")) {
                        String msg = data.getString("message");
                        if (!TextUtils.isEmpty(msg))
                            errMsg = msg;
                    }
                }
                result.put("error", errMsg);
            }
        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * Parses topup replies with the same branching as parseAddFundsResponse. Success returns the
     * order ID, amount and receipt ID, each read with getString, so all must be present or the
     * result becomes FAILURE.
     */
    private static JSONObject parseFundsResponse(JSONObject response) {
        JSONObject result = new JSONObject();
        try {
            JSONObject selmenix = response.getJSONObject("selmenix");
            String error = selmenix.getString("@error");
            if (error.contains("ERR_SUCCESS")) {
                result.put("status", "SUCCESS");
                JSONObject data = selmenix.getJSONObject("data");
                String UserId = data.getString("@IdPlayer");
                String orderID = data.getString("@orderID");
                String amount = data.getString("@amount");
                String receiptID = data.getString("@receiptID");
                result.put("userId", UserId);
                result.put("orderID", orderID);
                result.put("amount", amount);
                result.put("receiptID", receiptID);
            } else if (error.contains("ERR_LOGIN_PWD_EXPIRED")) {
                result.put("status", "EXPIRED");
                JSONObject data = selmenix.getJSONObject("data");
                String UserId = data.getString("@IdPlayer");
                result.put("userId", UserId);
            } else if (error.contains("ERR_SEC_NO_SESSION")) {
                result.put("status", "NO_SESSION");
                JSONObject data = selmenix.getJSONObject("data");
                String UserId = data.getString("@IdPlayer");
                result.put("userId", UserId);
            } else {
                result.put("status", "FAILURE");
                String errMsg = error;
                if (selmenix.has("data")) {
                    JSONObject data = selmenix.getJSONObject("data");
                    if (data.has("message")) {
                        String msg = data.getString("message");
                        if (!TextUtils.isEmpty(msg))
                            errMsg = msg;
                    }
                }
                result.put("error", errMsg);
            }
        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    private static String buildChangePasswordUrl() {
        // This URL carries neither outputType=json nor any other parameter; only the action is
        // set.
        return ContentManager.getBaseUrl() + "index.aspx?action=changePassword";
    }

    /**
     * Status goes through ResponseStatus.fromResponse, and anything other than SUCCESS is FAILURE
     * with ErrorCode, ErrorTitle and ErrorMessage copied as strings ("" when absent). A JSON error
     * is reported under errorMessage rather than the error key the other parsers use.
     */
    private static JSONObject parseChangePasswordResponse(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            if (ResponseStatus.fromResponse(response.optString("Status")) == ResponseStatus.SUCCESS) {
                result.put("status", "SUCCESS");
            } else {
                result.put("status", "FAILURE");
                result.put("errorCode", response.optString("ErrorCode"));
                result.put("errorTitle", response.optString("ErrorTitle"));
                result.put("errorMessage", response.optString("ErrorMessage"));
            }
        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("errorMessage", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    private static String buildBalanceUrl() {
        return ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=playerBalance";
    }

    /**
     * On SUCCESS the balance is Data.ResponseBody returned as a string. Otherwise the error is
     * ErrorMessage, or ErrorCode when ErrorMessage is absent.
     */
    private static JSONObject parseBalanceResponse(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            if (ResponseStatus.fromResponse(response.optString("Status")) == ResponseStatus.SUCCESS) {
                JSONObject data = response.optJSONObject("Data");
                String balance = data.optString("ResponseBody");
                result.put("status", "SUCCESS");
                result.put("balance", balance);
            } else {
                result.put("status", "FAILURE");
                result.put("error", response.optString("ErrorMessage", response.optString("ErrorCode")));
            }
        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    private static String buildHistoryUrl(String pageToken, String days) {
        // Requests at most 100 results per page. pageToken and days are appended unencoded, and a
        // null argument becomes the text "null".
        return ContentManager.getBaseUrl() + "index.aspx?outputType=json&MaxResultsPerPage=100&PageToken=" + pageToken + "&action=playerHistory&days=" + days;
    }

    private static String buildHistoryDetailUrl(String couponID) {
        // couponID is normalised through Integer.parseInt, so "007" is sent as 7; a null or
        // non-numeric ID throws NumberFormatException.
        return ContentManager.getBaseUrl() + "index.aspx?outputType=json&action=playerHistoryBetDetail&couponID=" + Integer.parseInt(couponID);
    }

    /**
     * Picks a pattern by string length: 8 characters for date only, 17 for date plus "T" and a
     * time with seconds, and any other length for that form plus three millisecond digits. Values
     * are read as UTC. Empty input and unparseable input both return 0, the latter after a warning
     * is logged.
     */
    private static long parseDate(String strDate) {
        long timeStamp = 0;

        if (!TextUtils.isEmpty(strDate)) {
            SimpleDateFormat format;
            if (strDate.length() == 8)
                format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            else if (strDate.length() == 17)
                format = new SimpleDateFormat("yyyyMMdd'T'HH:mm:ss", Locale.getDefault());
            else
                format = new SimpleDateFormat("yyyyMMdd'T'HH:mm:ssSSS", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                timeStamp = format.parse(strDate).getTime();
            } catch (ParseException ex) {
                LogDispatcher.warn("UCDateFormatter Exception: ", ex);
            }
        }

        return timeStamp;
    }

    /**
     * Groups the ledger entries in Data.ResponseBody into UK calendar weeks and returns one
     * summary object per week, with that week's entries under details. Brought-forward entries
     * (BF) are skipped completely. Each entry that is kept gets WeekInYear and Year written into
     * it, so the objects inside the passed-in response are modified too.
     */
    private static JSONObject parseAccountHistory(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            JSONObject dataObject = response.getJSONObject("Data");
            JSONArray responseBody = dataObject.getJSONArray("ResponseBody");

            JSONArray weeklyList = new JSONArray();

            JSONObject groups = new JSONObject();
            for (int i = 0; i < responseBody.length(); ++i) {
                JSONObject sportDate = responseBody.getJSONObject(i);
                String transType = sportDate.optString("TransTypeShortName");
                if (transType.equalsIgnoreCase("BF"))
                    continue;

                long week = 0;
                long year = 0;
                String tDate = sportDate.optString("TransDate");
                // A "/Date(...)/" value is decoded through getWeekOfYear and getYear; any other
                // text goes through DateParser. Both paths use UK week numbering via "ww" with
                // Locale.UK, which matches the UK Calendar used below for the week bounds.
                if (tDate.contains("Date")) {
                    week = getWeekOfYear(tDate);
                    year = getYear(tDate);
                } else {
                    long millis = DateParser.parse(tDate).getTime();
                    week = Integer.parseInt(new SimpleDateFormat("ww", Locale.UK).format(millis));
                    year = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.UK).format(millis));
                }
                sportDate.put("WeekInYear", week);
                sportDate.put("Year", year);

                // Entries of the same week share the key "year/week", for example week 7 of year Y
                // gives "Y/7". The key is built from numbers, so it has no zero padding.
                String weekName = Long.toString(year) + "/" + Long.toString(week);

                // The first entry of a week creates its list and later ones append to it, so each
                // week's details keep the server's order.
                if (!groups.has(weekName)) {
                    JSONArray list = new JSONArray();
                    groups.put(weekName, list);
                }

                JSONArray requiredList = groups.getJSONArray(weekName);
                requiredList.put(sportDate);
            }

            // iterate each group
            Calendar calendar = Calendar.getInstance(Locale.UK);
            // todayDate caps each week's end below. One Calendar is reused for every group, with
            // its fields reset before each computation.
            long todayDate = calendar.getTimeInMillis();
            Iterator<String> iter = groups.keys();
            while (iter.hasNext()) {
                String groupStrDate = iter.next();
                JSONArray groupList = groups.getJSONArray(groupStrDate);
                if (groupList.length() > 0) {
                    JSONObject week = new JSONObject();

                    // Year and week come from the group's first entry, and by the way the key is
                    // built every entry in the group shares them. Setting DAY_OF_WEEK to the
                    // locale's first day before WEEK_OF_YEAR resolves the calendar to the start of
                    // that UK week, and the time fields are then set to their minimums.
                    calendar.set(Calendar.YEAR, groupList.getJSONObject(0).getInt("Year"));
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                    calendar.set(Calendar.WEEK_OF_YEAR, groupList.getJSONObject(0).getInt("WeekInYear"));
                    calendar.set(Calendar.HOUR, calendar.getActualMinimum(Calendar.HOUR));
                    calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                    calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                    calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

                    week.put("startDate", Long.toString(calendar.getTimeInMillis()));
                    // The week ends six days after its start but never later than the moment
                    // parsing began, so the current week ends at that moment.
                    calendar.add(Calendar.DAY_OF_YEAR, 6);
                    if (calendar.getTimeInMillis() > todayDate)
                        calendar.setTimeInMillis(todayDate);
                    week.put("endDate", Long.toString(calendar.getTimeInMillis()));

                    // Balances are derived from the entries, not read as totals. The first entry's
                    // Balance minus its TransAmount is the opening balance, and every TransAmount,
                    // including the first, is added to reach the closing balance. Example: Balance
                    // 150 with amount 50 opens at 100, and after a second entry of -20 the week
                    // closes at 130.
                    double startBalance = 0.0;
                    double endBalance = 0.0;
                    double ticketsSold = 0.0;
                    double ticketsPaid = 0.0;
                    double aCasinoAmount = 0.0;
                    double deposits = 0.0;
                    double taxes = 0.0;
                    double adjustments = 0.0;

                    for (int j = 0; j < groupList.length(); ++j) {
                        JSONObject sportWager = groupList.getJSONObject(j);
                        LogDispatcher.warn(sportWager.toString());
                        // TransAmount defaults to "0" when absent. A non-numeric value throws
                        // NumberFormatException, which propagates out of this method rather than
                        // becoming a FAILURE result.
                        double transAmount = Double.parseDouble(sportWager.optString("TransAmount", "0"));
                        if (startBalance == 0.0) {
                            startBalance = Double.parseDouble(sportWager.optString("Balance"));
                            startBalance -= transAmount;
                            endBalance = startBalance;
                        }

                        endBalance = endBalance + transAmount;
                        // Each amount also counts toward one category by its type code: TKSEL
                        // toward tickets sold, SCORE and UNSCR toward tickets paid, DEP and WD
                        // together toward deposits, TXCOL toward taxes and ADJ toward adjustments.
                        // Any other type changes only the balances.
                        String transType = sportWager.optString("TransTypeShortName");
                        if (transType.equalsIgnoreCase("TKSEL"))
                            ticketsSold += transAmount;
                        else if (transType.equalsIgnoreCase("SCORE") || transType.equalsIgnoreCase("UNSCR"))
                            ticketsPaid += transAmount;
                        else if (transType.equalsIgnoreCase("DEP") || transType.equalsIgnoreCase("WD"))
                            deposits += transAmount;
                        else if (transType.equalsIgnoreCase("TXCOL"))
                            taxes += transAmount;
                        else if (transType.equalsIgnoreCase("ADJ"))
                            adjustments += transAmount;
                    }

                    // Totals are returned as Double.toString text, so 130 becomes "130.0", and the
                    // annotated entries themselves are attached under details.
                    week.put("startBalance", Double.toString(startBalance));
                    week.put("endBalance", Double.toString(endBalance));
                    week.put("ticketsSold", Double.toString(ticketsSold));
                    week.put("ticketsPaid", Double.toString(ticketsPaid));
                    week.put("casinoAmount", Double.toString(aCasinoAmount));
                    week.put("deposits", Double.toString(deposits));
                    week.put("taxes", Double.toString(taxes));
                    week.put("adjustments", Double.toString(adjustments));
                    week.put("details", groupList);

                    weeklyList.put(week);
                }
            }

            result.put("status", "SUCCESS");
            result.put("data", weeklyList);
        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * Turns each ledger entry into a flat transaction. ticketType comes from the TKSEL, SCORE,
     * UNSCR, ADJ, DEP, WD, BF or TXCOL code and stays unset for any other code, while
     * ticketTypeRaw always holds the code. Both dates become millisecond strings, and amounts and
     * balance stay strings. SportsWager and AlienBet objects add bet fields and per-leg details,
     * and a ThirdPartyTrans object is copied through unchanged.
     */
    private static JSONObject parseTicketHistory(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            JSONObject dataObject = response.getJSONObject("Data");
            JSONArray responseBody = dataObject.getJSONArray("ResponseBody");

            JSONArray list = new JSONArray();
            // Event times not in "/Date(" form are first read as "yyyy-MM-dd'T'HH:mm:ss" in
            // CoreUtils' Pacific zone, and by DateParser only when that pattern fails.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            dateFormat.setTimeZone(CoreUtils.PACIFIC_ZONE);

            for (int i = 0; i < responseBody.length(); ++i) {
                JSONObject sportDate = responseBody.getJSONObject(i);

                JSONObject trans = new JSONObject();
                trans.put("ticketNumber", sportDate.optString("ETSN"));
                trans.put("type", 1);

                String transType = sportDate.optString("TransTypeShortName");
                if (transType.equalsIgnoreCase("TKSEL"))
                    trans.put("ticketType", "ticketSold");
                else if (transType.equalsIgnoreCase("SCORE"))
                    trans.put("ticketType", "betScored");
                else if (transType.equalsIgnoreCase("UNSCR"))
                    trans.put("ticketType", "betUnscored");
                else if (transType.equalsIgnoreCase("ADJ"))
                    trans.put("ticketType", "adjustment");
                else if (transType.equalsIgnoreCase("DEP"))
                    trans.put("ticketType", "deposit");
                else if (transType.equalsIgnoreCase("WD"))
                    trans.put("ticketType", "withdrawal");
                else if (transType.equalsIgnoreCase("BF"))
                    trans.put("ticketType", "broughtForward");
                else if (transType.equalsIgnoreCase("TXCOL"))
                    trans.put("ticketType", "taxes");

                trans.put("ticketTypeRaw", transType);

                String transactionDate = sportDate.optString("TransOpDate");
                // "/Date(...)/" values keep their embedded offset through getTimestamp; any other
                // text is handed to DateParser.
                long tDate = transactionDate.contains("Date") ? getTimestamp(transactionDate) : DateParser.parse(transactionDate).getTime();
                trans.put("accountingDate", Long.toString(tDate));

                transactionDate = sportDate.optString("TransDate");
                tDate = transactionDate.contains("Date") ? getTimestamp(transactionDate) : DateParser.parse(transactionDate).getTime();
                trans.put("transactionDate", Long.toString(tDate));

                trans.put("transType", sportDate.optInt("TransType", 0));
                trans.put("betScoreAmount", sportDate.optString("TransAmount", "0"));
                trans.put("balance", sportDate.optString("Balance", "0"));
                trans.put("reason", sportDate.optString("Reason"));

                JSONObject sportsWager = sportDate.optJSONObject("SportsWager");
                if (sportsWager != null) {
                    trans.put("betType", sportsWager.optString("Description"));
                    // Absent values get fixed defaults: 999 for WagerType and 99 for the wager and
                    // leg Result.
                    trans.put("wagerType", sportsWager.optInt("WagerType", 999));
                    trans.put("betAmount", sportsWager.optString("RiskAmount", "0"));
                    trans.put("betWinnings", sportsWager.optString("WinAmount", "0"));
                    trans.put("result", sportsWager.optInt("Result", 99));
                    trans.put("pay", sportDate.optDouble("TransAmount", Float.NaN));
                    trans.put("type", 1);

                    JSONArray details = new JSONArray();
                    JSONArray data = sportsWager.optJSONArray("Details");
                    for (int j = 0; j < data.length(); ++j) {
                        JSONObject wagerDetail = data.getJSONObject(j);

                        JSONObject detail = new JSONObject();

                        // tDate is reused as scratch here, so after this loop it holds the last
                        // leg's event time instead of the transaction date.
                        String eventDate = wagerDetail.optString("GameDateTime");
                        if (eventDate.contains("Date")) {
                            tDate = getTimestamp(eventDate);
                        } else {
                            try {
                                tDate = dateFormat.parse(eventDate).getTime();
                            } catch (ParseException ex) {
                                tDate = DateParser.parse(eventDate).getTime();
                            }
                        }

                        detail.put("eventDate", Long.toString(tDate));

                        detail.put("eventID", wagerDetail.optString("IdGame"));
                        detail.put("eventType", wagerDetail.optString("LeagueDesc", ""));
                        detail.put("eventName", wagerDetail.optString("TntName", ""));
                        detail.put("sportId", wagerDetail.optString("IdSport", ""));
                        detail.put("VTeam", wagerDetail.optString("VTeam", ""));
                        detail.put("HTeam", wagerDetail.optString("HTeam", ""));
                        detail.put("Result", wagerDetail.optInt("Result", 99));
                        detail.put("betDescription", wagerDetail.optString("CompleteDescription", "").replace("?", "Â"));

                        details.put(detail);
                    }
                    trans.put("details", details);
                }

                // An AlienBet entry always reports wagerType 25 and overwrites any bet fields
                // already set from SportsWager. An in-play wager switches type to 2 and, unless
                // the entry is a sale (TKSEL), reports ticketTypeRaw as "InPlay".
                JSONObject alienBet = sportDate.optJSONObject("AlienBet");
                if (alienBet != null) {
                    trans.put("betType", alienBet.optString("Desc"));
                    trans.put("wagerType", 25);
                    trans.put("betAmount", alienBet.optString("TotalStake", "0"));
                    trans.put("betWinnings", alienBet.optString("ToWin", "0"));
                    trans.put("pay", alienBet.optDouble("Pay", Float.NaN));
                    String heading = null;
                    if ("Inplay Wager".equalsIgnoreCase(alienBet.optString("LongName"))) {
                        trans.put("type", 2);
                        if (!transType.equalsIgnoreCase("TKSEL"))
                            trans.put("ticketTypeRaw", "InPlay");
                    }
                    heading = alienBet.optString("Heading", "");

                    JSONArray details = new JSONArray();
                    JSONArray data = alienBet.optJSONArray("Details");
                    for (int j = 0; j < data.length(); ++j) {
                        JSONObject wagerDetail = data.getJSONObject(j);
                        JSONObject detail = new JSONObject();
                        // Each alien detail takes its date from the entry's SoldDate. Without one
                        // it falls back to tDate, which still holds the last timestamp computed
                        // for this entry: the transaction date, or the last sports leg's time when
                        // SportsWager details ran.
                        String tmpDate = sportDate.optString("SoldDate", "");
                        if (!tmpDate.equals("")) {
                            tDate = tmpDate.contains("Date") ? getTimestamp(tmpDate) : DateParser.parse(tmpDate).getTime();
                            detail.put("eventDate", Long.toString(tDate));
                        } else
                            detail.put("eventDate", Long.toString(tDate));

                        detail.put("eventID", wagerDetail.optString("AlienBetID"));
                        detail.put("eventName", heading);
                        detail.put("eventType", "Inplay Wager");

                        detail.put("sportId", wagerDetail.optString("IdSport", ""));

                        detail.put("betDescription", wagerDetail.optString("DetDesc", "").replace("?", "Â"));

                        // A description containing lower-case "parlay" relabels that detail and
                        // sets the whole transaction's type to 3, replacing the in-play type 2.
                        if (detail.optString("betDescription").contains("parlay")) {
                            detail.put("eventType", "Parlay Cards Gaming");
                            trans.put("type", 3);
                        }

                        details.put(detail);
                    }

                    trans.put("details", details);
                }

                JSONObject thidrPartyReward = sportDate.optJSONObject("ThirdPartyTrans");
                if (thidrPartyReward != null) {
                    trans.put("ThirdPartyTrans", thidrPartyReward);
                }

                list.put(trans);
            }

            result.put("status", "SUCCESS");
            result.put("data", list);
        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    private static String buildPendingBetsUrl(String pageToken, String days) {
        // Uses the same paging and the same unencoded pageToken and days as buildHistoryUrl, with
        // action playerPendingBets.
        return ContentManager.getBaseUrl() + "index.aspx?outputType=json&MaxResultsPerPage=100&PageToken=" + pageToken + "&action=playerPendingBets&days=" + days;
    }

    /**
     * Only a SUCCESS Status produces a list. SESSION_EXPIRED becomes FAILURE with the code
     * ERR_SEC_NO_SESSION, and other statuses report ErrorMessage or, when that is absent,
     * ErrorCode. Status is read with getString, so a reply without it ends in the catch.
     */
    private static JSONObject parsePendingBets(JSONObject response) {
        JSONObject result = new JSONObject();

        try {
            ResponseStatus status = ResponseStatus.fromResponse(response.getString("Status"));
            if (status == ResponseStatus.SUCCESS) {
                JSONObject dataObject = response.getJSONObject("Data");
                JSONArray responseBody = dataObject.getJSONArray("ResponseBody");

                JSONArray list = new JSONArray();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                dateFormat.setTimeZone(CoreUtils.PACIFIC_ZONE);

                for (int i = 0; i < responseBody.length(); ++i) {
                    JSONObject sportDate = responseBody.getJSONObject(i);

                    JSONObject trans = new JSONObject();
                    JSONObject sportsWager = sportDate.optJSONObject("SportsWager");
                    // only open sports wagers (result 255) are listed here
                    if (sportsWager != null && sportsWager.optInt("Result", 0) == 255) {
                        // Open sports wagers are listed as type 1, with ticketType and
                        // ticketTypeRaw both "Sports". Their legs are built as in
                        // parseTicketHistory, including the Pacific-zone fallback for event times.
                        String transactionDate = sportDate.optString("TransOpDate");
                        long tDate = transactionDate.contains("Date") ? getTimestamp(transactionDate) : DateParser.parse(transactionDate).getTime();
                        trans.put("accountingDate", Long.toString(tDate));
                        trans.put("type", 1);
                        transactionDate = sportDate.optString("TransDate");
                        tDate = transactionDate.contains("Date") ? getTimestamp(transactionDate) : DateParser.parse(transactionDate).getTime();
                        trans.put("transactionDate", Long.toString(tDate));

                        trans.put("ticketNumber", sportDate.optString("ETSN"));
                        trans.put("ticketType", "Sports");
                        trans.put("ticketTypeRaw", "Sports");

                        trans.put("wagerType", sportsWager.optInt("WagerType", 999));
                        trans.put("betType", sportsWager.optString("Description"));
                        trans.put("betAmount", sportsWager.optString("RiskAmount", "0"));
                        trans.put("betWinnings", sportsWager.optString("WinAmount", "0"));

                        JSONArray details = new JSONArray();
                        JSONArray data = sportsWager.optJSONArray("Details");
                        for (int j = 0; j < data.length(); ++j) {
                            JSONObject wagerDetail = data.getJSONObject(j);

                            JSONObject detail = new JSONObject();

                            String eventDate = wagerDetail.optString("GameDateTime");
                            if (eventDate.contains("Date")) {
                                tDate = getTimestamp(eventDate);
                            } else {
                                try {
                                    tDate = dateFormat.parse(eventDate).getTime();
                                } catch (ParseException ex) {
                                    tDate = DateParser.parse(eventDate).getTime();
                                }
                            }

                            detail.put("eventDate", Long.toString(tDate));

                            detail.put("eventID", wagerDetail.optString("IdGame"));
                            detail.put("eventType", wagerDetail.optString("LeagueDesc", ""));
                            detail.put("eventName", wagerDetail.optString("TntName", ""));
                            detail.put("sportId", wagerDetail.optString("IdSport", ""));
                            detail.put("VTeam", wagerDetail.optString("VTeam", ""));
                            detail.put("HTeam", wagerDetail.optString("HTeam", ""));
                            detail.put("Result", wagerDetail.optInt("Result", 99));
                            detail.put("betDescription", wagerDetail.optString("CompleteDescription", "").replace("?", "Â"));

                            details.put(detail);
                        }
                        trans.put("details", details);
                        list.put(trans);
                    }

                    // AlienBet entries are listed whatever their result, as type 2 with wagerType
                    // 25. ticketType is "InPlay" for in-play wagers and "Sports" otherwise, and
                    // their details carry no eventDate, unlike sports legs.
                    JSONObject alienBet = sportDate.optJSONObject("AlienBet");
                    if (alienBet != null) {
                        String transactionDate = sportDate.optString("TransOpDate");
                        long tDate = transactionDate.contains("Date") ? getTimestamp(transactionDate) : DateParser.parse(transactionDate).getTime();
                        trans.put("accountingDate", Long.toString(tDate));
                        transactionDate = sportDate.optString("TransDate");
                        tDate = transactionDate.contains("Date") ? getTimestamp(transactionDate) : DateParser.parse(transactionDate).getTime();
                        trans.put("transactionDate", Long.toString(tDate));

                        trans.put("type", 2);

                        trans.put("ticketNumber", sportDate.optString("ETSN"));

                        if ("Inplay Wager".equalsIgnoreCase(alienBet.optString("LongName"))) {
                            trans.put("ticketType", "InPlay");
                            trans.put("ticketTypeRaw", "InPlay");
                        } else {
                            trans.put("ticketType", "Sports");
                            trans.put("ticketTypeRaw", "Sports");
                        }

                        trans.put("betType", alienBet.optString("Desc"));
                        trans.put("wagerType", 25);

                        trans.put("betAmount", alienBet.optString("TotalStake", "0"));
                        trans.put("betWinnings", alienBet.optString("ToWin", "0"));
                        String heading = null;
                        heading = alienBet.optString("Heading", "");

                        JSONArray details = new JSONArray();
                        JSONArray data = alienBet.optJSONArray("Details");
                        for (int j = 0; j < data.length(); ++j) {
                            JSONObject wagerDetail = data.getJSONObject(j);

                            JSONObject detail = new JSONObject();

                            detail.put("eventID", wagerDetail.optString("AlienBetID"));
                            detail.put("eventName", heading);
                            detail.put("eventType", "Inplay Wager");

                            detail.put("sportId", wagerDetail.optString("IdSport", ""));

                            detail.put("betDescription", wagerDetail.optString("DetDesc", "").replace("?", "Â"));

                            details.put(detail);
                        }
                        trans.put("details", details);

                        list.put(trans);
                    }
                }

                result.put("status", "SUCCESS");
                result.put("data", list);
            } else if (status == ResponseStatus.SESSION_EXPIRED) {
                result.put("status", "FAILURE");
                result.put("error", "ERR_SEC_NO_SESSION");
            } else {
                result.put("status", "FAILURE");
                result.put("error", response.optString("ErrorMessage", response.optString("ErrorCode")));
            }
        } catch (JSONException e) {
            try {
                result.put("status", "FAILURE");
                result.put("error", e.toString());
            } catch (JSONException e1) {
                return null;
            }
        }

        return result;
    }

    /**
     * Converts the "data" array of token transactions into items holding status text, the balance
     * before the transaction (as closingBalance), the amount (as withdrawAmount), the token ID,
     * the type and a UTC millisecond date. Status is "ERR_SUCCESS" with the list when the array
     * has entries, and "ERR_ERROR" with an empty string otherwise. Null input returns null, and so
     * does a JSONException, after it is logged.
     */
    private static JSONObject parseAvailableTokens(JSONObject result) {
        JSONObject data = null;
        if (result != null) {
            data = new JSONObject();
            try {
                JSONArray months = result.optJSONArray("data");
                JSONArray list = new JSONArray();
                if (months.length() > 0) {
                    for (int i = 0; i < months.length(); i++) {
                        JSONObject month = months.optJSONObject(i);
                        // A missing CACT_TYPE becomes 0, and a missing or unparseable CACT_DT
                        // becomes 0 through parseDate.
                        int type = month.optInt("CACT_TYPE", 0);
                        String statusString = month.optString("CACT_STATUSTEXT");
                        String closingBalance = month.optString("CACT_BALANCE_BEFORE");
                        String token = month.optString("CACT_ID");
                        String amount = month.optString("CACT_AMOUNT");
                        String transactionDate = month.optString("CACT_DT");
                        long tp = parseDate(transactionDate);
                        JSONObject item = new JSONObject();
                        item.put("status", statusString);
                        item.put("closingBalance", closingBalance);
                        item.put("withdrawAmount", amount);
                        item.put("token", token);
                        item.put("transactionDate", tp);
                        item.put("type", type);
                        list.put(item);
                    }
                    data.put("data", list);
                    data.put("status", "ERR_SUCCESS");
                } else {
                    data.put("data", "");
                    data.put("status", "ERR_ERROR");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                LogDispatcher.info("getAvailableTokens", e);
                return null;
            }
        }
        return data;
    }

    // Parses a "/Date(millis+hhmm)/" value and applies its zone offset.
    private static long getTimestamp(String date) {
        // Empty or null input returns 0, the same value parseDate uses for a missing date.
        if (TextUtils.isEmpty(date))
            return 0L;

        // The millis sit between the six-character "/Date(" prefix and the last seven characters
        // "+hhmm)/". Example: "/Date(1000+0200)/" has 17 characters, so substring(6, 10) is "1000"
        // and substring(10, 15) is "+0200". Adding 7,200,000 gives 7,201,000. A value without the
        // five-character offset cannot be sliced this way and throws an unchecked exception.
        long time = Long.parseLong(date.substring(6, date.length() - 7));
        long pos = getTimezoneOffset(date.substring(date.length() - 7, date.length() - 2));
        time += pos;
        return time;
    }

    /**
     * Expects a sign followed by hhmm: characters 1 and 2 are hours, 3 and 4 are minutes, and any
     * first character other than '+' makes the offset negative. Example: "-0530" gives -(5 ×
     * 3,600,000 + 30 × 60,000) = -19,800,000 ms.
     */
    private static long getTimezoneOffset(String tm) {
        String hours = tm.substring(1, 3);
        String mins = tm.substring(3, 5);

        long time = Integer.parseInt(hours) * 60l * 60l * 1000l;
        time += Integer.parseInt(mins) * 60l * 1000l;
        if (tm.charAt(0) == '+')
            time = 1 * time;
        else
            time = -1 * time;
        return time;
    }

    /**
     * Formats the offset-adjusted millis with UK week rules. The SimpleDateFormat is given no
     * zone, so it uses the device's default time zone. "ww" is then parsed as an int, so week "07"
     * returns 7.
     */
    public static int getWeekOfYear(String date) {
        long millis = getTimestamp(date);
        SimpleDateFormat format = new SimpleDateFormat("ww", Locale.UK);
        String time = format.format(millis);
        return Integer.parseInt(time);
    }

    /**
     * Decodes the date like getWeekOfYear and formats it with "yyyy" under the same default time
     * zone, returning the calendar year as an int.
     */
    public static int getYear(String date) {
        long millis = getTimestamp(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.UK);
        String time = format.format(millis);
        return Integer.parseInt(time);
    }
}
