package com.selmenix.sportsbook.net;

public interface RequestListener {
    void onStart2();
    void onSuccess(String body);
    void onError(String message);
}
