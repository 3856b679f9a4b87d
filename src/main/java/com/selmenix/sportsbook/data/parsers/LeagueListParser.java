package com.selmenix.sportsbook.data.parsers;

import com.selmenix.sportsbook.data.entities.Market2;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns one league-list response into league entries.
 */
public interface LeagueListParser {

    /**
     * The JSON implementation reads "data" / "league" and returns an empty list when either level
     * is absent.
     */
    ArrayList<Market2> parseLeagues(JSONObject response);
}
