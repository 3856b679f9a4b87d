/*
 * Gson type token for ArrayList<JSONObject>, used when BonusStorage serialises bonuses.
 */
package com.selmenix.sportsbook.data;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

final class BonusListType extends TypeToken<ArrayList<JSONObject>> {
}
