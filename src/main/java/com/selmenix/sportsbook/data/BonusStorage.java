/*
 * Caches the user's bonuses in the private "Bonus_Prefs" shared-preferences file. fetchBonuses
 * asks AccountApi for the list, wipes the file, and saves the returned JSON objects as one Gson
 * string under "Bonus_Key". loadBonuses turns that string back into JSONObjects, toBonusEntry maps
 * each one onto a BetOdds, and getTotalAmount sums their Amount values. The same file also holds
 * the flags that resetBonusState writes, and clearPrefs removes those along with the list.
 */
package com.selmenix.sportsbook.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.net.AccountApi;
import com.selmenix.sportsbook.data.entities.BetOdds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BonusStorage {

    private static SharedPreferences getPrefs() {
        return SportsbookApp.getInstance().getSharedPreferences("Bonus_Prefs", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    public static void saveString(final String key, final String value) {
        getEditor().putString(key, value).apply();
    }

    public static void saveBoolean(final String key, final boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public static String getString(final String key) {
        return getPrefs().getString(key, "");
    }

    public static boolean getBoolean(final String key) {
        return getPrefs().getBoolean(key, false);
    }

    public static void fetchBonuses() {
        AccountApi.fetchBonuses(new BonusListener() {
            @Override
            public void onSuccess(JSONArray custom) {
                if (custom.length() > 0) {
                    // apply() updates the in-memory preferences at once, so the loadBonuses call
                    // that follows returns an empty list. The stored list is therefore replaced by
                    // the fetched items, not appended to, and the validate_bonus_bet and
                    // bonus_code entries are wiped as well.
                    clearPrefs();

                    List<JSONObject> fetchBonuses;
                    try {
                        fetchBonuses = loadBonuses();


                        for (int i = 0; i < custom.length(); i++) {
                            JSONObject bonusData = custom.getJSONObject(i);
                            LogDispatcher.error("BonusListener bonusData: " + bonusData);
                            fetchBonuses.add(bonusData);
                        }

                        Gson gson = new Gson();
                        Type type = new BonusListType().getType();
                        if (fetchBonuses.size() > 0) {
                            saveString("Bonus_Key", gson.toJson(fetchBonuses, type));
                        }
                    } catch (JSONException e) {
                        // If any element is not an object, nothing is saved and the file stays
                        // cleared.
                        LogDispatcher.warn("BonusListener JSONException: ", e);
                    }
                } else {
                    // An empty response also clears the file, so a user with no bonuses ends up
                    // with no cached list and a total of zero.
                    clearPrefs();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                LogDispatcher.error("BonusListener" + errorMessage);
            }
        });
    }

    /**
     * Reuses BetOdds fields under unrelated names: Amount goes to odds, RequiredRollover to
     * fractionOdds, RolloverProgress to decimalOdds, Consumed to handicap, Code to id and Type to
     * status. optDouble yields NaN for a missing or non-numeric key.
     */
    public static BetOdds toBonusEntry(final JSONObject custom) {
        final BetOdds betOdds = new BetOdds();
        betOdds.selection = custom.optString("ID");
        betOdds.odds = custom.optDouble("Amount");
        betOdds.fractionOdds = custom.optDouble("RequiredRollover");
        betOdds.updatedDate = CoreUtils.parseDate(custom.optString("RolloverTargetDate"));
        betOdds.decimalOdds = custom.optDouble("RolloverProgress");
        betOdds.date = CoreUtils.parseDate(custom.optString("Created"));
        betOdds.id = custom.optString("Code");
        // Currency falls back to "$" when the key is absent.
        betOdds.market = custom.optString("Currency", "$");
        betOdds.startDate = CoreUtils.parseDate(custom.optString("From"));
        betOdds.name = custom.optString("Name");
        betOdds.status = custom.optString("Type");
        betOdds.handicap = custom.optDouble("Consumed");
        betOdds.endDate = CoreUtils.parseDate(custom.optString("To"));

        return betOdds;
    }

    public static List<JSONObject> loadBonuses() {
        final Gson gson = new Gson();
        final String json = getPrefs().contains("Bonus_Key") ? getString("Bonus_Key") : "";

        // A missing key and an empty stored string both give a new, empty list.
        if (!json.equals("")) {
            final List<JSONObject> place = new ArrayList<>();
            try {
                // Gson stores each JSONObject's fields under "nameValuePairs"; org.json reads them
                // back with whole numbers such as IDs kept as they were sent.
                final JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject item = array.getJSONObject(i);
                    final JSONObject fields = item.optJSONObject("nameValuePairs");
                    place.add(fields != null ? fields : item);
                }
            } catch (JSONException e) {
                // On a parse error, the objects read before it are still returned.
                LogDispatcher.warn("BonusStorage JSONException: ", e);
            }
            return place;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Adds up the Amount field of each cached bonus. For example, Amounts of 10 and 2.5 give 12.5,
     * no bonuses give 0.0, and one NaN Amount makes the whole total NaN.
     */
    public static double getTotalAmount() {
        double bonusCost = 0.0d;

        List<JSONObject> bonusList = loadBonuses();

        if (bonusList.size() > 0) {
            for (int i = 0; i < bonusList.size(); i++) {
                BetOdds bonusData = toBonusEntry(bonusList.get(i));
                bonusCost += bonusData.odds;
            }
        }

        return bonusCost;
    }

    public static void resetBonusState() {
        saveBoolean("validate_bonus_bet", false);
        saveString("bonus_code", "");
    }

    public static void clearPrefs() {
        getEditor().clear().apply();
    }

}
