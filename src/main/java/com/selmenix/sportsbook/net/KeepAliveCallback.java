/*
 * Reads the keep-alive reply for a KeepAliveListener: a parsed Status of SUCCESS calls onSuccess,
 * and every other outcome becomes an error message.
 */
package com.selmenix.sportsbook.net;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

public final class KeepAliveCallback implements com.androidnetworking.interfaces.StringRequestListener {
    final AccountApi.KeepAliveListener listener;

    public KeepAliveCallback(AccountApi.KeepAliveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A null body is treated as a connection failure and reported with the localized
            // connection-error string.
            if (response == null) {
                listener.onError(SportsbookApp.getStaticString(R.string.data_error_connection));
                return;
            }
            org.json.JSONObject responseObject = new org.json.JSONObject(response);
            final String status = responseObject.optString("Status");
            // fromResponse maps the raw Status text; an absent Status reaches it as an empty
            // string.
            ResponseStatus serverStatus = ResponseStatus.fromResponse(status);
            if (serverStatus == ResponseStatus.SUCCESS) {
                listener.onSuccess();
            } else {
                LogDispatcher.error("Error Keep Alive: " + responseObject.toString());
                // A reply that is not a success forwards ErrorMessage, which is empty when the
                // server omits it.
                listener.onError(responseObject.optString("ErrorMessage"));
            }
        } catch (org.json.JSONException e) {
            LogDispatcher.warn("org.json.JSONException", e);
            // An unparseable body reports the same connection-error text rather than the parser's
            // message.
            listener.onError(SportsbookApp.getStaticString(R.string.data_error_connection));
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        listener.onError(error.getMessage());
    }
}
