/*
 * Builds GameItem objects from the response's Matches array in three nested loops: each match,
 * then its Markets, then each market's Odds. Every market becomes a BetSlipState that holds its
 * BetItems. Each BetItem copies the market's name, ID and Mainline, so it carries its market
 * context by itself. Non-object entries are skipped at every level, and a missing array at any
 * level reads as empty, so a response without Matches gives an empty list.
 */
package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.OddsConverter;
import com.selmenix.sportsbook.data.entities.BetItem;
import com.selmenix.sportsbook.data.entities.BetSlipState;
import com.selmenix.sportsbook.data.entities.GameItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonMatchListParser implements MatchListParser {


    @Override
    public final ArrayList<GameItem> parseMatches(final JSONObject response) {

        final ArrayList<GameItem> matches = new ArrayList<>();
        final JSONArray matchArray = response.optJSONArray("Matches");
        for (int i = 0, matchLength = matchArray == null ? 0 : matchArray.length(); i < matchLength; i++) {
            final JSONObject matchData = matchArray.optJSONObject(i);
            if (matchData == null) {
                continue;
            }

            final GameItem match = new GameItem();
            match.name = matchData.optString("Name");
            match.type = matchData.optInt("Type", 0);
            match.id = matchData.optInt("ID", 0);
            // StartDate reaches CoreUtils.parseDate as a string; when the key is absent, optString
            // passes an empty string.
            match.startDate = CoreUtils.parseDate(matchData.optString("StartDate"));
            match.homeName = matchData.optString("HomeTeamName");
            match.awayName = matchData.optString("AwayTeamName");
            match.homeId = matchData.optString("HomeRotationID");
            match.awayId = matchData.optString("AwayRotationID");
            match.status = matchData.optInt("Status", 0);
            match.suspended = matchData.optBoolean("IsSuspended", false);

            final JSONArray marketArray = matchData.optJSONArray("Markets");
            for (int j = 0, marketLength = marketArray == null ? 0 : marketArray.length(); j < marketLength; j++) {
                final JSONObject marketData = marketArray.optJSONObject(j);
                if (marketData == null) {
                    continue;
                }

                // Market fields go into BetSlipState fields that carry other names: ID goes to
                // total, Mainline to index, IsSuspended to loading and IsActive to valid. The odds
                // loop reads total and index back as each bet's marketId and status.
                final BetSlipState status = new BetSlipState();
                status.setText(marketData.optString("Name").trim());
                status.total = marketData.optInt("ID", 0);
                status.index = marketData.optInt("Mainline", 0);
                status.loading = marketData.optBoolean("IsSuspended", false);
                status.valid = marketData.optBoolean("IsActive", true);

                // A market with no IsActive key counts as active, because the default above is
                // true. A market marked inactive is dropped together with all its odds.
                if (status.valid) {
                    final ArrayList<BetItem> bets = new ArrayList<>();

                    final JSONArray oddsArray = marketData.optJSONArray("Odds");
                    for (int k = 0, oddsLength = oddsArray == null ? 0 : oddsArray.length(); k < oddsLength; k++) {
                        final JSONObject oddsData = oddsArray.optJSONObject(k);
                        if (oddsData == null) {
                            continue;
                        }

                        final BetItem bet = new BetItem();
                        bet.label = oddsData.optString("Name").trim();
                        bet.description = status.text;
                        bet.marketId = status.total;
                        bet.status = status.index;
                        bet.id = oddsData.optInt("ID", 0);
                        bet.decimalOdds = oddsData.optString("DecimalValue");
                        bet.suspended = oddsData.optBoolean("IsSuspended", false);
                        // Unlike a market, an odds entry with no IsActive key defaults to
                        // unavailable.
                        bet.available = oddsData.optBoolean("IsActive", false);
                        bet.fractionalOdds = oddsData.optString("AmericanValue");
                        bet.specialValue = oddsData.optString("SpecialBetValue");
                        // index is the one-based position in the raw Odds array, counted before
                        // null entries are skipped. For example, if entry 0 is not an object, the
                        // first bet kept gets index 2.
                        bet.index = k + 1;

                        // Without a decimal value, derive it from the American value
                        if (bet.decimalOdds == null || bet.decimalOdds.isEmpty()) {
                            bet.decimalOdds = OddsConverter.formatOdds(bet.fractionalOdds, 0);
                        }

                        // BetParams and DisplayParams are copied into extras and params as strings
                        // with lower-cased keys. A key "Line" is stored as "line", and two keys
                        // that differ only in case end up as one entry, the later one winning.
                        final JSONObject betParamData = oddsData.optJSONObject("BetParams");
                        if (betParamData != null) {

                            final Iterator<String> keys = betParamData.keys();
                            while (keys.hasNext()) {
                                final String key = keys.next();
                                bet.extras.put(key.toLowerCase(), betParamData.optString(key));
                            }
                        }

                        final JSONObject displayParamData = oddsData.optJSONObject("DisplayParams");
                        if (displayParamData != null) {

                            final Iterator<String> keys = displayParamData.keys();
                            while (keys.hasNext()) {
                                final String key = keys.next();
                                bet.params.put(key.toLowerCase(), displayParamData.optString(key));
                            }
                        }

                        bets.add(bet);
                    }

                    // Bets are attached only after the odds loop. A market whose Odds array is
                    // missing or empty is still added, with an empty bet list.
                    status.setBets(bets);
                    match.selections.add(status);
                }
            }

            // A match is added even when none of its markets were kept, leaving its selections
            // empty.
            matches.add(match);
        }


        return matches;
    }
}
