/*
 * Holds ProtobufList of CampaignImpression as a TypeToken, which the request adapter uses to find
 * an adapter for alreadySeenCampaigns_.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class FetchEligibleCampaignsRequestalreadySeenCampaigns_TypeToken extends TypeToken<Internal.ProtobufList<CampaignImpression>> {
}
