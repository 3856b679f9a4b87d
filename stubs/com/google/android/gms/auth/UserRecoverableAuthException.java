// Stand-in for Google Play services auth (play-services-auth-base; a sign-in service these machines
// lack): an auth failure that an activity started from getIntent() can resolve.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends Exception {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
