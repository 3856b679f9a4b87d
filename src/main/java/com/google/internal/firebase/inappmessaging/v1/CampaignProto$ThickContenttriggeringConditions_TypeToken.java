package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.CommonTypesProto;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Keeps the generic type of ThickContent's triggeringConditions_ list for Gson lookup.
 */
public class CampaignProto$ThickContenttriggeringConditions_TypeToken extends TypeToken<Internal.ProtobufList<CommonTypesProto.TriggeringCondition>> { }
