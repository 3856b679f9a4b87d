/*
 * Declares the generic type ProtobufList of CampaignImpression as a Gson TypeToken, which keeps
 * the element type available when a list adapter is looked up.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class CampaignImpressionListalreadySeenCampaigns_TypeToken extends TypeToken<Internal.ProtobufList<CampaignImpression>> {
}
