/*
 * Contract for turning a JSON response into a list of LeagueItem entries.
 */
package com.selmenix.sportsbook.data.parsers;

import com.selmenix.sportsbook.data.entities.LeagueItem;

import org.json.JSONObject;

import java.util.ArrayList;

public interface LeagueListParser {

    ArrayList<LeagueItem> parseLeagues(JSONObject response);
}
