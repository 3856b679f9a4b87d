// Stand-in for Google Play services auth (GoogleAuthUtil of play-services-auth-base; a sign-in service
// these machines lack): a plain token issuer. getToken gives the chosen account a token for the scope,
// the same one until clearToken drops it.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GoogleAuthUtil {
    private static final Map<String, String> TOKENS = new HashMap<>();

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope, Bundle extras) {
        String key = account.type + "/" + account.name + "/" + scope;
        synchronized (TOKENS) {
            String token = TOKENS.get(key);
            if (token == null) {
                // Makes the token up locally and never fails, unlike Play services, whose getToken
                // asks Google's servers and may throw IOException or GoogleAuthException.
                token = UUID.randomUUID().toString();
                TOKENS.put(key, token);
            }
            return token;
        }
    }

    public static void clearToken(Context context, String token) {
        synchronized (TOKENS) {
            TOKENS.values().remove(token);
        }
    }
}
