package com.google.firebase.analytics.connector;

import com.google.firebase.analytics.connector.internal.zza;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type token for a map of zza values keyed by string.
 */
public class AnalyticsConnectorImplzzbTypeToken
extends TypeToken<Map<String, zza>>
{
}
