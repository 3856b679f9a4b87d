package com.google.internal.firebase.inappmessaging.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

/**
 * Keeps the generic type of ThickContent's dataBundle_ map for Gson lookup.
 */
public class CampaignProto$ThickContentdataBundle_TypeToken extends TypeToken<MapFieldLite<String, String>> { }
