package com.google.android.gms.auth;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken for a list of AccountChangeEvent objects.
 */
public class AccountChangeEventsResponsezzlTypeToken extends TypeToken<List<AccountChangeEvent>>
{
}
