/*
 * Fetches the signed-in user's balance from three separate backends (sports, racing and fantasy)
 * and reports each result through a SettingWriter callback. Each method first checks its own
 * network's login state and, if logged out, writes a not-logged-in message instead of sending a
 * request. A parsed balance goes to writeNumber and failure text goes to writeText, so the caller
 * learns the outcome only through those two calls. The sports path also maps known server error
 * codes to localized messages, and some of those codes log the user out.
 */
package com.selmenix.wallet.auth;

import com.androidnetworking.interfaces.StringRequestListener;
import com.selmenix.Wynn.R;
import com.selmenix.core.network.provider.MultiBetProvider;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.api.ApiUrls;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.data.AppSettings;
import com.selmenix.sportsbook.data.BonusStorage;
import com.selmenix.sportsbook.net.ApiRequests;
import com.selmenix.sportsbook.net.ParamProcessor;
import com.selmenix.wallet.data.settings.SettingWriter;

import java.math.BigDecimal;
import java.util.HashMap;
import org.json.JSONObject;
import org.json.JSONException;

public final class BalanceApi extends ApiRequests {
    public static void fetchSportsBalance(final SettingWriter settingWriter) {
        if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            settingWriter.writeText(SportsbookApp.getAppString(R.string.not_logged_in));
            return;
        }
        // Captured as final so the listener can decode the response with the same client that
        // built the URL.
        final ParamProcessor apiClient = AppSettings.getApiClient();
        // Bonuses are fetched only for a MultiBetProvider service, and this happens whether or not
        // the balance request later succeeds.
        if (SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider) {
            BonusStorage.fetchBonuses();
        }
        // The "accountSummary" key must match the one passed to processResponse below, and no
        // extra query parameters are added.
        String url = apiClient.buildUrl("accountSummary", new HashMap());
        LogDispatcher.error("onSportsSummary - ".concat(String.valueOf(url)));
        // Network-only and no-cache ensure a balance is never served from, or stored in, the HTTP
        // cache.
        getSportsbook(url).getResponseOnlyFromNetwork().doNotCacheResponse().build().getAsString(new StringRequestListener() {
            @Override
            public final void onResponse(String str) {
                try {
                    JSONObject dVar = new JSONObject(str);
                    JSONObject summary = apiClient.processResponse("accountSummary", dVar);
                    LogDispatcher.verbose("Data_r: ".concat(String.valueOf(summary)));
                    // A null result from processResponse is reported as no data, not as a parse
                    // failure.
                    if (summary == null) {
                        handleError(SportsbookApp.getAppString(R.string.error_no_data));
                    } else if (summary.getString("status").equalsIgnoreCase("SUCCESS")) {
                        // Rounded to two decimals with the shared rounding mode, so "10.5" becomes
                        // 10.50 and is then written as the double 10.5.
                        BigDecimal bigDecimalScale = new BigDecimal(summary.getString("balance")).setScale(2, CoreUtils.ROUNDING_MODE);
                        settingWriter.writeNumber(Double.valueOf(bigDecimalScale.doubleValue()));
                    } else {
                        handleError(summary.getString("error"));
                    }
                } catch (JSONException | NumberFormatException e) {
                    handleError(str);
                }
            }

            @Override
            public final void onError(com.androidnetworking.error.ANError error) {
                // Transport failures bypass handleError, so an expired session reported this way
                // does not log the user out.
                settingWriter.writeText(error.getErrorDetail());
            }

            // Checks run in order and the first match wins, so a body containing both
            // ERR_SEC_NO_SESSION and another code is treated as an expired session.
            private void handleError(String str) {
                if (str.contains("ERR_SEC_NO_SESSION")) {
                    // Drops the Sports login from AccountLoginRegistry, the list that
                    // computeTotalBalance consults, and then logs out the primary network.
                    AccountLoginRegistry.removeAccount("Sports");
                    SportsbookApp.getInstance().getPrimaryNetwork().logout();
                    settingWriter.writeText(SportsbookApp.getInstance().getResources().getString(R.string.session_expired));
                    return;
                }
                if (str.contains("Maximum Teams Exceeded")) {
                    settingWriter.writeText(SportsbookApp.getInstance().getString(R.string.error_max_teams_exceeded));
                    return;
                }
                // Either the code or the plain-text message counts as an expired wagering ID, and
                // both fall through to the final write below.
                if (!str.contains("ERR_AW_ID_EXPIRED") && !str.contains("Your Account Wagering ID is expired")) {
                    // A locked-object error returns without writing anything, so the writer
                    // receives no call at all.
                    if (!str.contains("ERR_OBJECT_LOCKED")) {
                        // Unlike the other checks, this one matches the whole string ignoring
                        // case, so "timeout" matches but "Request Timeout" does not.
                        if (str.equalsIgnoreCase("Timeout")) {
                            SportsbookApp.getInstance().getPrimaryNetwork().logout();
                            settingWriter.writeText(SportsbookApp.getInstance().getString(R.string.error_account_used));
                            return;
                        }
                        // Any unrecognized text is passed to the writer verbatim.
                        settingWriter.writeText(str);
                        return;
                    }
                    return;
                }
                settingWriter.writeText(SportsbookApp.getInstance().getString(R.string.error_wagering_id_expired));
            }
        });
    }

    /**
     * Uses the secondary network's login state, and the URL is the racing base URL with
     * "api/Accounts" appended.
     */
    public static void fetchRaceBalance(final SettingWriter settingWriter) {
        if (!SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn()) {
            settingWriter.writeText(SportsbookApp.getAppString(R.string.not_logged_in));
        } else {
            getRace(ContentManager.getRacingUrl() + "api/Accounts").getResponseOnlyFromNetwork().doNotCacheResponse().build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String str) {
                    try {
                        JSONObject dVar = new JSONObject(str);
                        JSONObject dVarL = dVar.optJSONObject("Detail");
                        if (dVarL == null) {
                            settingWriter.writeText("ERR: The summary details object is NULL!!!");
                            settingWriter.writeText(dVar.optString("Message"));
                        } else {
                            // The Balance string is parsed straight to a double with no rounding,
                            // so "7.125" is written as 7.125.
                            settingWriter.writeNumber(Double.valueOf(Double.parseDouble(dVarL.optString("Balance"))));
                        }
                    } catch (JSONException | NumberFormatException e) {
                        settingWriter.writeText(e.toString());
                    }
                }

                @Override
                public final void onError(com.androidnetworking.error.ANError error) {
                    settingWriter.writeText(error.getErrorDetail());
                }
            });
        }
    }

    /**
     * Gated on the NetworkManager login, and the fantasy user ID is formatted into
     * ApiUrls.ACCOUNTS_URL.
     */
    public static void fetchFantasyBalance(final SettingWriter settingWriter) {
        if (!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            settingWriter.writeText(SportsbookApp.getAppString(R.string.not_logged_in));
            return;
        }
        String strFormat = String.format(ApiUrls.ACCOUNTS_URL, SportsbookApp.getInstance().getFantasyManager().getUserId());
        getFantasy(strFormat).getResponseOnlyFromNetwork().doNotCacheResponse().build().getAsString(new StringRequestListener() {
            @Override
            public final void onResponse(String str) {
                try {
                    JSONObject dVar = new JSONObject(str);
                    JSONObject dVarL = dVar.optJSONObject("Detail");
                    if (dVarL == null) {
                        // The full body is logged before only its Message field is shown to the
                        // writer.
                        LogDispatcher.error("ERR The summary details object is NULL!!! ".concat(String.valueOf(str)));
                        settingWriter.writeText(dVar.optString("Message"));
                    } else {
                        // A missing or non-numeric Balance makes BigDecimal throw
                        // NumberFormatException, which is handled by the catch below, and a valid
                        // value is rounded to two places as in the sports path.
                        BigDecimal bigDecimalScale = new BigDecimal(dVarL.optString("Balance")).setScale(2, CoreUtils.ROUNDING_MODE);
                        settingWriter.writeNumber(Double.valueOf(bigDecimalScale.doubleValue()));
                    }
                } catch (JSONException | NumberFormatException e) {
                    settingWriter.writeText(e.toString());
                }
            }

            @Override
            public final void onError(com.androidnetworking.error.ANError error) {
                settingWriter.writeText(error.getErrorDetail());
            }
        });
    }
}
