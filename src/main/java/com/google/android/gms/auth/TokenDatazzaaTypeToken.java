package com.google.android.gms.auth;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken for a list of strings.
 */
public class TokenDatazzaaTypeToken extends TypeToken<List<String>>
{
}
