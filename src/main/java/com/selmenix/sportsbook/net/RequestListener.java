package com.selmenix.sportsbook.net;

public interface RequestListener {
    void onStart();
    void onSuccess(String body);
    void onError(String message);
}
