/*
 * Static factories, each building a RequestBuilder for one fantasy account endpoint. Each uses a
 * fresh AccountApi as its client, so every request carries the FantasyApi auth interceptor. Every
 * factory installs a ResponseProcessor that runs the base parsing; when the result is a JSONObject
 * it maps it to an entity, and any other result passes through unchanged. Callers then set a
 * callback and call build().getAsync(), as FantasyAccountManager does.
 */
package com.selmenix.fantasy.api;

import org.json.JSONException;
import org.json.JSONObject;
import android.util.Base64;

import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.AccountFantasyLeagues;
import com.selmenix.fantasy.data.entity.FantasyTeams;
import com.selmenix.fantasy.data.entity.FantasyTransactions;
import com.selmenix.fantasy.data.entity.LinkTarget;
import com.selmenix.fantasy.data.entity.Login;
import com.selmenix.fantasy.data.entity.PostAccountInit;
import com.selmenix.fantasy.data.entity.RegistrationStatus;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class AccountApi extends FantasyApi {

    /**
     * Targets the sessions URL with the Basic credentials as the Authorization header; a JSON
     * reply becomes a Login.
     */
    public static RequestBuilder login(String username, String password) {
        AccountApi client = new AccountApi();
        // Basic auth credentials as "user:pass", Base64 in the standard alphabet without line
        // breaks. For example "a:b" encodes to "YTpi".
        String authorization = "Basic " + Base64.encodeToString((String.format("%s:%s", username, password)).getBytes(), Base64.NO_WRAP);
        RequestBuilder builder = client.createBuilder(client, ApiUrls.SESSIONS_URL)
                .addHeader("Authorization", authorization);
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public final Object parseResponse(String method, final int statusCode, final HashMap<String, String> headers, final byte[] responseData) {
                final Object result = super.parseResponse(method, statusCode, headers, responseData);
                return (result instanceof JSONObject) ? Login.fromJson((JSONObject) result) : result;
            }
        };
        return builder;
    }

    /**
     * Sends the account id as thirdPartyID, with thirdParty fixed to the literal value shown; a
     * JSON reply becomes a RegistrationStatus.
     */
    public static RequestBuilder getRegistrationStatus(String accountId) {
        AccountApi client = new AccountApi();
        RequestBuilder builder = client.createBuilder(client, ApiUrls.REGISTRATION_STATUS_URL)
                .addQueryParam("thirdParty", "LVDC")
                .addQueryParam("thirdPartyID", accountId);
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public final Object parseResponse(String method, final int statusCode, final HashMap<String, String> headers, final byte[] responseData) {
                final Object result = super.parseResponse(method, statusCode, headers, responseData);
                return (result instanceof JSONObject) ? RegistrationStatus.parse((JSONObject) result) : result;
            }
        };
        return builder;
    }

    /**
     * Carries the arguments in a LinkTarget, requestedId in title and password in caption. The
     * payloadProcessor turns that body into bytes, and a JSON reply becomes a PostAccountInit.
     */
    public static RequestBuilder initAccount(String requestedId, String password) {
        AccountApi client = new AccountApi();
        LinkTarget request = new LinkTarget();
        request.title = requestedId;
        request.caption = password;
        RequestBuilder builder = client.createBuilder(client, ApiUrls.ACCOUNT_INIT_URL);
        builder.body = request;
        builder.payloadProcessor = outgoingObject -> buildInitAccountBody(outgoingObject);
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public final Object parseResponse(String method, final int statusCode, final HashMap<String, String> headers, final byte[] responseData) {
                final Object result = super.parseResponse(method, statusCode, headers, responseData);
                return (result instanceof JSONObject) ? PostAccountInit.parse((JSONObject) result) : result;
            }
        };
        return builder;
    }

    /**
     * Builds the body from the LinkTarget fields: title goes under ThirdPartyPlayer.Login, caption
     * becomes RequestedID and url becomes Password, with ThirdParty fixed. On a JSONException it
     * logs a warning and still sends whatever was filled in.
     */
    private static byte[] buildInitAccountBody(final Object bodyObject) {
        final LinkTarget model = (LinkTarget) bodyObject;
        final JSONObject account = new JSONObject();
        try {
            account.put("Login", model.title);
        } catch (JSONException e) {
            LogDispatcher.warn("Can not create the login object in the request", e);
        }

        final JSONObject json = new JSONObject();
        try {
            json.put("RequestedID", model.caption);
            json.put("Password", model.url);
            json.put("ThirdParty", "LVDC");
            json.put("ThirdPartyPlayer", account);
        } catch (JSONException e) {
            LogDispatcher.warn("Can not create the request", e);
        }

        return json.toString().getBytes();
    }

    /**
     * The session id and token come from FantasyAccountManager and are empty strings when it holds
     * no account. The parsed result is returned unmapped, and onSummaryResponse reads it as a
     * JSONObject with a Detail member.
     */
    public static RequestBuilder getAccount(String accountId) {
        final AccountApi client = new AccountApi();
        final FantasyAccountManager account = SportsbookApp.getInstance().getFantasyManager();
        final String accountUrl = String.format(ApiUrls.ACCOUNTS_URL, accountId);

        RequestBuilder builder = client.createBuilder(client, accountUrl)
                .addQueryParam("sessionID", account.getSessionId())
                .addHeader("Authorization", "Basic " + account.getAuthToken());
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public final Object parseResponse(final String method, final int statusCode, final HashMap<String, String> headers, final byte[] responseData) {
                final Object result = super.parseResponse(method, statusCode, headers, responseData);
                if (result instanceof Error) {
                }
                return result;
            }
        };
        return builder;
    }

    public static RequestBuilder getLineups(String accountId) {
        AccountApi client = new AccountApi();
        String lineupsUrl = String.format(ApiUrls.ACCOUNT_LINEUPS_URL, accountId);

        // Asks the server to include grouped fantasy teams; a JSON reply becomes FantasyTeams.
        RequestBuilder builder = client.createBuilder(client, lineupsUrl)
                .addQueryParam("includeGroupedFantasyTeams", true);
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public final Object parseResponse(String method, final int statusCode, final HashMap<String, String> headers, final byte[] responseData) {
                final Object result = super.parseResponse(method, statusCode, headers, responseData);
                return (result instanceof JSONObject) ? FantasyTeams.fromJson((JSONObject) result) : result;
            }
        };
        return builder;
    }

    /**
     * Active and completed leagues differ only in their URL; both request prize structure data and
     * parse into AccountFantasyLeagues.
     */
    public static RequestBuilder getActiveLeagues(String accountId) {
        AccountApi client = new AccountApi();
        String activeUrl = String.format(ApiUrls.ACCOUNT_ACTIVE_LEAGUES_URL, accountId);

        RequestBuilder builder = client.createBuilder(client, activeUrl)
                .addQueryParam("includePrizeStructureData", true);
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public final Object parseResponse(String method, final int statusCode, final HashMap<String, String> headers, final byte[] responseData) {
                final Object result = super.parseResponse(method, statusCode, headers, responseData);
                return (result instanceof JSONObject) ? AccountFantasyLeagues.fromJson((JSONObject) result) : result;
            }
        };
        return builder;
    }

    public static RequestBuilder getCompletedLeagues(String accountId) {
        AccountApi client = new AccountApi();
        String completedUrl = String.format(ApiUrls.ACCOUNT_COMPLETED_LEAGUES_URL, accountId);

        RequestBuilder builder = client.createBuilder(client, completedUrl)
                .addQueryParam("includePrizeStructureData", true);
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public final Object parseResponse(String method, final int statusCode, final HashMap<String, String> headers, final byte[] responseData) {
                final Object result = super.parseResponse(method, statusCode, headers, responseData);
                return (result instanceof JSONObject) ? AccountFantasyLeagues.fromJson((JSONObject) result) : result;
            }
        };
        return builder;
    }

    /**
     * Pages of up to 100 records start at offset; FantasyAccountManager advances the offset by 100
     * until a page comes back empty.
     */
    public static RequestBuilder getTransactions(final String accountId, int offset) {
        // The five Z letters give the zone offset with a colon, for example "+02:00".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
        Calendar calendar = Calendar.getInstance();
        // Goes back two months, moves to the first of that month, then goes back one more day. The
        // start therefore lands on the last day of the month three months back, at the current
        // time of day.
        calendar.add(Calendar.MONTH, -2);
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String fromDate = CoreUtils.normalizeKey(formatter.format(calendar.getTime()));

        AccountApi client = new AccountApi();
        final String url = String.format(ApiUrls.ACCOUNT_TRANSACTIONS_URL, accountId);

        RequestBuilder builder = client.createBuilder(client, url)
                .addQueryParam("limit", 100)
                .addQueryParam("fromDate", fromDate)
                .addQueryParam("offset", offset)
                .addQueryParam("financialTransactionTypeIDscsv", "7,8,9");
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public final Object parseResponse(String method, final int statusCode, final HashMap<String, String> headers, final byte[] responseData) {
                final Object result = super.parseResponse(method, statusCode, headers, responseData);
                return (result instanceof JSONObject) ? FantasyTransactions.fromJson((JSONObject) result) : result;
            }
        };
        return builder;

    }
}
