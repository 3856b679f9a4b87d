package com.selmenix.race.net.api;

import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.DeviceId;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.BaseApiClient;
import com.selmenix.core.network.QueryStringBuilder;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestParam;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.race.net.RaceUrls;
import com.selmenix.race.net.RacingAuthInterceptor;
import com.selmenix.race.net.entities.Wager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.HashMap;

import okhttp3.w;

public final class WagerApi extends BaseApiClient {

    private final static w client8 = new RacingAuthInterceptor();

    private WagerApi(w client) {
        super(client);
    }

    public static RequestBuilder placeWager(String nvId, String selmenixId, String raceTitle, String raceDate, String stake,
                                            String runners, String cost, String currency, String betType) {
        org.a.a.d body = new org.a.a.d();

        try {
            body.a("$type",
                    ( Object ) "Selmenix.Gaming.Relay.Wagers.LVDCRacingWager, RelayModelUniversal");
            body.a("WagerID", ( Object ) DeviceId.instance.getDeviceId());
            body.a("NvId", ( Object ) nvId);
            body.a("SelmenixEventID", ( Object ) selmenixId);
            body.a("RaceDate", ( Object ) raceDate);
            body.a("Stake", ( Object ) stake);
            body.a("Runners", ( Object ) runners);
            body.a("Cost", ( Object ) cost);
            body.a("BetType", ( Object ) betType);
            body.a("Currency", ( Object ) currency);
            body.a("Race", ( Object ) raceTitle);
        } catch ( Exception e ) {
            LogDispatcher.warn("Can't create Race wager payload", e);
        }


        RequestBuilder request = createBuilder(new WagerApi(client8),
                RaceUrls.wagersUrl + "/" + RacingPrefs.getString2("racing_session_id", "")).
                addHeader("Authorization", "Basic " + RacingPrefs.getString2("racing_authorization", ""));

        request.requestBody = body;

        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                Object result = super.parseResponse(url, status, headers, response);
                if (result instanceof org.a.a.d) {
                    org.a.a.d json = (org.a.a.d) result;
                    ResponseStatus resStatus = ResponseStatus.fromResponse(json.g( "Status" ));
                    if (ResponseStatus.SUCCESS == resStatus) {
                        return Boolean.TRUE;
                    } else {
                        return new ErrorResponse(RaceUrls.wagersUrl, status, json.g("Message"));
                    }
                } else if (result != null) {
                    return result;
                }

                String res = SportsbookApp.getString7(R.string.data_error_connection);
                return new ErrorResponse(RaceUrls.wagersUrl, status, res);
            }
        };

        return request;
    }

    public static RequestBuilder fetchWager(Wager wager) {
        RequestBuilder request = createBuilder(new WagerApi(client8), RaceUrls.wagersUrl + "/" + wager.selection);
        request.addHeader("Authorization", "Basic " + RacingPrefs.getString2("racing_authorization", ""));
        request.addHeader("sessionID", RacingPrefs.getString2("racing_session_id", ""));

        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                Object result = super.parseResponse(url, status, headers, response);
                if (result != null) {
                    return result;
                }

                String res = SportsbookApp.getString7(R.string.data_error_connection);
                return new ErrorResponse(RaceUrls.wagersUrl, status, res);
            }
        };

        return request;
    }

    public static RequestBuilder fetchWagerHistory(String token, String from, String to) {
        RequestBuilder request = createBuilder(new WagerApi(client8), RaceUrls.wagersUrl);
        request.addQueryParam("from", ( Object ) from );
        request.addQueryParam("to", ( Object ) to );
        request.addQueryParam("NextPageToken", ( Object ) ( token == null ? "0" : token ) );

        request.addHeader("Authorization", "Basic " + RacingPrefs.getString2("racing_authorization", ""));
        request.addHeader("sessionID", RacingPrefs.getString2("racing_session_id", ""));
        request.addHeader("PlayerID", RacingPrefs.getString2("racing_user_id", "") );

        // leave out query parameters without a value
        request.queryBuilder = new QueryStringBuilder() {
            @Override
            public void appendParam(StringBuilder sb, RequestParam param) {
                if (! TextUtils.isEmpty( ( CharSequence ) param.value )) {
                    super.appendParam(sb, param);
                }
            }
        };

        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                Object result = super.parseResponse(url, status, headers, response);
                if (result != null) {
                    return result;
                }

                String res = SportsbookApp.getString7(R.string.data_error_connection);
                return new ErrorResponse(RaceUrls.wagersUrl, status, res);
            }
        };

        return request;
    }

    public static RequestBuilder buildRequest() {
        RequestBuilder request = createBuilder(new WagerApi(client8), RaceUrls.wagersUrl);
        request.addHeader("Authorization", "Basic " + RacingPrefs.getString2("racing_authorization", ""));
        request.addHeader("sessionID", RacingPrefs.getString2("racing_session_id", ""));
        request.addHeader("PlayerID", RacingPrefs.getString2("racing_user_id", "") );

        request.queryBuilder = new QueryStringBuilder() {
            @Override
            public void appendParam(StringBuilder sb, RequestParam param) {
                if (! TextUtils.isEmpty( ( CharSequence ) param.value )) {
                    super.appendParam(sb, param);
                }
            }
        };

        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                Object result = super.parseResponse(url, status, headers, response);
                if (result != null) {
                    return result;
                }

                String res = SportsbookApp.getString7(R.string.data_error_connection);
                return new ErrorResponse(RaceUrls.wagersUrl, status, res);
            }
        };

        return request;
    }

}
