/*
 * Turns the reply to the geo-override POST into a GeoListener verdict. Any successful response
 * counts as good whatever its body, and any network or HTTP error counts as other, whatever its
 * message.
 */
package com.selmenix.sportsbook.net;

import android.text.TextUtils;

import com.selmenix.sportsbook.data.entities.Sport;

final class GeoOverrideCallback implements com.androidnetworking.interfaces.StringRequestListener {
    final AccountApi.GeoListener listener;

    GeoOverrideCallback(AccountApi.GeoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        Sport sport = new Sport();
        sport.name = response;

        listener.onGood();
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        if (TextUtils.isEmpty(anError.getMessage())) listener.onOther();
        else listener.onOther();
    }
}
