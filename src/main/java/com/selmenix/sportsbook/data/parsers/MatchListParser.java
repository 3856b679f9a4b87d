/*
 * Contract for turning a JSON response into a list of GameItem matches.
 */
package com.selmenix.sportsbook.data.parsers;

import com.selmenix.sportsbook.data.entities.GameItem;

import org.json.JSONObject;

import java.util.ArrayList;

public interface MatchListParser {

    ArrayList<GameItem> parseMatches(JSONObject response);
}
