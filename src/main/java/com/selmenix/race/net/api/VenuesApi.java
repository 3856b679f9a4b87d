/*
 * Requests the venue list for one venue type and turns the reply into TrackInfo objects.
 * fetchVenues reads the stored session id and Basic credential from RacingPrefs to build the URL
 * and header, so these must be saved before it is called. The caller sends the returned request.
 */
package com.selmenix.race.net.api;

import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.BaseApiClient;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.race.net.RaceUrls;
import com.selmenix.race.net.RacingAuthInterceptor;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.race.net.entities.Venue;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Interceptor;

public final class VenuesApi extends BaseApiClient {

    private final static Interceptor authInterceptor = new RacingAuthInterceptor();

    private VenuesApi(Interceptor client) {
        super(client);
    }

    public static RequestBuilder fetchVenues(Venue venue) {
        // The session id goes into the query only when one is stored. Example: type "T" with
        // stored id "s1" gives venuesUrl + "/T?sessionID=s1", and with no id the URL is venuesUrl
        // + "/T".
        RequestBuilder request = createBuilder(new VenuesApi(authInterceptor),
                RaceUrls.venuesUrl + "/" + venue.type + (TextUtils.isEmpty(RacingPrefs.getString("racing_session_id", "")) ? "" : "?sessionID=" + RacingPrefs.getString("racing_session_id", "")) ).
                addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));


        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                Object result = super.parseResponse(url, status, headers, response);

                // A JSON object becomes a list of TrackInfo; a missing Venues array yields an
                // empty list, and entries that are not objects are skipped.
                if (result instanceof org.json.JSONObject) {

                    org.json.JSONObject json = (org.json.JSONObject) result;
                    ArrayList<TrackInfo> allInfo = new ArrayList<>();
                    org.json.JSONArray venues = json.optJSONArray("Venues");
                    int size = venues == null ? 0 : venues.length();
                    org.json.JSONObject infoJson;
                    for (int i = 0; i < size; i++) {
                        infoJson = venues.optJSONObject(i);
                        if (infoJson != null) {
                            allInfo.add(TrackInfo.fromJson(infoJson));
                        }
                    }

                    return allInfo;
                } else if (result != null) {
                    return result;
                }

                // Only a null parse result reaches this point, and it is reported as a connection
                // error.
                String res = SportsbookApp.getStaticString(R.string.data_error_connection);
                return new ErrorResponse(RaceUrls.venuesUrl, status, res);
            }
        };

        return request;
    }
}
