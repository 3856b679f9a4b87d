/*
 * Fetches the tracks lookup data in the background and keeps the latest successful response in
 * RacingPrefs under "look_up_table". buildRequest sends the request itself: its processor turns a
 * missing result into a connection error, and the callback stores any result that is not an
 * ErrorResponse.
 */
package com.selmenix.race.net.api;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.BaseApiClient;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.race.net.RaceUrls;
import com.selmenix.race.net.RacingAuthInterceptor;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.HashMap;

import okhttp3.Interceptor;

public final class LookupTableApi extends BaseApiClient {

    private final static Interceptor authInterceptor = new RacingAuthInterceptor();

    private LookupTableApi(Interceptor client) {
        super(client);
    }

    /**
     * Returns nothing, so callers only see the outcome through the stored preference.
     */
    public static void buildRequest() {
        RequestBuilder request = createBuilder(new LookupTableApi(authInterceptor), RaceUrls.tracksUrl);

        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                Object result = super.parseResponse(url, status, headers, response);

                // A non-null result, whether data or an ErrorResponse, is returned as it is.
                if (result != null) {
                    return result;
                }

                String res = SportsbookApp.getStaticString(R.string.data_error_connection);
                return new ErrorResponse(RaceUrls.tracksUrl, status, res);
            }
        };
        request.callback = (url, status, result) -> logLookupTable( url, status, result );
        request.build().getAsync();

    }

    private static void logLookupTable( String url, int status, Object result ) {
        // A failed fetch writes nothing, so any previously stored table stays in place.
        if (! (result instanceof ErrorResponse)) {
            RacingPrefs.putString("look_up_table", result.toString() );
        }
    }
}
