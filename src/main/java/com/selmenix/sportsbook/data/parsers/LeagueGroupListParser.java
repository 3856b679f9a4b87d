/*
 * Contract for turning a JSON response into a list of Competition groups.
 */
package com.selmenix.sportsbook.data.parsers;

import com.selmenix.sportsbook.data.entities.Competition;

import org.json.JSONObject;

import java.util.ArrayList;

public interface LeagueGroupListParser {

    ArrayList<Competition> parseLeagueGroups(JSONObject response);
}
